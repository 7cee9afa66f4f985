// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: IconButton.render is material3's Text (C0.m3_2.b) with its argument list (as Text.render is its Icon).
package app.chat.preview

object IconButton {
    @JvmStatic
    fun render(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, family: Any?,
        letterSpacing: Long, alignOrDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: androidx.compose.ui.text.TextStyle?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) = C0.m3_2.b(text, modifier, color, fontSize, fontWeight, family, letterSpacing, alignOrDecoration,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
