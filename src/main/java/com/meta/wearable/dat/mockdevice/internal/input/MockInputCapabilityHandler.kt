/*
 * Mock handler for the input capability: it answers start and stop requests and filters synthetic
 * events before publishing them. `handle` parses the request payload from `externalFiles` and
 * sends it to the start or stop path. Those paths set the streaming flag, the requested sources
 * and `consumeBack`, and `injectInputEvent` checks events against that state. All four state
 * fields are read and written only under `lock`, while callbacks run outside it. An event passes
 * only after `activate` and a start request. `deactivate` or `resetState` clears everything, so
 * both steps are needed again.
 */
package com.meta.wearable.dat.mockdevice.internal.input

import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputDataEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEventPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputRequestPayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputResponsePayload
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStartResponse
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputStopResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import logging.AppLogger

/**
 * On-device mock Inputs capability handler.
 *
 * Tracks input streaming and the active requested sources, and provides [injectInputEvent] so
 * synthetic events can be published.
 *
 * This handler does not synthesize input events on its own.
 */
internal class MockInputCapabilityHandler(
    private val sendInputEvent: (ByteArray) -> Unit,
    private val onActiveChanged: (Boolean) -> Unit,
) : CapabilityHandler {
    override val capability: Capability = Capability.CAPABILITY_INPUT
    override val minVersion: Int = 1
    override val maxVersion: Int = 1
    override val requiredPermissions = setOf("android.permission.INPUTS")

    private val lock = Any()
    private var active = false
    private var streaming = false
    /**
     * Holds the numeric values of the requested source enums. An empty set means no filter, so
     * every source is accepted.
     */
    private var requestedSources: Set<Int> = emptySet()
    /**
     * Defaults to true, and `resetState` restores that default, so Back events are allowed until a
     * start request says otherwise.
     */
    private var consumeBack: Boolean = true

    override fun isActive(): Boolean =
        synchronized(lock) { active }

    override fun isAvailable(): Boolean =
        true

    override fun activate() {
        synchronized(lock) { active = true }
        // The callback runs outside the lock so that it can call back into this handler without
        // holding `lock`.
        onActiveChanged(true)
    }

    override fun deactivate() {
        // `resetState` also clears streaming and sources, so after reactivation injected events
        // are dropped until a new start request arrives.
        resetState()
        onActiveChanged(false)
    }

    override fun handle(request: DwaRequest, externalFiles: ByteArray?): DwaApiResponse {
        val requestId = request.header.messageId
        val payload =
            try {
                // A null attachment is parsed as empty bytes, which yields a default payload with
                // neither start nor stop set, so the request ends up in the unsupported branch
                // rather than the error branch.
                InputRequestPayload.parseFrom(externalFiles ?: ByteArray(0))
            } catch (e: Exception) {
                AppLogger.error(TAG, "Failed to parse InputRequestPayload", e)
                return errorResponse(
                    requestId,
                    ErrorCode.ERROR_CODE_INVALID_REQUEST,
                    "Invalid input request payload",
                )
            }

        return when {
            payload.hasInputStart() -> handleInputStart(requestId, payload)
            payload.hasInputStop() -> handleInputStop(requestId)
            else -> unsupportedResponse(requestId, "Unsupported input request type")
        }
    }

    /**
     * Injects a synthetic input event and publishes it through [sendInputEvent].
     *
     * Events are dropped if the session is not active or not streaming, if the requested-sources
     * set is non-empty and does not include the event's source, or if the event is a Back event
     * but `consume_back` was not requested. Returns `true` if the event was published, `false` if
     * it was dropped.
     */
    fun injectInputEvent(event: InputEvent): Boolean {
        val accepted =
            synchronized(lock) {
                if (!active || !streaming) {
                    AppLogger.debug(TAG, "Dropping injected input event — not streaming")
                    return@synchronized false
                }

                // For example, if requested sources are {1, 3}, an event whose source number is 2
                // is dropped, while an empty set lets it through.
                if (requestedSources.isNotEmpty() && event.source.number !in requestedSources) {
                    AppLogger.debug(
                        TAG,
                        "Dropping injected input event — source ${event.source} not requested",
                    )
                    return@synchronized false
                }

                // This check runs only after the source check, so a Back event from an unrequested
                // source is logged as a source drop.
                if (event.hasBack() && !consumeBack) {
                    AppLogger.debug(TAG, "Dropping injected back event — consumer did not request consumeBack")
                    return@synchronized false
                }
                true
            }
        // Publishing happens after the lock is released, so `sendInputEvent` never runs under
        // `lock`. State can change between the check and the send.
        if (!accepted) return false

        // Each injected event is wrapped in its own single-event batch.
        val eventData = InputDataEvent.newBuilder().addEvents(event).build()
        val eventPayload = InputEventPayload.newBuilder().setInputData(eventData).build().toByteArray()
        sendInputEvent(eventPayload)
        return true
    }

    /** Clears capability-local session state. */
    fun resetState() {
        synchronized(lock) {
            active = false
            streaming = false
            requestedSources = emptySet()
            consumeBack = true
        }
    }

    /**
     * Does not check `active`. A start on an inactive handler still sets streaming, but injected
     * events stay dropped until `activate`.
     */
    private fun handleInputStart(
        requestId: String,
        payload: InputRequestPayload,
    ): DwaApiResponse {
        val readConsumeBack: Boolean =
            synchronized(lock) {
                streaming = true
                // Converts the enums to their numbers so they can be compared with
                // `event.source.number`. `toSet` removes duplicates, and an empty list means all
                // sources are accepted.
                requestedSources = payload.inputStart.sourcesList.map { it.number }.toSet()
                consumeBack = payload.inputStart.consumeBack
                // Returns the value read under the lock for logging. `requestedSources` is read
                // again unlocked in the log message.
                consumeBack
            }

        AppLogger.debug(
            TAG,
            "Input streaming started (sources=$requestedSources, consumeBack=$readConsumeBack)",
        )

        val capPayload =
            InputResponsePayload.newBuilder()
                .setInputStartResponse(InputStartResponse.getDefaultInstance())
                .build()
        return capabilityResponse(requestId, capPayload)
    }

    private fun handleInputStop(requestId: String): DwaApiResponse {
        // Only streaming is cleared. The sources and `consumeBack` stay until the next start
        // overwrites them or `resetState` clears them.
        synchronized(lock) { streaming = false }
        AppLogger.debug(TAG, "Input streaming stopped")

        val capPayload =
            InputResponsePayload.newBuilder().setInputStopResponse(InputStopResponse.getDefaultInstance()).build()
        return capabilityResponse(requestId, capPayload)
    }

    /**
     * Wraps the capability payload as serialized bytes in an OK response tagged with the request
     * id.
     */
    private fun capabilityResponse(requestId: String, payload: InputResponsePayload): DwaApiResponse =
        DwaApiResponse.newBuilder()
            .setRequestMessageId(requestId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
            .setCapabilityResponsePayload(payload.toByteString())
            .build()

    /**
     * Answers unparsed or unknown request types with UNSUPPORTED status and a non-recoverable
     * error.
     */
    private fun unsupportedResponse(messageId: String, message: String): DwaApiResponse =
        DwaApiResponse.newBuilder()
            .setRequestMessageId(messageId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
            .setError(
                ErrorInfo.newBuilder()
                    .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                    .setMessage(message)
                    .setRecoverable(false)
                    .build()
            )
            .build()

    /**
     * Used when the payload fails to parse. It gives ERROR status with the caller's code, marked
     * non-recoverable.
     */
    private fun errorResponse(
        requestId: String,
        errorCode: ErrorCode,
        message: String,
    ): DwaApiResponse =
        DwaApiResponse.newBuilder()
            .setRequestMessageId(requestId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
            .setError(
                ErrorInfo.newBuilder()
                    .setCode(errorCode)
                    .setMessage(message)
                    .setRecoverable(false)
                    .build()
            )
            .build()

    private companion object {
        private const val TAG = "MockInputCapabilityHandler"
    }
}
