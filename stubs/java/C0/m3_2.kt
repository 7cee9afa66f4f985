// Stand-in name: material3's Text under the minified name (C0.m3_2.b) with R8's argument list:
// text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign (or
// decoration), lineHeight, overflow, softWrap, maxLines, minLines, style, then the composer, two
// changed words and the default mask of the 18-argument original (autoSize, fontStyle and
// onTextLayout dropped).
package C0

import F0.emit
import F0.isDefault
import V0.q_2
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object m3_2 {
    /** LocalTextStyle, read and provided (app/compose's ComposeHelper). */
    @JvmField val a = ProvidedLocal(LocalTextStyle) { it as TextStyle }

    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: FontWeight?, family: Any?,
        letterSpacing: Long, alignOrDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) {
        emit(composer) {
            Text(
                text,
                q_2.real(modifier),
                color = if (isDefault(mask, 2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (isDefault(mask, 4)) TextUnit.Unspecified else TextUnit(fontSize),
                fontWeight = fontWeight,
                fontFamily = family as? FontFamily,
                letterSpacing = if (isDefault(mask, 8)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textDecoration = alignOrDecoration as? TextDecoration,
                textAlign = alignOrDecoration as? TextAlign ?: (alignOrDecoration as? Q1.k_2)?.align,
                lineHeight = if (isDefault(mask, 11)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = overflowOf(mask, overflow),
                softWrap = if (isDefault(mask, 13)) true else softWrap,
                maxLines = if (isDefault(mask, 14)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(mask, 15)) 1 else minLines,
                style = if (isDefault(mask, 17) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}

private fun overflowOf(mask: Int, value: Int): TextOverflow = when {
    isDefault(mask, 12) -> TextOverflow.Clip
    value == 2 -> TextOverflow.Ellipsis
    value == 3 -> TextOverflow.Visible
    value == 4 -> TextOverflow.StartEllipsis
    value == 5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
