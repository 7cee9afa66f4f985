// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Material's Filled.ArrowDropDown icon, built on first use (kind 7).
package app.shared

object ArrowDropDownIcon {
    @JvmField var cached: androidx.compose.ui.graphics.vector.ImageVector? = null
}
