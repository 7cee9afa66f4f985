package app.tasks

import app.capture2.HevcDecoder

/** Run on the decoder's own thread: releases its codec and ends the thread (R8 lambda kind 27). */
class HevcStopTask(private val kind: Int, private val decoder: HevcDecoder, private val unused: Any?) : Runnable {
    override fun run() {
        decoder.releaseCodec()
        decoder.decodeThread.quitSafely()
    }
}
