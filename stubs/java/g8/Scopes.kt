// Stand-in name: kotlinx.coroutines' coroutineScope(block) (D_2.l, called with the
// caller's continuation: the block, a suspend lambda (scope, continuation), runs in a new scope), as app/compose's
// ComposeHelper uses it; its scope is g8.B_2 (B_2.kt).
package g8

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object D_2 {
    /** launch(scope, context, start, block) with R8's default mask (SwitchLambda kinds 3, 12). */
    @JvmStatic
    fun A(scope: B_2, context: kotlin.coroutines.CoroutineContext?, start: C_2?, block: Function2<Any?, Any?, Any?>, mask: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: C_2.DEFAULT) {
            val self = this
            suspendCoroutineUninterceptedOrReturn<Any?> { block(self, it) }
        }

    @JvmStatic
    fun l(block: Function2<Any?, Any?, Any?>, continuation: J7.c_2): Any? {
        val run: suspend () -> Any? = {
            kotlinx.coroutines.coroutineScope { val scope = this; suspendCoroutineUninterceptedOrReturn<Any?> { block(scope, it) } }
        }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }

    // As app.broadcast.control2's UndispatchedRunnerKt reads them: e the completing-waiting-children
    // marker, J unboxes a completed state. No app caller reaches them: J throws.
    @JvmField val e: Any = Any()

    @JvmStatic
    fun J(state: Any?): Any? = throw UnsupportedOperationException()
}
