// Stand-in name: L7.i_2 is kotlin's SuspendLambda (kotlin-stdlib) under its R8 name. Kotlin source
// can neither extend SuspendLambda (internal to the stdlib) nor override its create and
// invokeSuspend in the forms the decompiled Kotlin lambdas declare them (app/compose's
// ScopedSuspendLambda: a nullable completion, invokeSuspend over the raw result rather than a
// Result), so this is a small working replacement: a suspend lambda's continuation that runs
// invokeSuspend on each resume and hands the outcome to its completion.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package L7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionBase

abstract class i_2(override val arity: Int, private val completion: Continuation<Any?>?) :
    Continuation<Any?>, FunctionBase<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    open fun create(completion: J7.c_2?): J7.c_2 =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: J7.c_2?): J7.c_2 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** One step of the lambda, given the raw result (a value, or a failure). */
    abstract fun invokeSuspend(result: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val step = invokeSuspend(result.exceptionOrNull()?.let { createFailure(it) } ?: result.getOrNull())
            if (step === COROUTINE_SUSPENDED) return
            Result.success(step)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        completion!!.resumeWith(outcome)
    }
}
