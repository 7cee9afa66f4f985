// Stand-in names: kotlinx.coroutines' CoroutineScope (B_2) and coroutineScope(block) (D_2.l, called with the
// caller's continuation: the block, a suspend lambda (scope, continuation), runs in a new scope), as app/compose's
// ComposeHelper (issue 14) uses them.
package g8

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias B_2 = kotlinx.coroutines.CoroutineScope

object D_2 {
    @JvmStatic
    fun l(block: Function2<Any?, Any?, Any?>, continuation: J7.c_2): Any? {
        val run: suspend () -> Any? = {
            kotlinx.coroutines.coroutineScope { val scope = this; suspendCoroutineUninterceptedOrReturn<Any?> { block(scope, it) } }
        }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
