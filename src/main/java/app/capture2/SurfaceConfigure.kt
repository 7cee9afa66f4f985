package app.capture2

import android.view.Surface

/** Run on the decoder's thread: gives the preview decoder its surface and picture size, then starts it. */
class SurfaceConfigure(
    private val decoder: HevcDecoder,
    private val width: Int,
    private val height: Int,
    private val surface: Surface,
) : Runnable {
    override fun run() {
        decoder.surface = surface
        decoder.width = width
        decoder.height = height
        decoder.start()
    }
}
