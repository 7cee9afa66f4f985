package app.capture2

/** How a recording ended: a finished file ([Completed]), nothing recorded, or a failure. */
sealed interface RecordingResult

/** No video reached the file, or the recording had not started. */
data object CaptureNotReady : RecordingResult

/** The file was written but could not be handed out. */
data object CaptureFailure : RecordingResult
