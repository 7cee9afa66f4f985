// Stand-in names: R8-merged semantics blocks of material3 under the minified names C0.s_2(value,
// kind) and C0.E_2(kind), written from SlotLambda's calls (library kinds no app caller builds):
// s_2 kind 1 titles the pane with its text; E_2 kinds 4 and 7 (a surface, ContentBoxLambda) make
// the box a traversal group.
package C0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle

class s_2(private val value: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        if (kind != 1) throw IllegalArgumentException("s_2 kind $kind")
        (receiver as SemanticsPropertyReceiver).paneTitle = value as String
        return Unit
    }
}

class E_2(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        if (kind != 4 && kind != 7) throw IllegalArgumentException("E_2 kind $kind")
        (receiver as SemanticsPropertyReceiver).isTraversalGroup = true
        return Unit
    }
}
