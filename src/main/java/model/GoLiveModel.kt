package model

/**
 * The go-live model under the names GoLiveSuspendLambda uses: a destination is a
 * [chat.StreamDestination], the video source a [chat.CameraSource], and the stream's size and
 * bitrate come from [chat.CaptureSettings].
 */
typealias Destination = chat.StreamDestination
typealias VideoSource = chat.CameraSource
typealias StreamConfig = chat.CaptureSettings

/** The stream's orientation (CameraPanelContent). */
typealias VideoOrientation = chat.Orientation
