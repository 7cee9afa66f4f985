package app.theme

import androidx.compose.ui.graphics.Color

/** Text colours of the settings screens. Only the members the screens call; add more as they are joined. */
object ColorPalette {
    /** Secondary explanatory text. */
    val hintText = Color(0xFF9AA7B0)

    /** Notices that something is missing, such as a permission. */
    val warningText = Color(0xFFFF9E37)

    /** The packed colours LoginScreenContentFunction passes its scaffold (mode 3, which no file builds) as container and content colour. */
    @JvmField val contentTone: Long = Color(0xFF1A1C1E).value.toLong()
    @JvmField val containerTone: Long = Color.White.value.toLong()

    /** The packed colours of app/compose's ComposeSwitchFunction2 tab row: the selected tab's highlight, none, an unselected label; [withAlpha]. */
    @JvmField val highlight: Long = app.live.ui.AppTheme.accentColor
    @JvmField val clear: Long = Color.Transparent.value.toLong()
    @JvmField val inactive: Long = app.live.ui.AppTheme.mutedColor
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
