// Stand-in name: ui-text's TextLayoutResult under the minified name (F1.K_2), with its
// MultiParagraph as b; b.d(offset) is getBoundingBox (ActionCallback's library kind).
package F1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

class K_2(@JvmField val result: TextLayoutResult) {
    @JvmField val b = Paragraphs(result.multiParagraph)

    class Paragraphs(private val paragraphs: MultiParagraph) {
        fun d(offset: Int): Rect = paragraphs.getBoundingBox(offset)
    }
}
