// Stand-in names: Compose's State (Y0_2) and MutableState (c0_2) under the minified names the
// decompiled screens hold them as. Each wraps a real snapshot state (reads and writes go to it, so
// the runtime tracks them); [Y0_2.of], [c0_2.of] wrap one, [c0_2.of] with a value makes one.
package F0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

interface Y0_2 : State<Any?> {
    companion object {
        @JvmStatic
        fun of(state: State<*>): Y0_2 = state as? Y0_2 ?: ReadState(state)
    }
}

interface c0_2 : Y0_2, MutableState<Any?> {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(state: MutableState<*>): c0_2 = state as? c0_2 ?: WriteState(state as MutableState<Any?>)

        /** A read-only state where the code holds a MutableState it only reads. */
        @JvmStatic
        fun of(state: State<*>): c0_2 = state as? c0_2 ?: (state as? MutableState<*>)?.let { of(it) } ?: ReadOnly(state)

        @JvmStatic
        fun of(value: Any?): c0_2 = WriteState(mutableStateOf(value))
    }
}

private class ReadState(private val state: State<*>) : Y0_2 {
    override val value: Any? get() = state.value
}

private class WriteState(private val state: MutableState<Any?>) : c0_2, MutableState<Any?> by state

private class ReadOnly(private val state: State<*>) : c0_2 {
    override var value: Any?
        get() = state.value
        set(_) = throw UnsupportedOperationException("read-only state")

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}
