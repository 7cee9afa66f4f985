package app.broadcast.control2

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

// Waits until no pointer of the current event or of the following events is pressed.
suspend fun drainPendingRequests(
    queue: o1.K_2,
    request: o1.m_2
) {
    // Returns at once, reading no further event, when nothing in the current event is pressed.
    if (queue.V.i0.a.any { it.d }) {
        do {
            val event = queue.c(request)
        } while (event.a.any { it.d })
    }
}

suspend fun executeInScope(scope: o1.x_2, function: Function2<Any?, Continuation<Unit>, Any?>) {
    val context = coroutineContext
    (scope as o1.M_2).M0(e0.Z_2(context, function, null))
}
