package app.capture2

import android.media.MediaCodec

/** One sample waiting for the muxer to start: its bytes, timing and flags, video or audio. */
class FrameSample(val bytes: ByteArray, val info: MediaCodec.BufferInfo, val isVideo: Boolean)
