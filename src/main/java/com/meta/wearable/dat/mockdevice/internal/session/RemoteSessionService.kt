/*
 * Simulates the device side of a remote app session over a datax channel: it decodes incoming
 * typed buffers, answers start, stop, pause and resume requests, and sends pause, resume, stop and
 * input messages of its own. Session state is a StateFlow plus the active session id, and together
 * with the connected channel and the device-state subscriber it is read and changed under one
 * lock. Two coroutines watch a DeviceStateTracker: one ends the session when the device is powered
 * off or both doffed and folded, the other pushes a device-state snapshot to the subscribed
 * channel when tracked values change. Test hooks set the status and compatibility returned by
 * later start requests.
 */
package com.meta.wearable.dat.mockdevice.internal.session

import app.dwa.AppSessionInfo
import app.dwa.BundleInfo
import app.dwa.ChargingState2
import app.dwa.DeviceState
import app.dwa.DeviceStateSubscribeRequest
import app.dwa.DeviceStateUnsubscribeRequest
import app.dwa.DeviceStateWrapper
import app.dwa.DonState2 as DonState
import app.dwa.DwaCompatibility
import app.dwa.DwaLaunchStatus
import app.dwa.DwaStatus
import app.dwa.HingeState2 as HingeState
import app.dwa.PauseEvent
import app.dwa.PauseRequest
import app.dwa.PauseResponse
import app.dwa.ResultCode
import app.dwa.ResumeEvent
import app.dwa.ResumeRequest
import app.dwa.ResumeResponse
import app.dwa.Session
import app.dwa.SessionInfo
import app.dwa.ThermalLevel2
import app.input.InputActuator
import app.input.InputGesture
import app.input.InputSource
import app.input.SessionInput
import logging.AppLogger
import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.Service
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMockServiceEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.internal.MockDeviceError
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.transport.log
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Remote session MockService implementation.
 *
 * Responsibilities:
 * - Handle channel connections
 * - Manage session state
 * - Respond to START/STOP requests
 * - Send PAUSE/RESUME to clients
 */
class RemoteSessionService(private val deviceStateObserver: DeviceStateTracker = DeviceStateTracker()) : Service(7009), SessionStateObserver {

    /**
     * Guards activeSessionId, currentChannel, deviceStateChannel and every check-then-write of
     * _sessionState; the session id and state are always updated together inside it, so other lock
     * holders never see one changed without the other.
     */
    private val stateLock = Any()

    // Active state
    private var activeSessionId: String? = null

    // Session state
    private val _sessionState = MutableStateFlow(SessionState.STOPPED)
    /**
     * Collectors see each new state value; assigning the value it already holds emits nothing,
     * because StateFlow conflates equal values.
     */
    override fun getSessionState(): StateFlow<SessionState> = _sessionState.asStateFlow()

    // Currently connected channel
    private var currentChannel: RemoteChannel? = null

    // The channel subscribed to DeviceStateWrapper. One subscriber at a time.
    private var deviceStateChannel: RemoteChannel? = null

    // Track a job to terminate the session when the device is both doffed and folded, or powered off.
    // Terminating the session is analogous to user-initiated stop().
    private val teardownJob: Job
    // Track a job to push device state update on state change.
    private val deviceStatePushJob: Job
    /**
     * Application-wide IO scope used here only by the two device-state collectors; onUnregister
     * cancels their jobs, not the scope.
     */
    private val scope =
        WearableCoroutineScopes.applicationScopeOf(WearableDispatchers.io())

    init {
        teardownJob = scope.launch {
            // The mapped value is true when the device is powered off, or when it is both doffed
            // and folded. distinctUntilChanged makes stop() run only when it flips to true, or on
            // the first value if already true. E.g. donned=false, unfolded=true gives false;
            // folding then gives true and stops; staying folded sends no further stop.
            deviceStateObserver.state
                .map { (!it.isDonned && !it.isUnfolded) || !it.isPoweredOn }
                .distinctUntilChanged()
                .collect { shouldTearDown ->
                    if (shouldTearDown) {
                        stop()
                    }
                }
        }

        deviceStatePushJob = scope.launch {
            // Only changes to the five CoreUxDeviceState fields trigger a push, so a power change
            // alone does not; pushDeviceStateUpdate rereads the tracker rather than using the
            // mapped value.
            deviceStateObserver.state
                .map {
                    CoreUxDeviceState(it.isDonned, it.isUnfolded, it.batteryLevel, it.chargingState, it.thermalLevel)
                }
                .distinctUntilChanged()
                .collect {
                    pushDeviceStateUpdate()
                }
        }
    }

