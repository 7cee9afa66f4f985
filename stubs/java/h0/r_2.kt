// Stand-in name: Compose's BoxScopeInstance under the minified name (h0.r_2.b; e = align). The
// real object is internal to foundation-layout: it is looked up once by name.
package h0

import V0.q_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment

class r_2 private constructor(private val scope: BoxScope) {
    fun e(modifier: Any?, alignment: Alignment): q_2 = q_2(with(scope) { q_2.real(modifier).align(alignment) })

    companion object {
        @JvmField
        val b = r_2(Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope)
    }
}
