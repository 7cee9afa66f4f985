// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// IconViews.icon is material3's Icon (C0.x0_2.b), Texts.text its Text (C0.m3_2.b), with the same arguments.
package material

object IconViews {
    @JvmStatic
    fun icon(icon: Any, description: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) =
        C0.x0_2.b(icon, description, modifier, tint, composer, changed, mask)
}

object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, family: Any?,
        letterSpacing: Long, alignOrDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: androidx.compose.ui.text.TextStyle?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) = C0.m3_2.b(text, modifier, color, fontSize, fontWeight, family, letterSpacing, alignOrDecoration,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
