/*
 * Hosts the mock device's DWA endpoint on port 6500. Each connected RemoteChannel gets its own
 * fragment buffer. Incoming type-1 frames are parsed as DwaRequest, reassembled if they were
 * fragmented, routed through CapabilityRouter and answered with a type-2 DwaApiResponse.
 * Capability modules push type-3 DwaEvent frames back through sendCapabilityEvent, which
 * broadcasts them to every connected channel. The channel map, buffer map and last-channel id are
 * shared between callbacks and are only touched under channelLock. When the last channel
 * disconnects, the router and module registry are torn down.
 */
package com.meta.wearable.dat.mockdevice.internal.dwa

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.google.protobuf.ByteString
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityModuleRegistry
import com.meta.wearable.dat.dwa.gateway.routing.CapabilityRouter
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import com.meta.wearable.dat.mockdevice.internal.permissions.PermissionBridgeClientImpl
import com.meta.wearable.dat.mockdevice.internal.session.SessionStateObserver
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import logging.AppLogger

/**
 * Mock service that provides a RemoteChannel for the DWA protocol. The mobile SDK connects via this channel and
 * sends [DwaRequest] protos, which are routed to the appropriate [CapabilityModule] via the [CapabilityRouter].
 *
 * Fragmented requests are buffered per channel and reassembled before routing.
 */
