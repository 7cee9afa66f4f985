/*
 * Runs a callback-style producer block and checks, once the block has returned, that the
 * producer's channel is already closed for sending, throwing IllegalStateException otherwise.
 * collectTo is resumable: state 0 saves the scope and delegates to the builder, state 1 resumes
 * after that call suspended, and both then make the check.
 */
package app.flow.collect

import channelflow.ChannelFlow
import channels.BufferOverflow
import channels.ProducerCoroutine
import channels.ProducerScope
import common.Results
import continuations.Continuation
import continuations.CoroutineContext
import coroutines.ContinuationImpl
import coroutines.SuspendLambda
import kotlin.jvm.functions.Function2
import suspension.SuspendState
import units.UnitResult

class CallbackFlowProducer(
    function: Function2<Any?, Any?, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder(function, context, capacity, onBufferOverflow) {
    @JvmField
    val delegate: SuspendLambda = function as SuspendLambda

    override fun collectTo(
        t: ProducerScope,
        completion: Continuation
    ): Any? {
        // reuse the caller's frame when it is resuming this call
        val frame: CallbackFlowContinuation
        // A frame of this type with the sign bit of label set is being resumed, and clearing the
        // bit restores its state; any other completion gets a new frame chained to it.
        if (completion is CallbackFlowContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = CallbackFlowContinuation(this, completion as ContinuationImpl)
        }

        val result = frame.result
        val a = SuspendState.COROUTINE_SUSPENDED
        var scope: ProducerScope? = t
        when (frame.label) {
            0 -> {
                Results.throwOnFailure(result)
                // Saved before the call can suspend, so state 1 can read the scope back from the
                // frame.
                frame.scope = t
                frame.label = 1
                if (super.collectTo(t, frame) === a) return a
            }
            1 -> {
                scope = frame.scope
                Results.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (!(scope as ProducerCoroutine).channel.isClosedForSend)
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")

        return UnitResult.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow =
        CallbackFlowProducer(delegate as Function2<Any?, Any?, Any?>, context, capacity, onBufferOverflow)
}
