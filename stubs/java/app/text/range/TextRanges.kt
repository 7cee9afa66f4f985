// Stand-ins read by app.capture.ActionDispatcher (an R8 lambda group: its kind 3 feeds the glasses mic to
// the recording, its kind 6 labels a Facebook target; its other kinds are RootEncoder preview and Compose
// text-selection, drawing and coroutine internals that no app caller constructs): only the members read.
// Compose's TextRange packing (start in the high, end in the low 32 bits) (kind 10).
package app.text.range

object TextRanges {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