    /**
     * Its data-class equality is what distinctUntilChanged compares, so adding a field here makes
     * changes to that field trigger pushes too.
     */
    data class CoreUxDeviceState(
        val isDonned: Boolean,
        val isUnfolded: Boolean,
        val batteryLevel: Int,
        val chargingState: ChargingState,
        val thermalLevel: ThermalLevel,
    )

    @Volatile internal var dwaLaunchStatus: DwaLaunchStatus = DwaLaunchStatus.DWA_NOT_REQUESTED

    // Only numeric/dotted versions are accepted (e.g. "1.2", "0.7.3"). Invalid writes
    // are ignored, so dwaVersionName keeps the last numeric/dotted value (the
    // VersionData.MIN_DWA_VERSION default initially).
    @Volatile
    internal var dwaVersionName: String = VersionData.MIN_DWA_VERSION
        set(versionName) {
            // "0.7.3" passes; "1.x" and "1..2" fail because some segment does not parse as an
            // integer (the empty one in "1..2"); a blank string fails the isNotBlank check. A
            // rejected value leaves the field unchanged.
            if (!versionName.isNumericDottedVersion()) {
                AppLogger.warning(
                    TAG,
                    "Ignoring invalid dwa_version_name \"$versionName\"; expected a numeric/dotted value like \"0.7\"",
                )
                return
            }
            field = versionName
        }

    // Next session start response status (for testing error cases)
    private val nextStartResponseStatus = AtomicReference(ResultCode.SUCCESS)
    /**
     * Neither reference is reset after a start request, so a configured value applies to every
     * later start request until it is set again.
     */
    private val nextStartResponseDwaCompatibility =
        AtomicReference(DwaCompatibility.DWA_COMPATIBILITY_IN_RANGE)

    // ===== Service lifecycle =====

    override fun onConnected(channel: RemoteChannel) {
        AppLogger.info(TAG, "New connection. Channel id=${channel.id}")
        synchronized(stateLock) {
            // A new connection replaces the current channel but keeps the session state and id; a
            // later disconnect of the old channel then leaves them alone, because it is no longer
            // current.
            currentChannel = channel
        }
        log(true, WearablesSDKMockServiceEventType.SERVICE_CONNECT)
    }

    override fun onDisconnected(channel: RemoteChannel) {
        AppLogger.info(TAG, "Channel disconnected. Channel id=${channel.id}")
        // Both checks compare against the disconnecting channel, so a disconnect of a replaced
        // channel cannot clear the subscription or session owned by a newer connection.
        synchronized(stateLock) {
            // Detach the subscriber only if this was the subscribed channel.
            if (deviceStateChannel == channel) {
                deviceStateChannel = null
            }
            // Only clear connection-specific state
            if (currentChannel == channel) {
                currentChannel = null
                _sessionState.value = SessionState.STOPPED
                activeSessionId = null
            }
        }
        log(true, WearablesSDKMockServiceEventType.SERVICE_DISCONNECT)
    }

