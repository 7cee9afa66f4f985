package sync.segments

import kotlinx.coroutines.sync.Mutex

// Stand-in name: the write lock the RTMP state classes spill is kotlinx.coroutines' Mutex; this
// class only hands on to it.
class SegmentState : Mutex by Mutex()
