// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// The invented composer dialect: its composer is F0.I_2 (stubs/README.md); States.mutable is
// mutableStateOf; ComposerDefaults.empty is the dialect's empty slot (runtime.RememberDefaults.EMPTY).
package app.ui.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias Composer = F0.I_2
typealias MutableValue = MutableState<Any?>

object States {
    @JvmStatic fun mutable(value: Any?): MutableValue = mutableStateOf(value)
}

object ComposerDefaults {
    @JvmField val empty: Any = runtime.RememberDefaults.EMPTY
}
