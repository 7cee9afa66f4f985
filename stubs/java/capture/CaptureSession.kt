// Stand-ins read by app.runner.TaskRunnable's library kinds (R8-merged library internals that no app
// caller constructs; its one app kind, 26, is the glasses-mic recording thread): only the members read.
package capture

import kotlinx.coroutines.flow.MutableSharedFlow

/** Compose's content capture pass (kind 16): the ids seen last time, in an open-addressed table. */
interface CaptureSession {
    val recognizer: Recognizer
    val table: Table
    val frameIndex: Long
    val pending: MutableList<ViewEvent>
    val changes: MutableSharedFlow<Unit>
    val pendingAppear: Any?
    var dirty: Boolean
    fun changed(): Boolean
    fun visibleIds(): Set<Int>
    fun sendAppear(semantics: Any?, pending: Any?)
    fun updateVisible(ids: Set<Int>)
    fun reset()

    interface Recognizer {
        val semanticsOwner: Owner
        fun setRunning(running: Boolean)
    }

    interface Owner {
        fun a(): Any?
    }

    interface Table {
        val slots: IntArray
        val control: LongArray
    }
}

class ViewEvent(val id: Int, val frame: Long, val type: ViewEventType, val data: Any?)

enum class ViewEventType { VIEW_APPEAR, VIEW_DISAPPEAR }
