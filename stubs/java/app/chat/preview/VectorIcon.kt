// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// material3's Icon under an invented name (kind 7), handed on to C0.x0_2.b.
package app.chat.preview

object VectorIcon {
    @JvmStatic
    fun image(icon: Any?, description: String?, modifier: Any?, tint: Long, composer: Any, changed: Int, mask: Int) =
        C0.x0_2.b(icon!!, description, modifier, tint, composer, changed, mask)
}
