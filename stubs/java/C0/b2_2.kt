// Stand-in name: material3's buttons and card under the minified name (C0.b2_2), with R8's
// argument lists: b Button (onClick, modifier, enabled, shape, colors, elevation, border,
// contentPadding, content), i OutlinedButton (onClick, modifier, enabled, shape, colors, border,
// contentPadding, content), k TextButton (onClick, modifier, enabled, shape, colors,
// contentPadding, content), f IconButton (onClick, modifier, enabled, colors, interactionSource,
// content), e HorizontalDivider, c Card (modifier, shape, colors, elevation, content); then the
// composer and the changed and default words.
package C0

import F0.emit
import F0.scoped
import V0.q_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TextButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

@Suppress("UNCHECKED_CAST")
object b2_2 {
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, padding: Any?, content: Any, composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            Button(
                onClick as () -> Unit, q_2.real(modifier), enabled || F0.isDefault(mask, 2),
                shape as Shape? ?: ButtonDefaults.shape, colors as ButtonColors? ?: ButtonDefaults.buttonColors(),
                border = border as BorderStroke?, contentPadding = padding as PaddingValues? ?: ButtonDefaults.ContentPadding,
                content = scoped<RowScope>(content),
            )
        }
    }

    @JvmStatic
    fun i(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        padding: Any?, content: Any, composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            OutlinedButton(
                onClick as () -> Unit, q_2.real(modifier), enabled || F0.isDefault(mask, 2),
                shape as Shape? ?: ButtonDefaults.outlinedShape,
                colors as ButtonColors? ?: ButtonDefaults.outlinedButtonColors(),
                border = border as BorderStroke? ?: ButtonDefaults.outlinedButtonBorder(enabled || F0.isDefault(mask, 2)),
                contentPadding = padding as PaddingValues? ?: ButtonDefaults.ContentPadding,
                content = scoped<RowScope>(content),
            )
        }
    }

    @JvmStatic
    fun k(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?,
        content: Any, composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            TextButton(
                onClick as () -> Unit, q_2.real(modifier), enabled || F0.isDefault(mask, 2),
                shape as Shape? ?: ButtonDefaults.textShape,
                colors as ButtonColors? ?: ButtonDefaults.textButtonColors(),
                contentPadding = padding as PaddingValues? ?: ButtonDefaults.TextButtonContentPadding,
                content = scoped<RowScope>(content),
            )
        }
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun f(onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            IconButton(onClick as () -> Unit, q_2.real(modifier), enabled || F0.isDefault(mask, 2)) {
                P0.call(content, this, androidx.compose.runtime.currentComposer, 1)
            }
        }
    }

    /** HorizontalDivider(modifier, thickness (0: the default), color). */
    @JvmStatic
    fun e(modifier: Any?, thickness: Float, color: Long, composer: Any, changed: Int) {
        emit(composer) {
            HorizontalDivider(q_2.real(modifier), if (thickness > 0f) thickness.dp else DividerDefaults.Thickness,
                androidx.compose.ui.graphics.Color(color.toULong()))
        }
    }

    @JvmStatic
    fun c(modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, content: Any, composer: Any, changed: Int) {
        emit(composer) {
            Card(
                q_2.real(modifier), shape as Shape? ?: CardDefaults.shape,
                colors as CardColors? ?: CardDefaults.cardColors(),
                elevation as CardElevation? ?: CardDefaults.cardElevation(),
                content = scoped<ColumnScope>(content),
            )
        }
    }

    /** SnackbarHost(hostState, modifier, snackbar) (ChatPreviewLambda kind 0). */
    @JvmStatic fun j(state: androidx.compose.material3.SnackbarHostState, modifier: Any?, content: Any, composer: Any, changed: Int) = emit(composer) { androidx.compose.material3.SnackbarHost(state, q_2.real(modifier)) { P0.call(content, it, androidx.compose.runtime.currentComposer, 0) } }
}

/**
 * Stand-in name: material3's Snackbar under the minified name (C0.W2_2.c: data, modifier, shape,
 * five colours, composer, changed), as SnackbarHost's default content (SlotContentLambda kind 0)
 * calls it: the colours it passes (0) stand for the defaults.
 */
object W2_2 {
    @JvmStatic
    fun c(data: androidx.compose.material3.SnackbarData, modifier: Any?, shape: Any?, container: Long, content: Long,
        action: Long, actionContent: Long, dismissAction: Long, composer: Any, changed: Int) =
        emit(composer) { androidx.compose.material3.Snackbar(data, q_2.real(modifier)) }
}
