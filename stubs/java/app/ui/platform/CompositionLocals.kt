// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Compose UI's LocalDensity (the default kind).
package app.ui.platform

object CompositionLocals {
    @JvmField val density: Any = androidx.compose.ui.platform.LocalDensity
}
