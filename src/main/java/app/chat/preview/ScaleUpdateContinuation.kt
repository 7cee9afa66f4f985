/*
 * Animates the renderer to a scale using the compact or fallback spec.
 */
package app.chat.preview

suspend fun PreviewHost.applyScale(scale: Float) {
    val renderer = renderer ?: return
    val mode = if (compact) AppSwitch.compactSpec else fallbackMode
    renderer.animateTo(scale, mode)
}
