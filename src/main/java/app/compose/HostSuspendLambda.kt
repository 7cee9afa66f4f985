/*
 * A one-argument suspend lambda run as a label state machine. On first entry it calls
 * runSuspending with StateCallback(state, 2) as onStart and a ScopedSuspendLambda over the same
 * state and block, passing itself as completion. create makes a fresh copy for each invoke, so
 * each copy starts at label 0.
 */
package app.compose

import A4.e6_2

class HostSuspendLambda(
    state: GestureState,
    completion: J7.c_2?,
    block: Function3<Any?, Any?, Any?, Any?>
) : L7.i_2(1, completion), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    val state: GestureState = state

    @JvmField
    val block: Function3<Any?, Any?, Any?, Any?> = block

    override fun create(completion: J7.c_2?): J7.c_2 {
        return HostSuspendLambda(state, completion, block)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as J7.c_2) as HostSuspendLambda).invokeSuspend(F7.o.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                e6_2.b(result)

                val currentState = state
                val onStart = StateCallback(currentState, 2)
                val suspendLambda = ScopedSuspendLambda(currentState, null, block)

                // label becomes 1 before the call, so a suspended run resumes in branch 1.
                label = 1
                if (runSuspending(onStart, suspendLambda, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> {
                e6_2.b(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return F7.o.a
    }
}
