// Stand-in name: Compose's stringResource under another minified name (D0.m_2.i), as A4.j5_2.a;
// material3's internal childSemantics() (f), which a surface's clickable and selectable boxes end with.
package D0

import V0.q_2
import androidx.compose.material3.internal.childSemantics

object m_2 {
    @JvmStatic
    fun i(id: Int, composer: Any): String = A4.j5_2.a(id, composer)

    @JvmStatic
    fun f(modifier: Any?): q_2 = q_2(q_2.real(modifier).childSemantics())
}
