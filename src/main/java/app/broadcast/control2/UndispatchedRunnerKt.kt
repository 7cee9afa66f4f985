package app.broadcast.control2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Runs the block in the current thread and completes the coroutine with its result,
// or returns COROUTINE_SUSPENDED when the block or its children are not done yet.
fun runUndispatchedOrReturn(
    uCoroutine: l8.r_2,
    localLesson: Boolean,
    localEntry: l8.r_2,
    block: suspend l8.r_2.() -> Any?
): Any? {
    val result: Any? = try {
        // Starts the block on the current thread without a dispatcher; the call returns
        // COROUTINE_SUSPENDED if the block suspends.
        block.startCoroutineUninterceptedOrReturn(localEntry, uCoroutine)
    } catch (e: g8.K_2) {
        val cause = e.Q
        uCoroutine.S(g8.t_2(cause, false))
        throw cause
    } catch (t: Throwable) {
        // Any other exception is not thrown here but kept as the result and handled below.
        g8.t_2(t, false)
    }

    val coroutineSingletons = COROUTINE_SUSPENDED
    if (result === coroutineSingletons) {
        return coroutineSingletons
    }
    val state = uCoroutine.T(result)
    if (state === g8.D_2.e) {
        return coroutineSingletons
    }
    uCoroutine.m0()
    if (state is g8.t_2) {
        if (!localLesson) {
            val cause = state.a
            // A timeout raised by this coroutine itself is not rethrown
            if (cause is g8.D0_2 && cause.Q === uCoroutine) {
                // The block's own outcome wins here: its failure is rethrown, its value returned.
                if (result is g8.t_2) {
                    throw result.a
                }
                return result
            }
        }
        throw state.a
    }
    return g8.D_2.J(state)
}
