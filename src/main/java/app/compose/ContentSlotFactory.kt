/*
 * Packs several behaviors into one three-argument function chosen by kind: a measure step
 * enforcing a minimum height from a Dp supplier, a clickable modifier builder, and composable
 * slots for a go-live promotion row, a card around it and a bordered surface. Arguments and
 * content are cast per kind, so kind must match the arguments passed or the casts throw.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.live.ui.AppTheme
import app.vision.text.RangeUtilsKt

class ContentSlotFactory(
    val kind: Int,
    val content: () -> Any?,
) : Function3<Any?, Any?, Any?, Any?>{
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?):Any? = when (kind) {
        // Kind 0 takes a MeasureScope, Measurable and Constraints and raises minHeight to the
        // supplier's Dp in pixels; for 48.dp at density 2 with maxHeight 80, the 96 px is clamped
        // to 80.
        0 -> {
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            val width = (content() as Dp).value
            // An unspecified size from the provider imposes no minimum height.
            val height = constraints.constrainHeight(
                if (!width.isNaN()) scope.run { Dp(width).roundToPx() } else 0
            )
            // Because constrainHeight keeps the height inside the incoming range, the copied
            // constraints stay valid and the child is forced to be at least that tall.
            val placed = measurable.measure(constraints.copy(minHeight = height))

            // The layout takes the child's measured size and places the child at the origin.
            scope.layout(placed.width, placed.height) { placed.place(0, 0) }
        }

        1 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val coordinator = composer.consume(LocalIndication)
            // Without an ambient indication, a MutableInteractionSource is cached in the
            // composition so it survives recompositions; with one, no source is passed.
            val loader = if (coordinator != null) null else composer.cache(false) {
                MutableInteractionSource()
            }

            @Suppress("UNCHECKED_CAST")
            Modifier.clickable(
                interactionSource = loader,
                indication = coordinator,
                enabled = true,
                onClickLabel = null,
                onClick = content as () -> Unit
            )
        }

        // Kind 2 draws the promotion row, and its go-live button calls content, which must be a ()
        // -> Unit.
        2 -> {
            val column = p1 as ColumnScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // The body is skipped only when the composer is skipping and the changed flags match
            // the checked mask.
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else F0.emit(composer) {
                val background = RangeUtilsKt.backgroundColor()

                Row(verticalAlignment = V0.b_2.a0) {
                    AppTheme.IconBadge(background, size = 44)
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        Text("Your next audience\nstarts here", fontSize = 16.sp, fontWeight = J1.k_2.V)
                        Text(
                            "Go live with discovery on so creators and viewers can find you.",
                            color = AppTheme.subtitleColor,
                            fontSize = 12.sp,
                            maxLines = 3,
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    AppTheme.NavigationBar("Go live", onClick = content as () -> Unit)
                }
            }
            Unit
        }

        3 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else F0.emit(composer) {
                // Kind 2 is reused as the card's inner content, passing the same click lambda.
                AppTheme.SwCard(content = ContentSlotFactory(2, content))
            }
            Unit
        }

        else -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else F0.emit(composer) {
                // The remaining kinds draw a bordered dark surface around Separator, which
                // receives content unchanged.
                Surface(
                    shape = n0.e_2.a(26),
                    color = Color(0xFF11191E),
                    border = BorderStroke(1.dp, AppTheme.borderColor),
                ) {
                    AppTheme.Separator(content)
                }
            }
            Unit
        }
    }
}
