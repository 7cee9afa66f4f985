// Stand-in names: a material3 tooltip's lambdas as app/compose's ComposeHelper (no app caller)
// builds them: the restart lambdas of its ScaffoldContent (e_2) and ConfirmDialog (u0_2), the popup's
// content (G_2 kind 4: the tooltip), and LocalContentColor (e0_2.a) as a local the composer reads and
// provides (ProvidedLocal: `a(value)` is `provides`).
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package C0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

class ProvidedLocal<T>(private val local: ProvidableCompositionLocal<T>, private val convert: (Any?) -> T) : F0.I_2.Local {
    override fun read(composer: Composer): Any? = composer.consume(local)

    fun a(value: Any?): ProvidedValue<T> = local provides convert(value)
}

object e0_2 {
    @JvmField val a = ProvidedLocal(androidx.compose.material3.LocalContentColor) { Color((it as c1.r_2).value.toULong()) }
}

class e_2(private val positionProvider: V1.D_2, private val tooltip: P0.p_2, private val state: E3_2,
    private val content: P0.p_2, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        app.compose.ScaffoldContent(positionProvider, tooltip, state, content, F0.I_2.of(composer), F0.i_2.C(changed or 1))
}

class u0_2(private val positionProvider: V1.D_2, private val state: E3_2, private val scope: g8.B_2, private val focusable: Boolean,
    private val visible: F0.c0_2, private val tooltip: P0.p_2, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? = app.compose.ConfirmDialog(
        positionProvider, state, scope, focusable, visible, tooltip, F0.I_2.of(composer), F0.i_2.C(changed or 1))
}

class G_2(private val kind: Int, private val label: String, private val tooltip: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind != 4) throw IllegalArgumentException("G_2 kind $kind")
        return P0.call(tooltip, composer, 0)
    }
}
