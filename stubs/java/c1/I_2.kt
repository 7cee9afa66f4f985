// Stand-in name: Compose's GraphicsLayerScope under the minified name (c1.I_2), with the member
// ItemsLambda kind 0 (ColoredTextLambda's layer block, not in the build) sets: c = alpha. No app
// caller hands one yet.
package c1

interface I_2 {
    fun c(alpha: Float)

    // app.chat.preview.SwitchLambda kind 0 (a sheet's drag layer; no app caller): size (b0), scaleX (h),
    // scaleY (i), transformOrigin (n).
    val b0: Long get() = throw UnsupportedOperationException("layer size")
    fun h(scale: Float): Unit = throw UnsupportedOperationException("layer scale")
    fun i(scale: Float): Unit = throw UnsupportedOperationException("layer scale")
    fun n(origin: Long): Unit = throw UnsupportedOperationException("layer origin")
}
