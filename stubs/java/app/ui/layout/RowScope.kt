// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Compose's RowScope as kind 7 reads it (no app caller).
package app.ui.layout

interface RowScope {
    fun defaultModifier(): Any?
}
