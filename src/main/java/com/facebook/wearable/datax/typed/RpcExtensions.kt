/*
 * Sends a typed request over a newly opened service channel of a Connection and delivers the
 * decoded replies, reassembling chunk-encoded responses when the spec names a buffer type. The
 * callback form of rpc produces at most one result, because response, error, close and send
 * failure all race to claim a shared AtomicReference. The suspend form wraps that callback in a
 * CompletableDeferred with a timeout. queryRpc instead streams every reply into a Flow until the
 * channel reports an error or closes.
 */
@file:JvmName("RpcExtensions")

package com.facebook.wearable.datax.typed

import com.facebook.wearable.common.threading.ThreadUtil
import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import java.io.Closeable
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/** Performs an RPC request on the specified connection. */
fun <Request, Response> Connection.rpc(
    spec: RpcSpec<Request, Response>,
    resultHandler: (Result<Response>) -> Unit,
): Closeable {
    // Each outcome path claims the channel with getAndSet(null), so only the first of response,
    // error, close or send failure calls resultHandler, and later events find null and are
    // ignored.
    val channel = AtomicReference<LocalChannel?>(null)
    val deliverResponse: (Int, ByteBuffer?) -> Unit = { type, bytes ->
        channel.getAndSet(null)?.let { ch ->
            val result =
                if (type != spec.responseTypeId) {
                    Result.failure(ProtocolException(Error.BadType, "serviceId=${spec.serviceId}"))
                } else {
                    // A null payload fails checkNotNull, and any deserializer exception is also
                    // captured as a failed Result instead of being thrown into the channel
                    // callback.
                    runCatching { spec.deserialize(checkNotNull(bytes)) }
                }
            resultHandler(result)
            // The reference is already null here, so an onClosed callback triggered by this close
            // finds nothing and reports no ServiceLost failure.
            ch.close()
        }
    }
    // When the response is chunk-encoded (responseBufferTypeId is set), reassemble it
    // with ChunkedClientHandler before delivering it.
    val responseBufferTypeId = spec.responseBufferTypeId
    val onReceived: (TypedBuffer) -> Unit
    if (responseBufferTypeId != null) {
        val reassembler = ChunkedClientHandler(setOf(responseBufferTypeId)) { type, bytes ->
            deliverResponse(type, bytes)
        }
        onReceived = { buffer -> reassembler.onReceived(buffer) }
    } else {
        onReceived = { buffer -> deliverResponse(buffer.type, buffer.bytes) }
    }
    val openedChannel =
        openChannel(spec.serviceId).apply {
            this.onReceived = onReceived
            onError = { error ->
                channel.getAndSet(null)?.let {
                    resultHandler(Result.failure(error))
                    it.close()
                }
            }
            onClosed = {
                channel.getAndSet(null)?.let {
                    // The channel closed before any response or error claimed it, so the caller
                    // gets ServiceLost.
                    resultHandler(Result.failure(ProtocolException(Error.ServiceLost, "serviceId=${spec.serviceId}")))
                }
            }
        }
    // The channel is published only after its callbacks are attached and before the request goes
    // out.
    channel.set(openedChannel)
    try {
        val serialized = spec.serialize(spec.request)
        val requestBufferTypeId = spec.requestBufferTypeId
        if (requestBufferTypeId != null) {
            openedChannel.sendChunked(requestBufferTypeId, spec.requestTypeId, serialized)
        } else {
            openedChannel.send(TypedBuffer(spec.requestTypeId, serialized))
        }
    } catch (ex: ProtocolException) {
        // A ProtocolException from serializing or sending is reported through resultHandler rather
        // than thrown to the caller.
        channel.getAndSet(null)?.let {
            resultHandler(Result.failure(ex))
            it.close()
        }
    }
    return openedChannel
}

/**
 * Suspends until the single response arrives. The default timeout converts 10 seconds to 10000 ms.
 */
suspend fun <Request, Response> Connection.rpc(
    spec: RpcSpec<Request, Response>,
    context: CoroutineDispatcher,
    timeoutMs: Long = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS),
): Response {
    val deferred = CompletableDeferred<Response>()
    return withContext(context) {
        val closeable =
            rpc(spec) { result ->
                result.onSuccess { deferred.complete(it) }
                    .onFailure { deferred.completeExceptionally(it) }
            }
        try {
            // On expiry, withTimeout throws TimeoutCancellationException, which is a
            // CancellationException and so is caught below.
            withTimeout(timeoutMs) {
                deferred.await()
            }
        } catch (ex: CancellationException) {
            // Closes the channel on timeout or cancellation so it is not left open after the caller
            // has given up.
            closeable.close()
            throw ex
        }
    }
}

/**
 * Streams every response of the requested type until the channel ends, so one request may yield
 * many values.
 */
fun <Request, Response> Connection.queryRpc(spec: RpcSpec<Request, Response>): Flow<Response> {
    return channelFlow {
        ThreadUtil.assertOnNonUiThread()

        // Set once onError has reported an outcome, so onClosed can tell a finished query from a
        // lost service.
        var finished = false
        val deliverResponse: (Int, ByteBuffer?) -> Unit = { type, bytes ->
            if (type == spec.responseTypeId) {
                val result = runCatching { spec.deserialize(checkNotNull(bytes)) }
                result.onSuccess {
                    // Blocks the callback thread while the flow's buffer is full, holding incoming
                    // replies back until the collector catches up.
                    trySendBlocking(it)
                }
                result.exceptionOrNull()?.let { error ->
                    close(error)
                }
            } else {
                val e = ProtocolException(Error.BadType, "serviceId=${spec.serviceId}")
                // A reply of an unexpected type ends the whole flow with BadType.
                close(e)
            }
        }
        val responseBufferTypeId = spec.responseBufferTypeId
        val onReceived: (TypedBuffer) -> Unit
        if (responseBufferTypeId != null) {
            val reassembler = ChunkedClientHandler(setOf(responseBufferTypeId)) { type, payload ->
                deliverResponse(type, payload)
            }
            onReceived = { buffer -> reassembler.onReceived(buffer) }
        } else {
            onReceived = { buffer -> deliverResponse(buffer.type, buffer.bytes) }
        }
        val channel = openChannel(spec.serviceId)
        channel.onReceived = onReceived
        channel.onError = { error ->
            finished = true
            if (error.error == Error.Ok) {
                close()
            } else {
                close(error)
            }
        }
        channel.onClosed = {
            if (!finished) {
                close(ProtocolException(Error.ServiceLost, "serviceId=${spec.serviceId}"))
            } else {
                close()
            }
        }
        try {
            val serialized = spec.serialize(spec.request)
            val requestBufferTypeId = spec.requestBufferTypeId
            if (requestBufferTypeId != null) {
                channel.sendChunked(requestBufferTypeId, spec.requestTypeId, serialized)
            } else {
                channel.send(TypedBuffer(spec.requestTypeId, serialized))
            }
        } catch (ex: Throwable) {
            // Closes the channel before rethrowing, because awaitClose below is never reached on
            // this path.
            channel.close()
            throw ex
        }

        // Keeps the producer alive until the flow is closed or the collector cancels, then closes
        // the channel.
        awaitClose { channel.close() }
    }
}
