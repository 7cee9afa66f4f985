// Stand-in name: Compose UI's Modifier.semantics(mergeDescendants, properties) under the minified
// name (C1.n_2.a).
package C1

import V0.q_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object n_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Any?, mergeDescendants: Boolean, properties: Function1<*, *>): q_2 =
        q_2(q_2.real(modifier).semantics(mergeDescendants) { (properties as (Any?) -> Any?)(this as SemanticsPropertyReceiver) })
}