class DwaService(
    sessionStateObserver: SessionStateObserver,
    isPermissionGranted: (String) -> Boolean,
    private val channelListener: DwaChannelListener?,
    additionalModules: List<CapabilityModule>,
) : Service(PORT) {

  private val channelLock = Any()
  /**
   * LinkedHashMap keeps insertion order, so keys.lastOrNull() in onDisconnected yields the most
   * recently inserted channel still connected. Re-inserting an existing id keeps that id's
   * original position.
   */
  private val connectedChannels = LinkedHashMap<Int, RemoteChannel>()
  /**
   * A channel with an entry here counts as active. Once the entry is removed, later frames on that
   * channel are treated as stale.
   */
  private val fragmentBuffers = mutableMapOf<Int, FragmentBuffer>()
  private var lastConnectedChannelId: Int? = null
  /**
   * Cap on the total payload bytes buffered for one fragmented request, including the closing body
   * chunk.
   */
  private var maxFragmentBufferBytes: Int = 1_048_576

  /**
   * The module registry gets sendCapabilityEvent as a callback, so its modules can emit events to
   * all channels without holding a channel reference.
   */
  private val moduleRegistry =
      CapabilityModuleRegistry(
          createCapabilityModules(
              ::sendCapabilityEvent,
              sessionStateObserver,
              isPermissionGranted,
              additionalModules,
          )
      )

  private val capabilityRouter =
      CapabilityRouter(
              moduleRegistry.createHandlerMap(),
              PermissionBridgeClientImpl(isPermissionGranted),
          )
          .apply { connectedAppPackage = MOCK_DEVICE_PACKAGE }

  /**
   * Caller must hold channelLock. Once a sequence is dropped, further fragments are discarded
   * until the closing request arrives.
   */
  private fun appendFragmentLocked(buffer: FragmentBuffer, chunk: ByteString) {
    if (buffer.sequenceDropped) {
      return
    }
    // Written as a subtraction so bytes + size cannot overflow Int. With 1,000,000 bytes buffered
    // and a 60,000-byte chunk, 1,000,000 > 988,576, so the sequence is dropped.
    if (buffer.bytes > maxFragmentBufferBytes - chunk.size()) {
      AppLogger.warning(
          TAG,
          "Fragment buffer exceeded $maxFragmentBufferBytes bytes; dropping request sequence",
      )
      // Frees the buffered chunks right away but keeps the dropped flag, so the closing request
      // can be answered with PayloadTooLarge.
      buffer.reset()
      buffer.sequenceDropped = true
      return
    }
    buffer.chunks.add(chunk)
    buffer.bytes += chunk.size()
  }

  override fun onConnected(channel: RemoteChannel) {
    AppLogger.info(TAG, "New connection. Channel id=${channel.id}")
    synchronized(channelLock) {
      connectedChannels[channel.id] = channel
      // A fresh buffer replaces any leftover partial sequence if the same channel id connects
      // again.
      fragmentBuffers[channel.id] = FragmentBuffer()
      lastConnectedChannelId = channel.id
    }
    // The listener and the analytics log run outside the lock.
    channelListener?.onChannelConnected(channel)
    log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
  }

  /**
   * Disconnects for ids that are not in the map, for example repeated ones, return early without
   * touching listeners or modules.
   */
  override fun onDisconnected(channel: RemoteChannel) {
    AppLogger.info(TAG, "Channel disconnected. Channel id=${channel.id}")
    val (removed, becameEmpty) =
        synchronized(channelLock) {
          val removedChannel = connectedChannels.remove(channel.id)
          if (removedChannel == null) {
            null to false
          } else {
            fragmentBuffers.remove(channel.id)
            if (lastConnectedChannelId == channel.id) {
              lastConnectedChannelId = connectedChannels.keys.lastOrNull()
            }
            removedChannel to connectedChannels.isEmpty()
          }
        }
    if (removed == null) {
      AppLogger.info(TAG, "Ignoring stale channel disconnect")
      return
    }

    channelListener?.onChannelDisconnected(channel)
    // Routing state is torn down only when no channel remains, so other live channels keep their
    // activated capabilities.
    if (becameEmpty) {
      capabilityRouter.deactivateAll()
      moduleRegistry.onDisconnect()
    }
    log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
  }

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
    // Type 1 carries DwaRequest protos.
    if (buffer.type != 1) {
      // A non-DWA frame from an active channel also discards that channel's partial fragment
      // sequence before the UnknownType error is sent.
      if (resetFragmentsIfActive(channel)) {
        AppLogger.info(TAG, "Unsupported message type: ${buffer.type}")
        channel.trySend(com.facebook.wearable.datax.Error.UnknownType)
        log(
            false,
            WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
            error = "Unsupported message type: ${buffer.type}",
        )
      } else {
        AppLogger.info(TAG, "Ignoring unsupported message from stale channel id=${channel.id}")
      }
      return
    }

    val request =
        try {
          DwaRequest.parseFrom(buffer.bytes)
        } catch (t: Exception) {
          if (resetFragmentsIfActive(channel)) {
            AppLogger.error(TAG, "Failed to parse DwaRequest", t)
            // The request could not be parsed, so no message id is available and the error
            // response carries an empty request id.
            sendResponse(
                channel,
                invalidRequestResponse(
                    requestId = "",
                    message = "Invalid DWA request payload",
                ),
            )
          } else {
            AppLogger.info(TAG, "Ignoring malformed request from stale channel id=${channel.id}")
          }
          return
        }

    // Pending means a fragment was buffered and nothing is sent back until the closing request
    // arrives.
    val completeRequest =
        when (val reassembly = processFrame(channel, request)) {
          ReassemblyResult.Pending -> return
          ReassemblyResult.StaleChannel -> {
            AppLogger.info(TAG, "Ignoring request from disconnected channel id=${channel.id}")
            return
          }
          // The error echoes the message id of the closing request, because that is the request
          // the client waits on.
          ReassemblyResult.PayloadTooLarge -> {
            sendResponse(
                channel,
                invalidRequestResponse(
                    requestId = request.header.messageId,
                    message = "Fragmented DWA request exceeds the maximum buffered size",
                ),
            )
            return
          }
          is ReassemblyResult.Complete -> reassembly.request
        }

    val response = capabilityRouter.route(completeRequest)
    sendResponse(channel, response)
  }

  /**
   * Looking up the buffer and updating it happen under one lock, so a disconnect cannot remove the
   * buffer halfway through an append.
   */
  private fun processFrame(channel: RemoteChannel, request: DwaRequest): ReassemblyResult =
      synchronized(channelLock) {
        val buffer =
            fragmentBuffers[channel.id]
                ?: return@synchronized ReassemblyResult.StaleChannel

        // A fragment frame contributes only its chunk; its other fields are not kept.
        if (request.hasFragment()) {
          appendFragmentLocked(buffer, request.fragment.capabilityPayloadChunk)
          return@synchronized ReassemblyResult.Pending
        }

        // A non-fragment request either stands alone or closes the current fragment sequence.
        reassembleFragmentsLocked(buffer, request)
      }

  private fun reassembleFragmentsLocked(
      buffer: FragmentBuffer,
      request: DwaRequest,
  ): ReassemblyResult {
    // Reset clears the dropped flag, so the next sequence on this channel starts clean.
    if (buffer.sequenceDropped) {
      buffer.reset()
      return ReassemblyResult.PayloadTooLarge
    }
    // With no buffered chunks, the request passes through unchanged.
    if (buffer.chunks.isEmpty()) {
      return ReassemblyResult.Complete(request)
    }

    // The closing request's own body payload is the last piece and goes after all the fragment
    // chunks.
    val bodyChunk = request.body.capabilityPayload
    if (buffer.bytes > maxFragmentBufferBytes - bodyChunk.size()) {
      AppLogger.warning(
          TAG,
          "Fragment buffer exceeded $maxFragmentBufferBytes bytes; dropping request sequence",
      )
      buffer.reset()
      return ReassemblyResult.PayloadTooLarge
    }
    buffer.chunks.add(bodyChunk)
    // Concatenates the chunks in arrival order, then resets the buffer for the next sequence.
    val capabilityPayload = ByteString.copyFrom(buffer.chunks)
    buffer.reset()

    // Only the body's capability payload is replaced; the header and other fields come from the
    // closing request.
    return ReassemblyResult.Complete(
        request.toBuilder()
            .setBody(
                request.body.toBuilder()
                    .setCapabilityPayload(capabilityPayload)
                    .build()
            )
            .build()
    )
  }

  /**
   * Returns true only while the channel is still registered, clearing any partial sequence as a
   * side effect. False marks a stale channel.
   */
  private fun resetFragmentsIfActive(channel: RemoteChannel): Boolean =
      synchronized(channelLock) { fragmentBuffers[channel.id]?.also { it.reset() } != null }

  // Type 2 carries DwaApiResponse protos.
  private fun sendResponse(channel: RemoteChannel, response: DwaApiResponse) {
    val typedBuffer = TypedBuffer(2, *response.toByteArray())
    channel.trySend(typedBuffer)
  }

  // Broadcasts a capability event (type 3) to every connected channel.
  @JvmName("sendCapabilityEvent\$fbandroid_java_com_meta_wearable_dat_mockdevice_mockdevice")
  internal fun sendCapabilityEvent(capability: Capability, capabilityEventPayload: ByteArray) {
    // Takes a snapshot under the lock so that sends happen without holding channelLock.
    val channels = synchronized(channelLock) { connectedChannels.values.toList() }
    if (channels.isEmpty()) {
      return
    }

    val event =
        DwaEvent.newBuilder()
            .setCapability(capability)
            .setCapabilityEventPayload(
                ByteString.copyFrom(capabilityEventPayload)
            )
            .build()
    // The same encoded buffer is sent to every channel in the snapshot.
    val typedBuffer = TypedBuffer(3, *event.toByteArray())
    for (channel in channels) {
      channel.trySend(typedBuffer)
    }
  }

  /**
   * Holds the per-channel reassembly state: queued chunks, their byte total, and whether the
   * current sequence was abandoned for size.
   */
  class FragmentBuffer {
    val chunks = mutableListOf<ByteString>()
    var bytes = 0
    var sequenceDropped = false

    fun reset() {
      chunks.clear()
      bytes = 0
      sequenceDropped = false
    }
  }

  /**
   * Result of processFrame, which tells onReceived whether to wait, ignore the frame, reject it or
   * route it.
   */
  sealed interface ReassemblyResult {
    data object Pending : ReassemblyResult

    data class Complete(val request: DwaRequest) : ReassemblyResult

    data object StaleChannel : ReassemblyResult

    data object PayloadTooLarge : ReassemblyResult
  }

  /**
   * Builds a non-recoverable INVALID_REQUEST error response with the given message id and text.
   */
  private fun invalidRequestResponse(requestId: String, message: String): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(requestId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_INVALID_REQUEST)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  private companion object {
    private const val TAG = "DwaService"
    private const val PORT: Int = 6500
    private const val MOCK_DEVICE_PACKAGE = "com.meta.wearable.dat.mockdevice"
  }
}
