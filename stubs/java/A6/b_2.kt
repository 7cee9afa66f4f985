package A6

import android.graphics.PointF

// Stand-in name: RootEncoder's SurfaceFilterRender (the PiP layer): w is its alpha, v its sprite
// (b scale and c position in percent, d rotation, e dirty). The ready callback runs once the layer
// is added to the filter queue (here: at once).
class b_2(ready: Runnable) {
    class Sprite { @JvmField var b = PointF(100f, 100f); @JvmField var c = PointF(0f, 0f); @JvmField var d = 0; @JvmField var e = false }
    @JvmField var w = 1f
    @JvmField val v = Sprite()
    @Volatile var lastFrame: ByteArray? = null
    init { ready.run() }
}
