// Stand-in names: foundation's LazyListScope (f_2) and LazyItemScope (c_2) under the minified names
// the decompiled list contents cast their scopes to. t4.r5 (LazyColumn) hands its content the real
// list scope as an f_2 (of); f_2.b (items) and f_2.a (item) hand each row the real item scope as a c_2.
package j0

import P0.call
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

interface f_2 : LazyListScope {
    /** items(count, key, contentType, itemContent); a row's content gets (c_2, index, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    fun b(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) =
        items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index ->
            (itemContent as ComposableLambda).invoke(c_2.of(this), index, currentComposer, 0)
        }

    companion object {
        @JvmStatic
        fun of(scope: LazyListScope): f_2 = scope as? f_2 ?: ListScope(scope)

        /** item(content): one row without key or content type; its content gets (c_2, composer, changed). */
        @JvmStatic
        fun a(scope: f_2, content: Any) = scope.item { call(content, c_2.of(this), currentComposer, 0) }
    }
}

private class ListScope(scope: LazyListScope) : f_2, LazyListScope by scope

interface c_2 : LazyItemScope {
    companion object {
        @JvmStatic
        fun of(scope: LazyItemScope): c_2 = scope as? c_2 ?: ItemScope(scope)
    }
}

private class ItemScope(scope: LazyItemScope) : c_2, LazyItemScope by scope
