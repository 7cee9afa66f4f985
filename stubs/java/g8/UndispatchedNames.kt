// Stand-in names: kotlinx.coroutines' internals as app.broadcast.control2's UndispatchedRunnerKt reads them
// (no served class lets them be named; no app caller reaches them): a dispatch failure (K_2, its cause Q),
// a completed-exceptionally state (t_2, its cause a), a timeout (D0_2, its coroutine Q).
package g8

import kotlin.coroutines.cancellation.CancellationException

class K_2(@JvmField val Q: Throwable) : Exception(Q)

class t_2(@JvmField val a: Throwable, handled: Boolean)

class D0_2(@JvmField val Q: Any?) : CancellationException()
