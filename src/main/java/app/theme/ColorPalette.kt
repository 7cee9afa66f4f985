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
}
