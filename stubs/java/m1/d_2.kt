// Stand-in name: Modifier.semantics(block) under the minified name app/compose's ComposeHelper
// hands its semantics block (app.compose.PairLambda kind 0) to.
package m1

import androidx.compose.ui.semantics.semantics

object d_2 {
    @JvmStatic
    fun e(modifier: Any?, block: Function1<Any?, Any?>): V0.q_2 = V0.q_2(V0.q_2.real(modifier).semantics { block(this) })
}
