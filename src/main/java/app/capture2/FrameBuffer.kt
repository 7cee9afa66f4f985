package app.capture2

/** The recording muxer under the name ScoManager and the frame loop use. */
typealias FrameBuffer = RecordingMuxer
