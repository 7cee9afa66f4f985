// Stand-in name: Compose's ScopeUpdateScope (the restart scope I_2.t() returns) under the minified
// name; setting [d] hands the restart lambda to the runtime, which calls it with a wrapped composer.
package F0

import androidx.compose.runtime.ScopeUpdateScope

class w0_2(private val scope: ScopeUpdateScope) {
    var d: Function2<*, *, *>? = null
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            val block = value as Function2<Any?, Any?, Any?>
            scope.updateScope { composer, changed -> block.invoke(I_2.of(composer), changed) }
        }
}