    override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
        handleMessage(channel, buffer)
    }

    override fun onUnregister() {
        // Stops both collectors, so device-state changes no longer trigger stop() or pushes; the
        // scope and any subscriber reference are left as they are.
        teardownJob.cancel()
        deviceStatePushJob.cancel()
    }

    private fun currentDeviceState(): DeviceState {
        // Builds the snapshot from the tracker's current properties, not from a flow emission,
        // mapping the booleans to DON_STATE_DONNED/DOFFED and HINGE_STATE_OPEN/CLOSED and the
        // enums through the converters below.
        return DeviceState.newDeviceStateBuilder()
            .apply {
                batteryLevel = deviceStateObserver.batteryLevel
                chargingState = toProtoChargingState(deviceStateObserver.chargingState)
                donState =
                    if (deviceStateObserver.isDonned) {
                        DonState.DON_STATE_DONNED
                    } else {
                        DonState.DON_STATE_DOFFED
                    }
                hingeState =
                    if (deviceStateObserver.isUnfolded) {
                        HingeState.HINGE_STATE_OPEN
                    } else {
                        HingeState.HINGE_STATE_CLOSED
                    }
                thermalLevel = toProtoThermalLevel(deviceStateObserver.thermalLevel)
            }
            .build() as DeviceState
    }

    private fun handleMessage(channel: RemoteChannel, buffer: TypedBuffer) {
        // Dispatches on the buffer's type code; the log text names each request. Any other type
        // gets Error.UnknownType on the same channel plus a failure event, and no state changes.
        when (buffer.type) {
            1 -> {
                AppLogger.info(TAG, "Received SESSION_START_REQUEST")
                handleSessionStartRequest(channel, buffer)
            }
            3 -> {
                AppLogger.info(TAG, "Received SESSION_STOP_REQUEST")
                handleSessionStopRequest(channel, buffer)
            }
            8 -> {
                AppLogger.info(TAG, "Received SESSION_PAUSE_REQUEST")
                handleSessionPauseRequest(buffer)
            }
            9 -> {
                AppLogger.info(TAG, "Received SESSION_RESUME_REQUEST")
                handleSessionResumeRequest(buffer)
            }
            14 -> {
                AppLogger.info(TAG, "Received DEVICE_STATE_SUBSCRIBE_REQUEST")
                handleDeviceStateSubscribeRequest(channel, buffer)
            }
            15 -> {
                AppLogger.info(TAG, "Received DEVICE_STATE_UNSUBSCRIBE_REQUEST")
                handleDeviceStateUnsubscribeRequest(channel, buffer)
            }
            else -> {
                val internalError = "Unsupported message type: ${buffer.type}"
                AppLogger.info(TAG, internalError)
                channel.trySend(Error.UnknownType)
                log(
                    false,
                    WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
                    DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE)
                        .withInternalError(internalError),
                    internalError,
                )
            }
        }
    }

    // ===== Session lifecycle messages ===

    /**
     * Handle SESSION_START_REQUEST from client.
     * Validates that the device is worn and responds with success or error.
     */
    private fun handleSessionStartRequest(channel: RemoteChannel, buffer: TypedBuffer) {
        val request = AppSessionInfo.parseFrom(buffer.bytes)

        AppLogger.info(TAG, "Starting session - app: ${request.appId}, sessionId: ${request.sessionId}, name: ${request.sessionName}")

        // On the not-worn path, an ERROR_DEVICE_UNAVAILABLE status goes out under the same buffer
        // type as a normal start response, and the session state and id are left as they were.
        val isDonned = synchronized(stateLock) { deviceStateObserver.isDonned }
        if (!isDonned) {
            val internalError = "Device not worn - donned=${deviceStateObserver.isDonned}"
            AppLogger.warning(TAG, internalError)
            val builder = DwaStatus.newBuilder()
            builder.apply {
                sessionId = request.sessionId
                status = ResultCode.ERROR_DEVICE_UNAVAILABLE
                dwaLaunchStatus = this@RemoteSessionService.dwaLaunchStatus
            }
            val protoMsgBytes = builder.build().toByteArray()
            channel.trySend(TypedBuffer(2, *protoMsgBytes))

            log(
                false,
                WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
                DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_DEVICE_NOT_READY)
                    .withInternalError(internalError),
                internalError,
            )
            return
        }

        // Use configured response status (for testing error cases)
        val statusToReturn = nextStartResponseStatus.get()
        val compatibility = nextStartResponseDwaCompatibility.get()
        // Only ERROR_INSUFFICIENT_SDK_VERSION counts as not started; any other configured status,
        // including other error codes, still marks the session RUNNING with the request's id. A
        // start while a session is running overwrites the active id.
        val sessionStarted = (statusToReturn != ResultCode.ERROR_INSUFFICIENT_SDK_VERSION)

        // Update state
        synchronized(stateLock) {
            if (sessionStarted) {
                _sessionState.value = SessionState.RUNNING
                activeSessionId = request.sessionId
            } else {
              _sessionState.value = SessionState.STOPPED
              activeSessionId = null
            }
        }

        val startResponse =
            DwaStatus.newBuilder()
                .apply {
                    sessionId = request.sessionId
                    status = statusToReturn
                    dwaLaunchStatus = this@RemoteSessionService.dwaLaunchStatus
                    setDwaCompatibilityStatus(compatibility)
                    // DWA version is only populated when the session started.
                    if (request.usesDam && sessionStarted) {
                        setDwaVersionName(this@RemoteSessionService.dwaVersionName)
                        defaultDwaVersionCode = MOCK_DWA_VERSION_CODE
                    }
                }
                .build()

        // Sent after the state update and outside the lock, so a state observer may see RUNNING
        // before the client receives this response.
        channel.trySend(TypedBuffer(2, *startResponse.toByteArray()))
        val statusSent = startResponse.status
        AppLogger.info(
            TAG,
            "Sent SESSION_START_RESPONSE with status=$statusSent for session: ${request.sessionId}",
        )
    }

    /**
     * Handle SESSION_STOP_REQUEST from client.
     * Confirms session stop and updates state.
     */
    private fun handleSessionStopRequest(channel: RemoteChannel, buffer: TypedBuffer) {
        val request = SessionInfo.parseFrom(buffer.bytes)

        AppLogger.info(TAG, "Stopping session: ${request.sessionId}")

        synchronized(stateLock) {
            // Verify session ID matches
            if (activeSessionId != request.sessionId) {
                val internalError = "Session ID mismatch: ${request.sessionId} != $activeSessionId"
                AppLogger.warning(TAG, internalError)

                log(
                    false,
                    WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
                    DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                        .withInternalError(internalError),
                    internalError,
                )
                return
            }

            // Build response
            val protoMsgBytes = Session.newSessionBuilder().apply { setSessionId(request.sessionId) }.build().toByteArray()

            // Send response
            channel.trySend(TypedBuffer(4, *protoMsgBytes))

            // Update state
            _sessionState.value = SessionState.STOPPED
            activeSessionId = null
        }
        AppLogger.info(TAG, "Sent SESSION_STOP_RESPONSE for session: ${request.sessionId}")
    }

    /**
     * Handle SESSION_PAUSE_REQUEST from client.
     */
    private fun handleSessionPauseRequest(buffer: TypedBuffer) {
        val request = PauseRequest.parseFrom(buffer.bytes)

        AppLogger.info(TAG, "Pause requested for session: ${request.sessionId}")

        val response =
            PauseResponse.newBuilder()
                .apply {
                    setSessionId(request.sessionId)
                    setSuccess(true)
                }
                .build()
                .toByteArray()
        // The response is built up front but sent only if transitionWithWire accepts the
        // transition; a wrong id or a session that is not RUNNING gets no reply at all.
        val wasSuccessful =
            transitionWithWire(
                request.sessionId,
                SessionState.RUNNING,
                SessionState.PAUSED,
                10,
                response,
            )

        if (wasSuccessful) {
            AppLogger.info(TAG, "Sent SESSION_PAUSE_RESPONSE for session: ${request.sessionId}")
        }
    }

    /**
     * Handle SESSION_RESUME_REQUEST from client.
     */
    private fun handleSessionResumeRequest(buffer: TypedBuffer) {
        val request = ResumeRequest.parseFrom(buffer.bytes)

        AppLogger.info(TAG, "Resume requested for session: ${request.sessionId}")

        val response =
            ResumeResponse.newBuilder()
                .apply {
                    setSessionId(request.sessionId)
                    setSuccess(true)
                }
                .build()
                .toByteArray()
        // Same pattern as pause, but the session must be PAUSED to move back to RUNNING.
        val wasSuccessful =
            transitionWithWire(
                request.sessionId,
                SessionState.PAUSED,
                SessionState.RUNNING,
                11,
                response,
            )
        if (wasSuccessful) {
            AppLogger.info(TAG, "Sent SESSION_RESUME_RESPONSE for session: ${request.sessionId}")
        }
    }

    private fun handleDeviceStateSubscribeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
        // No fields to read, just parse the request and mark the channel as the subscriber.
        DeviceStateSubscribeRequest.parseFrom(buffer.bytes)
        synchronized(stateLock) {
            // Replaces any earlier subscriber without telling it; only one channel receives
            // device-state pushes at a time.
            deviceStateChannel = channel
        }
        // Push the current state immediately so the client doesn't have to wait for the next
        // device-state change.
        pushDeviceStateUpdate()
        AppLogger.info(TAG, "Device-state subscription enabled")
    }

    private fun handleDeviceStateUnsubscribeRequest(channel: RemoteChannel, buffer: TypedBuffer) {
        DeviceStateUnsubscribeRequest.parseFrom(buffer.bytes)
        synchronized(stateLock) {
            // Only the current subscriber can clear the subscription; another channel's
            // unsubscribe returns without logging.
            if (deviceStateChannel != channel) {
                // Unsubscribe from a channel that was never subscribed, ignore.
                return
            }
            deviceStateChannel = null
        }
        AppLogger.info(TAG, "Device-state subscription disabled")
    }

    /**
     * The when is exhaustive with no else, so a new ChargingState constant fails compilation until
     * it is mapped here; the same holds for the thermal mapping below.
     */
    private fun toProtoChargingState(state: ChargingState): ChargingState2 =
        when (state) {
            ChargingState.CHARGING -> ChargingState2.CHARGING_STATE_CHARGING
            ChargingState.NOT_CHARGING -> ChargingState2.CHARGING_STATE_NOT_CHARGING
            ChargingState.UNKNOWN -> ChargingState2.CHARGING_STATE_UNKNOWN
        }

    private fun toProtoThermalLevel(level: ThermalLevel): ThermalLevel2 =
        when (level) {
            ThermalLevel.NONE -> ThermalLevel2.THERMAL_LEVEL_NONE
            ThermalLevel.LIGHT -> ThermalLevel2.THERMAL_LEVEL_LIGHT
            ThermalLevel.MODERATE -> ThermalLevel2.THERMAL_LEVEL_MODERATE
            ThermalLevel.SEVERE -> ThermalLevel2.THERMAL_LEVEL_SEVERE
            ThermalLevel.CRITICAL -> ThermalLevel2.THERMAL_LEVEL_CRITICAL
            ThermalLevel.EMERGENCY -> ThermalLevel2.THERMAL_LEVEL_EMERGENCY
            ThermalLevel.SHUTDOWN -> ThermalLevel2.THERMAL_LEVEL_SHUTDOWN
            ThermalLevel.UNKNOWN -> ThermalLevel2.THERMAL_LEVEL_UNKNOWN
        }

    private fun pushDeviceStateUpdate() {
        // Reads the subscriber under the lock, then builds and sends outside it; with no
        // subscriber nothing is built or sent.
        val target =
            synchronized(stateLock) {
                deviceStateChannel
            } ?:
                // no subscriber, skip
                return

        val wrapper =
            DeviceStateWrapper.newDeviceStateWrapperBuilder()
                .apply { setDeviceState(currentDeviceState()) }
                .build()
        target.trySend(TypedBuffer(16, *wrapper.toByteArray()))
    }

    fun togglePause() {
        val shouldPause: Boolean
        // Decides under the lock, then releases it before calling pause() or resume(); those
        // re-check id and state in transitionWithWire, so a state change in between turns the call
        // into a logged no-op rather than a wrong transition.
        synchronized(stateLock) {
            when (_sessionState.value) {
                SessionState.RUNNING -> shouldPause = true
                SessionState.PAUSED -> shouldPause = false
                SessionState.STOPPED -> {
                    AppLogger.warning(TAG, "Cannot togglePause - session is stopped")
                    return
                }
            }
        }

        if (shouldPause) pause() else resume()
    }

    // ===== Critical state update events (Session*Event) =====

    /** Transition session from RUNNING -> PAUSED (don't disconnect). */
    fun pause() {
        // Device-initiated: sends a PauseEvent under its own buffer type, distinct from the
        // response to a client pause request, and still requires the session to be RUNNING.
        val sessionId =
                synchronized(stateLock) { activeSessionId }
                        ?: run {
                            AppLogger.warning(TAG, "Cannot pause - no active session")
                            return
                        }

        val event = PauseEvent.newBuilder().apply { setSessionId(sessionId) }.build().toByteArray()
        val wasSuccessful =
            transitionWithWire(
                sessionId,
                SessionState.RUNNING,
                SessionState.PAUSED,
                6,
                event,
            )
        if (wasSuccessful) {
            AppLogger.info(TAG, "Sent SESSION_PAUSE for session: $sessionId")
        }
    }

    /** Resume session from PAUSED -> RUNNING. */
    fun resume() {
        // Mirror of pause(): a ResumeEvent under its own type, allowed only from PAUSED.
        val sessionId =
                synchronized(stateLock) { activeSessionId }
                        ?: run {
                            AppLogger.warning(TAG, "Cannot resume - no active session")
                            return
                        }

        val event = ResumeEvent.newBuilder().apply { setSessionId(sessionId) }.build().toByteArray()
        val wasSuccessful =
            transitionWithWire(
                sessionId,
                SessionState.PAUSED,
                SessionState.RUNNING,
                7,
                event,
            )
        if (wasSuccessful) {
            AppLogger.info(TAG, "Sent SESSION_RESUME for session: $sessionId")
        }
    }

    fun stop() {
        // Needs a channel, an active id and a non-STOPPED state, so a second call, or a teardown
        // after a client stop, only logs. Called both from outside and by the teardown collector.
        // The BundleInfo is sent and the state cleared while the lock is held, so no transition
        // can slip in between.
        synchronized(stateLock) {
            val channel = currentChannel
            val sessionId = activeSessionId
            val state = _sessionState.value
            if (channel == null || sessionId == null || state == SessionState.STOPPED) {
                AppLogger.warning(TAG, "Cannot stop - no active session or channel")
                return
            }

            AppLogger.info(TAG, "User-initiated stop: $state -> STOPPED")

            // Build response
            val protoMsgBytes =
                    BundleInfo.newBuilder().apply { setSessionId(sessionId) }.build().toByteArray()

            // Send response
            channel.trySend(TypedBuffer(5, *protoMsgBytes))

            _sessionState.value = SessionState.STOPPED
            activeSessionId = null
            AppLogger.info(TAG, "Sent SESSION_STOP (user-initiated) for session: $sessionId")
        }
    }

    fun sendSessionInput(source: InputSource, gesture: InputGesture, actuator: InputActuator) {
        val channel =
            synchronized(stateLock) {
                val current = currentChannel
                // Input is allowed while RUNNING or PAUSED; the channel is captured under the lock
                // and used after it is released.
                if (current == null || _sessionState.value == SessionState.STOPPED) {
                    AppLogger.warning(
                        TAG,
                        "Cannot send session input - no active session or channel",
                    )
                    return
                }
                current
            }

        val sessionInput =
            SessionInput.newBuilder()
                .apply {
                    setSource(source)
                    setGesture(gesture)
                    setActuator(actuator)
                    // Wall-clock time in milliseconds from the epoch.
                    setTimestamp(System.currentTimeMillis())
                }
                .build()
                .toByteArray()

        channel.trySend(TypedBuffer(1, *sessionInput))
        AppLogger.info(TAG, "Sent SESSION_INPUT: source=$source, gesture=$gesture, actuator=$actuator")
        log(true, WearablesSDKMockServiceEventType.HANDLE_MESSAGE)
    }

    internal fun setNextStartResponseDwaCompatibility(status: DwaCompatibility) {
        nextStartResponseDwaCompatibility.set(status)
    }

    internal fun setNextStartResponseStatus(status: ResultCode) {
        nextStartResponseStatus.set(status)
    }

    /**
     * Checks in order that the id matches the active one, that the state equals requiredState, and
     * that a channel is connected; the first failure returns false, and a missing channel returns
     * without logging. E.g. with "s1" RUNNING, pause() sends type 6 and sets PAUSED; a second
     * pause() then fails the state check and sends nothing.
     */
    private fun transitionWithWire(
        sessionId: String,
        requiredState: SessionState,
        newState: SessionState,
        messageType: Int,
        wire: ByteArray,
    ): Boolean {
        synchronized(stateLock) {
            if (activeSessionId != sessionId) {
                val internalError = "Session ID mismatch: $sessionId != $activeSessionId"
                AppLogger.warning(TAG, internalError)
                log(
                    false,
                    WearablesSDKMockServiceEventType.HANDLE_MESSAGE,
                    DatErrorAnalytics.fromDatError(MockDeviceError.REMOTE_SESSION_ID_MISMATCH)
                        .withInternalError(internalError),
                    internalError,
                )
                return false
            }

            if (_sessionState.value != requiredState) {
                AppLogger.warning(
                    TAG,
                    "Cannot transition from ${_sessionState.value} (expected $requiredState)",
                )
                return false
            }

            val channel = currentChannel ?: return false

            // The send and the state change both happen while holding the lock, so no other lock
            // holder runs between them.
            channel.trySend(TypedBuffer(messageType, *wire))
            _sessionState.value = newState
            return true
        }
    }

    companion object {
        private const val TAG = "RemoteSessionMockService"
        // Version code reported together with the mock DWA version name.
        private const val MOCK_DWA_VERSION_CODE = 1L

        /**
         * split on "1" gives ["1"] and passes; "1." gives ["1", ""] and fails because the empty
         * segment is not an integer.
         */
        private fun String.isNumericDottedVersion(): Boolean =
            isNotBlank() && split(".").all { it.toIntOrNull() != null }
    }
}
