/*
 * A two-argument suspend lambda whose create copies it and stores the incoming value in argument.
 * invokeSuspend then passes state.gestureScope, that event and the lambda itself as continuation
 * to block. A label of 1 marks a resumption after block suspended; any label other than 0 or 1
 * throws.
 */
package app.compose

import A4.e6_2

class ScopedSuspendLambda(
    state: GestureState,
    completion: J7.c_2?,
    block: Function3<Any?, Any?, Any?, Any?>
) : L7.i_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var argument: Any? = null

    @JvmField
    val block: Function3<Any?, Any?, Any?, Any?> = block

    @JvmField
    val state: GestureState = state

    override fun create(value: Any?, completion: J7.c_2?): J7.c_2 {
        val currentBlock = block
        val lambda = ScopedSuspendLambda(state, completion, currentBlock)
        lambda.argument = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a GestureEvent and p2 a J7.c_2, or the casts throw.
        return (create(p1 as GestureEvent, p2 as J7.c_2) as ScopedSuspendLambda).invokeSuspend(F7.o.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                e6_2.b(result)
                val event = argument as GestureEvent
                val scope = state.gestureScope
                label = 1
                if (block.invoke(scope, event, this) === coroutineSingletons) {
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
