@file:JvmName("ChunkedSendJoin")

package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.LocalChannel
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

/*
 * Stub: LocalChannel.sendChunked of the served mwdat-core (ChunkedSendExtensionsKt), which the
 * RPC code calls with the library's default chunk size. The served class carries no Kotlin
 * metadata that Kotlin source can see, and Java cannot name its $default bridge, so this hands the
 * call on to that bridge by reflection: the real sendChunked, with its own default chunk size.
 */
private val sendChunkedDefault =
    Class.forName("com.facebook.wearable.datax.typed.ChunkedSendExtensionsKt").getMethod(
        "sendChunked\$default",
        LocalChannel::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        ByteBuffer::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Any::class.java,
    )

/** Sends bytes as typeId in chunks of buffer type bufferTypeId (the real ChunkedSendExtensionsKt). */
internal fun LocalChannel.sendChunked(bufferTypeId: Int, typeId: Int, bytes: ByteBuffer) {
    try {
        // Mask bit 3: the fourth parameter, the chunk size, takes its default.
        sendChunkedDefault.invoke(null, this, bufferTypeId, typeId, bytes, 0, 1 shl 3, null)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
