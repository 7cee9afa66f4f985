// Stand-in name: the pointer-event handler that app.broadcast.control2.executeInScope hands to the
// node's o1.M_2.M0 (over the caller's context and block; its body no file has): holds them.
package e0

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class Z_2(
    @JvmField val context: CoroutineContext,
    @JvmField val block: Function2<Any?, Continuation<Unit>, Any?>,
    completion: Continuation<*>?,
)
