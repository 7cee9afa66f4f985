// Stand-in name: an R8-merged key-selector lambda of the decompiled lazy lists (o0.d0_2(kind)), written
// from its callers: kind 13 keys ItemsLambda kind 1's AI-chat rows by the message's id, kind 10 ScreenListContent's directory rows by the channel's destination id. No app
// caller builds another kind.
package o0

import chat.AiMessage

class d0_2(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (kind) {
        13 -> (item as AiMessage).id
        10 -> (item as chat.LiveChannel).destinationId
        else -> throw IllegalArgumentException("d0_2 kind $kind")
    }
}
