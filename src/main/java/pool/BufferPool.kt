package pool

import app.broadcast.control.SelfiePipController

// Written for the broadcast: the R8 lambda group the selfie PiP names pool.BufferPool;
// missing from the first commit. Only kind 3 is used: the PiP layer's surface-ready callback,
// which starts the selfie camera (D6.a_2) on the layer.
class BufferPool(private val kind: Int, private val controller: SelfiePipController, private val camera: D6.a_2) : Runnable {
    override fun run() {
        if (kind == 3 && !controller.stopped) camera.start { _, _ -> }
    }
}
