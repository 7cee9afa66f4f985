// Stand-in name: kotlinx.coroutines.flow.internal.ChannelFlow in the form the decompiled
// app.flow.collect.CallbackFlowProducer sees it (a flow over a channel, copied by create with another
// context, capacity and overflow policy). The served ChannelFlow's collectTo is a suspend function,
// which the decompiled override (explicit continuation) cannot override; no app caller builds it.
package channelflow

import channels.BufferOverflow
import continuations.CoroutineContext

abstract class ChannelFlow(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) {
    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow
}
