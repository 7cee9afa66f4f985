// Stand-in names: foundation's pointer-input internals as app.broadcast.control2's drainPendingRequests
// and executeInScope read them (no served class lets them be named; no app caller reaches them): the
// pointer-event handler coroutine (K_2: its node V, awaitPointerEvent(pass) c), the suspending
// pointer-input node (M_2: its current event i0; M0 starts a handler), a pointer event (its changes a,
// each one's pressed d); PointerEventPass, PointerInputScope. Interfaces with the members read.
package o1

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

interface K_2 {
    val V: M_2
    suspend fun c(pass: m_2): Event

    interface Event {
        val a: List<Change>
    }

    interface Change {
        val d: Boolean
    }
}

interface M_2 {
    val i0: K_2.Event
    fun M0(handler: Any?)
}

typealias m_2 = PointerEventPass

typealias x_2 = PointerInputScope
