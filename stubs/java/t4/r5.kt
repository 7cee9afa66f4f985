// Stand-in name: foundation's LazyColumn under its minified name (t4.r5.a), with R8's argument list:
// changed, default mask, composer, state, modifier, contentPadding, reverseLayout, verticalArrangement,
// horizontalAlignment, flingBehavior, content, userScrollEnabled (left to
// its default: scrolling on). The content gets the list scope as j0.f_2.
package t4

import F0.emit
import V0.q_2
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Arrangement

object r5 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(changed: Int, mask: Int, composer: Any, state: Any?, modifier: Any?, padding: Any?, reverse: Any?,
        arrangement: Any?, alignment: Any?, fling: Any?, content: Function1<*, *>, userScrollEnabled: Boolean) = emit(composer) {
        LazyColumn(
            q_2.real(modifier), verticalArrangement = arrangement as Arrangement.Vertical? ?: Arrangement.Top,
            content = { (content as (Any?) -> Any?)(j0.f_2.of(this)) },
        )
    }
}
