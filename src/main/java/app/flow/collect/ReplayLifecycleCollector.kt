/*
 * Maps a subscriber count to sharing commands for a collector, as a resumable suspend lambda.
 * invoke builds a new instance for each call that holds the collector and count, then runs it. A
 * positive count emits START and finishes. Zero or less emits STOP after a zero delay, waits
 * Long.MAX_VALUE milliseconds, then emits STOP_AND_RESET_REPLAY_CACHE. value and owner2 carry the
 * collector and count across suspensions, and label says where to resume.
 */
package app.flow.collect

import common.Results
import continuations.Continuation
import coroutines.SuspendLambda
import kotlin.jvm.functions.Function3
import scheduling.Delays
import suspension.SuspendState
import units.UnitResult

class ReplayLifecycleCollector(
    @JvmField val owner: StartedWhileSubscribed,
    completion: Continuation
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var value: FlowCollector? = null

    @JvmField
    var owner2: Int = 0

    override operator fun invoke(
        other: Any?,
        state: Any?,
        completion: Any?
    ): Any? {
        val collector = other as FlowCollector
        val count = (state as Number).toInt()
        val continuation = completion as Continuation
        // A fresh instance keeps this call's label and saved fields apart from those of any other
        // call.
        val lambda = ReplayLifecycleCollector(owner, continuation)
        lambda.value = collector
        lambda.owner2 = count
        return lambda.invokeSuspend(UnitResult.INSTANCE)
    }

    // Emits START while there are subscribers; otherwise STOP, then waits and resets the replay cache.
    override fun invokeSuspend(result: Any?): Any? {
        val flow = value
        val state = owner2
        val u = SuspendState.COROUTINE_SUSPENDED
        // 2 emits STOP, 3 waits for the replay expiration, 4 resets the replay cache
        var resumeAt: Int
        when (label) {
            0 -> {
                Results.throwOnFailure(result)
                if (state > 0) {
                    // Nothing after START needs the collector, so it is cleared; resuming at label
                    // 1 only checks the result.
                    value = null
                    owner2 = state
                    label = 1
                    if (flow!!.emit(SharingCommand.START, this) === u) return u
                    return UnitResult.INSTANCE
                }
                value = flow
                owner2 = state
                label = 2
                if (Delays.delay(0L, this) === u) return u
                resumeAt = 2
            }
            1, 5 -> {
                Results.throwOnFailure(result)
                return UnitResult.INSTANCE
            }
            2, 3, 4 -> {
                Results.throwOnFailure(result)
                // Resumption falls through the remaining steps below in order; label 4, for
                // example, skips STOP and the wait and only emits the reset.
                resumeAt = label
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (resumeAt == 2) {
            value = flow
            owner2 = state
            label = 3
            if (flow!!.emit(SharingCommand.STOP, this) === u) return u
            resumeAt = 3
        }
        if (resumeAt == 3) {
            value = flow
            owner2 = state
            label = 4
            if (Delays.delay(Long.MAX_VALUE, this) === u) return u
        }
        value = null
        owner2 = state
        label = 5
        if (flow!!.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, this) === u) return u

        return UnitResult.INSTANCE
    }
}
