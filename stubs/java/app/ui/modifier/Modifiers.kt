// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Compose's Modifier and its then(), as the default kind (foundation's selection handle modifier) reads them.
package app.ui.modifier

typealias UiModifier = androidx.compose.ui.Modifier

object ModifierChain {
    @JvmStatic fun then(modifier: UiModifier, element: Any): Any =
        throw UnsupportedOperationException("foundation's selection handle modifier")
}
