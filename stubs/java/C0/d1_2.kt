// Stand-in name: an R8-merged draw block of material3 under the minified name (C0.d1_2(size,
// padding, alignment, kind)); kind 1 is the outlined text field's cutout (its outlineCutout): the
// container is drawn with a gap where the minimized label sits (4 dp each side), aligned as the
// label is. app.compose.ContainerLambda builds it; no app caller builds that lambda.
package C0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class d1_2(private val size: Function0<*>, private val padding: PaddingValues, private val alignment: Alignment.Horizontal, private val kind: Int) :
    Function1<Any?, Any?> {
    /** Kind 2: a tooltip anchor's semantics block (app/compose's ComposeHelper), whose body no file has. */
    constructor(label: String, scope: Any?, state: Any?, kind: Int) :
        this({ Size.Zero }, PaddingValues(0.dp), Alignment.Start, kind)

    override fun invoke(receiver: Any?): Any? {
        if (kind != 1) throw IllegalArgumentException("d1_2 kind $kind")
        val scope = receiver as ContentDrawScope
        val label = size.invoke() as Size
        if (label.width <= 0f) {
            scope.drawContent()
            return Unit
        }
        with(scope) {
            val gap = 4.dp.toPx()
            val left = padding.calculateLeftPadding(layoutDirection).toPx()
            val right = padding.calculateRightPadding(layoutDirection).toPx()
            val center = alignment.align(label.width.roundToInt(), (this.size.width - left - right).roundToInt(), layoutDirection) +
                left + label.width / 2
            clipRect(
                (center - label.width / 2 - gap).coerceAtLeast(0f), -label.height / 2,
                (center + label.width / 2 + gap).coerceAtMost(this.size.width), label.height / 2, ClipOp.Difference,
            ) { scope.drawContent() }
        }
        return Unit
    }
}
