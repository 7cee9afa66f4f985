package recording

/** The recording ResultHolder kind 3 stops on a camera error: the selfie PiP (SelfiePipController). */
typealias RecordingSession = app.broadcast.control.SelfiePipController
