// Stand-in names: Compose foundation-layout under the minified names the decompiled screens use:
// padding (b_2.x all sides, b_2.y horizontal and vertical), Spacer (b_2.h), the size modifiers
// (w0_2: e fillMaxWidth, h heightIn, k size, l size(width, height), o width, g height), padding per side (b_2.A),
// FlowRow (b_2.b), PaddingValues (n0_2),
// the weight modifier (d0_2), Arrangement (g_2: a Start, c Top, g spacedBy, as e_2) and the
// column, row and box measure policies (t_2.a, r0_2.a, n_2.d, as v_2, s0_2, s1.N_2).
package h0

import F0.emit
import V0.q_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun x(modifier: Any?, all: Float): q_2 = q_2(q_2.real(modifier).padding(all.dp))

    @JvmStatic
    fun x(modifier: Any?, all: Int): q_2 = x(modifier, all.toFloat())

    @JvmStatic
    fun y(modifier: Any?, horizontal: Float, vertical: Float): q_2 =
        q_2(q_2.real(modifier).padding(horizontal.dp, vertical.dp))

    @JvmStatic
    fun h(composer: Any, modifier: Any?) = emit(composer) { Spacer(q_2.real(modifier)) }

    /** padding(start, top, end, bottom); a side whose mask bit (1 start … 4 bottom) is set is 0. */
    @JvmStatic
    fun A(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): q_2 {
        fun side(value: Float, bit: Int) = if (mask and bit != 0) 0.dp else value.dp
        return q_2(q_2.real(modifier).padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8)))
    }

    /** A(…) with a whole-dp start (d0.d_2's glasses card). */
    @JvmStatic
    fun A(modifier: Any?, start: Int, top: Float, end: Float, bottom: Float, mask: Int): q_2 = A(modifier, start.toFloat(), top, end, bottom, mask)

    /** FlowRow(modifier, horizontal arrangement, vertical arrangement, …, content). */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun b(modifier: Any?, horizontal: Any?, vertical: Any?, alignment: Any?, maxItems: Int, maxLines: Int, content: Any,
        composer: Any, changed: Int, mask: Int) = emit(composer) {
        FlowRow(
            q_2.real(modifier), horizontal as Arrangement.Horizontal? ?: Arrangement.Start,
            vertical as Arrangement.Vertical? ?: Arrangement.Top, content = F0.scoped<FlowRowScope>(content),
        )
    }


    /** padding(horizontal, vertical); a side whose mask bit (1 horizontal, 2 vertical) is set is 0 (CameraPanelContent). */
    @JvmStatic
    fun z(modifier: Any?, horizontal: Float, vertical: Float, mask: Int): q_2 =
        y(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** PaddingValues(all) (CameraPanelContent's button padding). */
    @JvmStatic
    fun d(all: Float): PaddingValues = PaddingValues(all.dp)

    /** Box(modifier, contentAlignment, content). */
    @JvmStatic fun a(modifier: Any?, alignment: Alignment, content: Any, composer: Any, changed: Int) = emit(composer) { androidx.compose.foundation.layout.Box(q_2.real(modifier), alignment, content = F0.scoped<androidx.compose.foundation.layout.BoxScope>(content)) }
}

object w0_2 {
    @JvmStatic
    fun e(modifier: Any?, fraction: Float): q_2 = q_2(q_2.real(modifier).fillMaxWidth(fraction))

    @JvmStatic
    fun k(modifier: Any?, size: Float): q_2 = q_2(q_2.real(modifier).size(size.dp))

    @JvmStatic
    fun l(modifier: Any?, width: Float, height: Float): q_2 = q_2(q_2.real(modifier).size(width.dp, height.dp))

    @JvmStatic
    fun l(modifier: Any?, width: Int, height: Int): q_2 = l(modifier, width.toFloat(), height.toFloat())

    @JvmStatic
    fun o(modifier: Any?, width: Float): q_2 = q_2(q_2.real(modifier).width(width.dp))

    @JvmStatic
    fun g(modifier: Any?, height: Float): q_2 = q_2(q_2.real(modifier).height(height.dp))

    /** heightIn(min, max); a bound whose mask bit (1 min, 2 max) is set is left open. */
    @JvmStatic
    fun h(modifier: Any?, min: Float, max: Float, mask: Int): q_2 = q_2(q_2.real(modifier).heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))

    @JvmStatic
    fun p(modifier: Any?, max: Float): q_2 = q_2(q_2.real(modifier).widthIn(max = max.dp))

    /** sizeIn(minWidth, minHeight, maxWidth); a bound whose mask bit (0, 1, 2) is set is left open. */
    @JvmStatic
    fun n(modifier: Any?, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): q_2 = q_2(q_2.real(modifier).sizeIn(
        if (mask and 1 != 0) Dp.Unspecified else minWidth.dp, if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
        if (mask and 4 != 0) Dp.Unspecified else maxWidth.dp))

    /** fillMaxSize(), fillMaxWidth() (CameraPanelContent). */
    @JvmStatic
    fun d(modifier: Any?): q_2 = q_2(q_2.real(modifier).fillMaxSize())

    @JvmStatic
    fun f(modifier: Any?): q_2 = q_2(q_2.real(modifier).fillMaxWidth())

    /** Modifier.fillMaxSize(). */
    @JvmField val c: q_2 = q_2(androidx.compose.ui.Modifier.fillMaxSize())
}

class n0_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

class d0_2(weight: Float, fill: Boolean) : q_2(LayoutWeightElement(weight, fill))

object g_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val b: Arrangement.Horizontal = Arrangement.End

    @JvmStatic
    fun g(space: Float): e_2 = e_2(Arrangement.spacedBy(space.dp))

    @JvmStatic
    fun g(space: Int): e_2 = g(space.toFloat())
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
}

class e_2(arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement

class v_2(policy: MeasurePolicy) : MeasurePolicy by policy

class s0_2(policy: MeasurePolicy) : MeasurePolicy by policy

object n_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): s1.N_2 =
        s1.N_2(maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints))
}
