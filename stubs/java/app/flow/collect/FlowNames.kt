// Stand-in names read by the decompiled kotlinx internals of app.flow.collect (no app caller builds
// them): CallbackFlowProducer's base, kotlinx's private ChannelFlowBuilder (runs its block on the
// producer scope); ReplayLifecycleCollector's owner, kotlinx's private StartedWhileSubscribed (no member
// read), the FlowCollector it emits to with an explicit continuation, and the served SharingCommand.
package app.flow.collect

import channelflow.ChannelFlow
import channels.BufferOverflow
import channels.ProducerScope
import continuations.Continuation
import continuations.CoroutineContext

typealias SharingCommand = kotlinx.coroutines.flow.SharingCommand

interface StartedWhileSubscribed

interface FlowCollector {
    fun emit(value: Any?, completion: Continuation): Any?
}

abstract class ChannelFlowBuilder(
    private val block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow(context, capacity, onBufferOverflow) {
    open fun collectTo(t: ProducerScope, completion: Continuation): Any? = block.invoke(t, completion)
}
