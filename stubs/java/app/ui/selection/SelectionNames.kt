// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// foundation's SelectionAdjustment (kind 1) and the handle size lambda (the default kind).
package app.ui.selection

enum class SelectionAdjustments { standard }

class SizeChangeAction(@JvmField val density: Any?, @JvmField val size: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("foundation's selection handle size")
}
