// Stand-in name: Compose foundation under the minified name (c0.z_2): Image (d: painter,
// description, modifier, alignment, content scale, alpha), background with a brush (g),
// verticalScroll (t), rememberScrollState (q), clickable (l) and a BorderStroke (b).
package c0

import F0.emit
import F0.isDefault
import V0.q_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object z_2 {
    @JvmStatic
    fun d(painter: Painter, description: String?, modifier: Any?, alignment: Any?, scale: Any?, alpha: Float,
        composer: Any, changed: Int, mask: Int) {
        emit(composer) {
            Image(painter, description, q_2.real(modifier), alignment as Alignment? ?: Alignment.Center,
                scale as ContentScale? ?: ContentScale.Fit, if (isDefault(mask, 5)) 1f else alpha)
        }
    }

    @JvmStatic
    fun g(modifier: Any?, brush: Any): q_2 = q_2(q_2.real(modifier).background((brush as? c1.B_2)?.brush ?: brush as Brush))

    @JvmStatic
    fun t(modifier: Any?, state: ScrollState): q_2 = q_2(q_2.real(modifier).verticalScroll(state))

    @JvmStatic
    fun q(composer: Any): ScrollState {
        lateinit var state: ScrollState
        emit(composer) { state = rememberScrollState() }
        return state
    }

    /** background(color, shape). */
    @JvmStatic fun h(modifier: Any?, color: Long, shape: androidx.compose.ui.graphics.Shape): q_2 = q_2(q_2.real(modifier).background(androidx.compose.ui.graphics.Color(color.toULong()), shape))

    /** Image(bitmap, description, modifier) with R8's content scale (Crop) inlined. */
    @JvmStatic fun e(bitmap: c1.f_2, description: String?, modifier: Any?, composer: Any, changed: Int, mask: Int) = emit(composer) { Image(bitmap.image, description, q_2.real(modifier), contentScale = ContentScale.Crop) }

    /** BorderStroke(width dp, colour). */
    @JvmStatic fun b(width: Int, color: Long): I_2 = I_2(androidx.compose.foundation.BorderStroke(width.dp, androidx.compose.ui.graphics.Color(color.toULong())))

    /** clickable(interactionSource, indication, enabled, onClickLabel, onClick); R8 dropped the role (null). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(modifier: Any?, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: androidx.compose.foundation.Indication?, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): q_2 =
        q_2(q_2.real(modifier).clickable(interactionSource, indication, enabled, onClickLabel, null, onClick as () -> Unit))

    /** background(color) (CameraPanelContent: the colour first). */
    @JvmStatic
    fun i(color: Long, modifier: Any?): q_2 = q_2(q_2.real(modifier).background(androidx.compose.ui.graphics.Color(color.toULong())))
}
