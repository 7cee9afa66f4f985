// Stand-ins read by app.dispatch3.ActionDispatcher's library kinds (R8-merged Compose text-selection,
// traversal and drawing, a TLS client hello and channel internals that no app caller constructs; its app
// kind 1 is the camera view model's preference listener): only the members read. Library bodies throw.
package app.text.editing

import app.ui.overlay.ContentType

interface ContentState {
    val value: Any?
}

object ClipboardKey {
    val handleInfo: Any get() = throw UnsupportedOperationException("library internal")
}

class ContentEntry(val valueProvider: Any?, val placement: Placement, val cache: Boolean, val contentType: ContentType)

enum class Placement { Left, Middle, Right }

enum class SelectionMode { None, Character, Word, Paragraph }
