// Stand-in name: Compose's MutableIntState (mutableIntStateOf) under the minified name: f() reads
// the value, g(v) sets it.
package F0

import androidx.compose.runtime.mutableIntStateOf

class j0_2(value: Int) {
    private val state = mutableIntStateOf(value)

    fun f(): Int = state.intValue

    fun g(value: Int) {
        state.intValue = value
    }

    /** setIntValue, under the other name IntValueForwarder calls. */
    fun h(value: Int) = g(value)
}
