// Stand-in name: material3's Text under the invented name some decompiled screens call it by
// (app.chat.preview.Text): `Text(text, modifier, style = …)` from Kotlin, and `Text.text$default` with
// C0.m3_2.b's argument list from Java.
package app.chat.preview

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object Text {
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
        androidx.compose.material3.Text(text, modifier, style = style)
    }

    /** The same call under another invented name (app.capture.ActionDispatcher's kinds 6-9). */
    @JvmStatic
    fun label(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: FontWeight?, family: Any?,
        letterSpacing: Long, alignOrDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) = `text$default`(text, modifier, color, fontSize, fontWeight, family, letterSpacing, alignOrDecoration,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    /** Text.render: material3's Icon (C0.x0_2.b), as app/compose's ComposeSwitchFunction2 calls it. */
    @JvmStatic
    fun render(icon: Any, description: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) =
        C0.x0_2.b(icon, description, modifier, tint, composer, changed, mask)

    @JvmStatic
    fun `text$default`(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: FontWeight?, family: Any?,
        letterSpacing: Long, alignOrDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) = C0.m3_2.b(text, modifier, color, fontSize, fontWeight, family, letterSpacing, alignOrDecoration,
        lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
