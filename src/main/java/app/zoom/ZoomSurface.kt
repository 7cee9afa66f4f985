package app.zoom

/**
 * A zoomable surface; no file defines it, so it is written from its one caller,
 * AccountsSyncCollector's kind 2, which hands each pinch multiplier to [zoom].
 */
class ZoomSurface {
    val zoom = Zoom()

    class Zoom {
        var factor = 1f

        fun update(multiplier: Float) {
            factor *= multiplier
        }
    }
}
