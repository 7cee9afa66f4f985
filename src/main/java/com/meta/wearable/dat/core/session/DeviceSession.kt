/*
 * Runs one device's session as a state machine (IDLE, STARTING, STARTED or PAUSED, STOPPING,
 * STOPPED), published through a StateFlow, with errors published through a SharedFlow. start()
 * runs pre-flight checks under the lock and then launches connectToDevice, which gets a
 * SessionHandle from the SessionManager and starts collectors for the handle's state, the handle's
 * errors and the device's thermal level. Every way of ending the session goes through
 * beginStopLocked while holding the lock, then finishStop after releasing it: user stop, external
 * termination, a STOPPED state from the handle, thermal shutdown and a failed start. Capabilities
 * are stored by KClass, and factories create them only while the session is STARTED. Nothing sets
 * the state back to IDLE, so each instance can be started at most once.
 */
package com.meta.wearable.dat.core.session

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.session.ConnectionTelemetry
import com.meta.wearable.dat.core.internal.session.DwaCapabilityChannel
import com.meta.wearable.dat.core.internal.session.DwaHeartbeatMonitor
import com.meta.wearable.dat.core.internal.session.SessionError
import com.meta.wearable.dat.core.internal.session.SessionHandle
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.internal.session.logSessionError
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.ThermalLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import logging.AppLogger
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import kotlin.reflect.KClass

/** Represents a live DAT session with a device. Manages device connectivity and capabilities. */
class DeviceSession internal constructor(
    private val device: DeviceIdentifier,
    private val sessionId: String,
    private val coroutineScope: CoroutineScope,
    private val sessionManager: SessionManager,
    private val onStopped: (DeviceIdentifier) -> Unit,
    private val connectionTelemetry: ConnectionTelemetry = ConnectionTelemetry(device),
    private val deviceInfo: StateFlow<Device> = MutableStateFlow(Device("")),
) {

  /**
   * Fills in a random UUID as the session ID and an application scope on the io dispatcher, then
   * delegates to the primary constructor.
   */
  internal constructor(
      device: DeviceIdentifier,
      sessionManager: SessionManager,
      onStopped: (DeviceIdentifier) -> Unit,
      connectionTelemetry: ConnectionTelemetry = ConnectionTelemetry(device),
      deviceInfo: StateFlow<Device> = MutableStateFlow(Device("")),
  ) : this(
      device,
      UUID.randomUUID().toString(),
      WearableCoroutineScopes.applicationScope(WearableDispatchers.io()),
      sessionManager,
      onStopped,
      connectionTelemetry,
      deviceInfo,
  )

  /**
   * Runs on the session scope, receives heartbeats through the callback that connectToDevice
   * passes to startSession, and is stopped first in beginStopLocked.
   */
  private val heartbeatMonitor = DwaHeartbeatMonitor(coroutineScope)

  /**
   * Only start() moves the state out of IDLE, and no code path returns it to IDLE.
   */
  private val _state = MutableStateFlow(DeviceSessionState.IDLE)
  val state: StateFlow<DeviceSessionState> = _state.asStateFlow()

  /**
   * With replay 0, errors emitted while nobody is collecting are lost. With 16 buffer slots and
   * DROP_OLDEST, tryEmit never fails or suspends: if a slow collector has 17 unread errors, the
   * oldest one is discarded.
   */
  private val _errors =
      MutableSharedFlow<DeviceSessionError>(
          replay = 0,
          extraBufferCapacity = 16,
          onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST,
      )
  val errors: SharedFlow<DeviceSessionError> = _errors.asSharedFlow()

  // Mutable session handle - set when session succeeds
  private var sessionHandle: SessionHandle? = null
  /**
   * These jobs hold the state, error and thermal collectors; beginStopLocked cancels each one and
   * sets it to null.
   */
  private var sessionStateJob: Job? = null
  private var sessionErrorJob: Job? = null
  private var deviceStateJob: Job? = null
  /**
   * Guards state transitions, the capabilities map, sessionHandle, the job fields and
   * hasTerminalChannelError; JVM monitors are reentrant, so nested synchronized calls on the same
   * thread do not block.
   */
  private val lock = Any()

  /**
   * Every value is Closeable, so stop can close it; beginStopLocked empties the map, and
   * finishStop closes the entries after the lock is released.
   */
  private val capabilities = mutableMapOf<KClass<*>, Closeable>()

  /**
   * Maps a capability type to the factory used by addCapabilityByType; it is filled only by
   * registerCapabilityFactory.
   */
  private val capabilityFactories = mutableMapOf<KClass<*>, CapabilityFactory<*, *>>()

  /** Tracks if a terminal channel error has occurred, to suppress subsequent lifecycle errors. */
  private var hasTerminalChannelError = false

  internal fun getSessionId(): String = sessionId

  fun getDeviceInfo(): StateFlow<Device> = deviceInfo

  internal fun getDevice(): DeviceIdentifier = device

  internal fun getSessionManager(): SessionManager = sessionManager

  internal fun getHeartbeatMonitor(): DwaHeartbeatMonitor = heartbeatMonitor

  /**
   * Registers a capability factory used by [addCapabilityByType]. Only the first factory registered
   * per type is kept.
   */
  internal fun <T : Any> registerCapabilityFactory(
      type: KClass<*>,
      factory: CapabilityFactory<*, T>,
  ) {
    // This check-then-put means a second registration for a type that already has a factory is
    // silently ignored.
    if (capabilityFactories[type] == null) {
      capabilityFactories[type] = factory
    }
  }

  /** Starts the device session. Returns immediately - use [state] to monitor the outcome. */
  fun start() {
    // The check and the move to STARTING happen in the same locked block, so when start() is
    // called concurrently only one call proceeds and the others log and return.
    synchronized(lock) {
      if (_state.value != DeviceSessionState.IDLE) {
        AppLogger.d(TAG, "start() called in state ${_state.value}, ignoring")
        return
      }

      // Closes the STOP flow as cancelled and opens CONNECT, so a pre-flight failure below is
      // recorded against CONNECT.
      connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.STOP)
      connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.CONNECT)
      // On pre-flight failure the state stays IDLE, so a later start() call can try again.
      connectPreflightFailureReason()?.let { reason ->
        AppLogger.w(TAG, "start() pre-flight failed for device $device: $reason")
        connectionTelemetry.flowDidFail(ConnectionTelemetry.Flow.CONNECT, reason)
        _errors.tryEmit(DeviceSessionError.NO_ELIGIBLE_DEVICE)
        return
      }

      AppLogger.d(TAG, "Starting session for device $device")
      _state.value = DeviceSessionState.STARTING
    }

    // Launched outside the lock because connectToDevice calls startSession synchronously; the
    // state stays STARTING until the handle reports STARTED.
    coroutineScope.launch { connectToDevice() }
  }

  /** Returns a non-null reason if "connect" is known to fail before startSession. */
  private fun connectPreflightFailureReason(): String? {
    // The local device shadows the property with its metadata. Checks run in order and the first
    // failure wins: missing metadata gives "no_device", then compatibility is checked, then link
    // state. A compatible but unlinked device returns "device_disconnected".
    val device = sessionManager.getDeviceMetadata(device) ?: return "no_device"
    if (device.compatibility != DeviceCompatibility.COMPATIBLE) return "incompatible_device"
    if (device.linkState != LinkState.CONNECTED) return "device_disconnected"
    return null
  }

  /** Stops the device session and cleans up resources. */
  fun stop() {
    // The state teardown runs under the lock, while capability close() calls and the handle stop
    // run afterwards in finishStop, so slow close calls do not hold the lock.
    val pendingStop =
        synchronized(lock) {
          // Calling stop() again is a no-op, but calling it in IDLE still runs the full teardown
          // and ends in STOPPED.
          if (_state.value == DeviceSessionState.STOPPED || _state.value == DeviceSessionState.STOPPING)
          {
            AppLogger.d(TAG, "stop() called in state ${_state.value}, ignoring")
            return
          }
          AppLogger.d(TAG, "Stopping session for device $device")
          connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.CONNECT)
          connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.STOP)
          beginStopLocked()
        }
    finishStop(pendingStop)
  }

  /**
   * Callers must hold the lock and must pass the returned capabilities and handle to finishStop
   * once the lock is released; otherwise nothing gets closed.
   */
  private fun beginStopLocked(): Pair<List<Closeable>, SessionHandle?> {
    // Mark STOPPING before tearing down collaborators
    _state.value = DeviceSessionState.STOPPING

    // The heartbeat monitor is stopped before the state collectors are cancelled and before any
    // capability is closed.
    heartbeatMonitor.stop()

    // Collect all Closeable capabilities from the registry and clear it
    val capabilitiesToClose = capabilities.values.toList()
    capabilities.clear()
    if (capabilitiesToClose.isNotEmpty()) {
      connectionTelemetry.markFlowPoint(ConnectionTelemetry.Flow.STOP, "stop_capabilities")
    }

    // Cancelling the collectors before setting STOPPED means the teardown's own state changes are
    // not handled again as new events.
    sessionStateJob?.cancel()
    sessionStateJob = null
    sessionErrorJob?.cancel()
    sessionErrorJob = null
    deviceStateJob?.cancel()
    deviceStateJob = null

    // Capture session handle for stopping
    val handleToStop = sessionHandle
    sessionHandle = null

    // Notify the owner that this session stopped
    onStopped(device)

    // The terminal flag is reset together with the move to STOPPED.
    _state.value = DeviceSessionState.STOPPED
    hasTerminalChannelError = false
    connectionTelemetry.flowDidSucceed(ConnectionTelemetry.Flow.STOP)

    // Cancel the coroutine scope to stop all coroutines
    coroutineScope.cancel()
    // Cancelling the scope does not interrupt the caller even when the caller is one of its own
    // collectors, because cancellation only takes effect at suspension points, so the collector's
    // following finishStop call still runs.
    return capabilitiesToClose to handleToStop
  }

  /**
   * Closes capabilities in registry order, logging and continuing past each exception, so one
   * failing close() does not skip the remaining capabilities or the handle stop.
   */
  private fun finishStop(pendingStop: Pair<List<Closeable>, SessionHandle?>) {
    val (capabilitiesToClose, handleToStop) = pendingStop

    capabilitiesToClose.forEach { capability ->
      try {
        capability.close()
      } catch (e: Exception) {
        AppLogger.e(TAG, "Error closing capability: ${e.message}")
      }
    }

    handleToStop?.stop()
  }

  /**
   * Handles an externally-initiated termination of the underlying [SessionHandle]. Unlike [stop],
   * which is user-initiated, this emits [DeviceSessionError.SESSION_ENDED_BY_DEVICE] unless a
   * terminal channel error was already reported.
   *
   * Idempotent: bails early if we're already stopping or stopped.
   */
  private fun handleExternalTermination() {
    // This is passed to startSession as its termination callback; the state check and
    // beginStopLocked share one locked block, so when it races stop() or a STOPPED state only one
    // of them emits and tears down.
    val pendingStop =
        synchronized(lock) {
          if (_state.value == DeviceSessionState.STOPPED ||
              _state.value == DeviceSessionState.STOPPING)
            return
          AppLogger.d(TAG, "Session externally terminated for device $device")
          // Emit device-specific disconnect error unless a channel error is already terminal.
          if (!hasTerminalChannelError) {
            _errors.tryEmit(DeviceSessionError.SESSION_ENDED_BY_DEVICE)
          }
          beginStopLocked()
        }
    finishStop(pendingStop)
  }

  /**
   * Called when the underlying session reconnects; lets each [Capability] restore its state via
   * [Capability.onSessionReconnected].
   */
  private fun handleSessionReconnected() {
    // Copies the capabilities under the lock and calls onSessionReconnected outside it; only
    // entries that are also Capability are included, and nothing happens unless the state is
    // STARTED, so a PAUSED session skips restoration.
    val restorableCapabilities =
        synchronized(lock) {
          if (_state.value != DeviceSessionState.STARTED) return
          capabilities.values.filterIsInstance<Capability>().toList()
        }

    restorableCapabilities.forEach { capability ->
      try {
        capability.onSessionReconnected()
      } catch (e: Exception) {
        AppLogger.e(TAG, "Failed to restore capability after session reconnect", e)
      }
    }
  }

  /**
   * Translates the handle's state stream into the public state under guards: STARTED moves
   * STARTING or PAUSED to STARTED, PAUSED moves only STARTED to PAUSED, and a real STOPPED tears
   * the session down. For example, the stream STOPPED, STARTED, PAUSED, STARTED leaves the public
   * state STARTED and ignores the first STOPPED.
   */
  private fun monitorSessionState(handle: SessionHandle) {
    sessionStateJob =
        coroutineScope.launch {
          // Skip the initial STOPPED state emitted before the session is established
          var hasSeenNonStoppedState = false

          handle.state.collect { sessionState ->
            AppLogger.d(TAG, "Internal session state changed to: $sessionState")

            val pendingStop: Pair<List<Closeable>, SessionHandle?>? =
                synchronized(lock) {
                  // Only the STOPPED branch can produce a teardown result; every other branch
                  // yields null.
                  when (sessionState) {
                    DeviceSessionState.STARTED -> {
                      hasSeenNonStoppedState = true
                      // Clearing the flag on every STARTED means a disconnect after a recovered
                      // channel error reports DEVICE_DISCONNECTED again.
                      hasTerminalChannelError = false
                      // This runs on every STARTED emission, including a resume from PAUSED.
                      connectionTelemetry.flowDidSucceed(ConnectionTelemetry.Flow.CONNECT)
                      // Only update to STARTED if we're either starting or resuming from pause
                      if (
                          _state.value == DeviceSessionState.STARTING ||
                              _state.value == DeviceSessionState.PAUSED
                      ) {
                        // A STARTED emission that arrives while the state is STOPPING or STOPPED
                        // leaves the state unchanged.
                        _state.value = DeviceSessionState.STARTED
                      }
                      null
                    }

                    DeviceSessionState.PAUSED -> {
                      hasSeenNonStoppedState = true
                      // Only update to PAUSED if we're currently STARTED
                      if (_state.value == DeviceSessionState.STARTED) {
                        _state.value = DeviceSessionState.PAUSED
                      }
                      null
                    }

                    DeviceSessionState.STOPPED -> {
                      // Ignore initial STOPPED state before we've seen a real state
                      if (!hasSeenNonStoppedState) {
                        AppLogger.d(
                            TAG,
                            "Ignoring initial STOPPED state before session is established",
                        )
                        // Because synchronized is inline, return@collect skips only this emission
                        // and releases the lock.
                        return@collect
                      }
                      // Session stopped by the device or by an internal error
                      if (_state.value != DeviceSessionState.STOPPED &&
                          _state.value != DeviceSessionState.STOPPING) {
                        // Emit device-specific disconnect error unless a channel error is
                        // already terminal.
                        if (!hasTerminalChannelError) {
                          _errors.tryEmit(DeviceSessionError.DEVICE_DISCONNECTED)
                        }
                        // The teardown result becomes pendingStop, and finishStop runs it after
                        // the lock is released.
                        beginStopLocked()
                      } else {
                        null
                      }
                    }

                    // These states never change the public state.
                    DeviceSessionState.STARTING,
                    DeviceSessionState.STOPPING,
                    DeviceSessionState.IDLE -> {
                      // Ignore intermediate or initial states
                      null
                    }
                  }
                }
            // Runs outside the lock so that close() calls and the handle stop do not block other
            // callers.
            pendingStop?.let(::finishStop)
          }
        }
  }

  /** Forwards thermal level changes of the device to [handleThermalLevel]. */
  private fun monitorDeviceState() {
    // A StateFlow emits its current value first, so the initial thermal level is handled at once.
    // distinctUntilChanged drops repeats, so CRITICAL, CRITICAL, EMERGENCY reaches
    // handleThermalLevel as CRITICAL then EMERGENCY.
    deviceStateJob =
        coroutineScope.launch {
          deviceInfo
              .map { it.thermalLevel }
              .distinctUntilChanged()
              .collect { level -> handleThermalLevel(level) }
        }
  }

  /**
   * Returns null when nothing is registered for the type; because of erasure the cast to T is
   * unchecked, so the entry's class is not verified here.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun <T : Any> getCapability(type: KClass<T>): T? =
      synchronized(lock) { capabilities[type] as? T }

  /** Registers a capability with lifecycle management. */
  internal fun addCapability(type: KClass<*>, capability: Closeable) {
    // Ignores session state and replaces any existing entry for the type without closing it.
    synchronized(lock) { capabilities[type] = capability }
  }

  /**
   * The !! turns a null result from the session manager into a NullPointerException for the
   * caller.
   */
  internal fun getOrCreateDwaChannel(): DwaCapabilityChannel =
      sessionManager.getOrCreateDwaChannel(device)!!

  /** Removes capability from registry without closing it. */
  internal fun removeCapability(type: KClass<*>) {
    // Removing a type that is not present does nothing, and the caller remains responsible for
    // closing the removed object.
    synchronized(lock) { capabilities.remove(type) }
  }

  /**
   * Adds capability of the given type by creating it via registered factory, and returns the capability.
   */
  @Suppress("UNCHECKED_CAST")
  internal fun <T : Any> addCapabilityByType(type: KClass<*>, config: Any): DatResult<T, DeviceSessionError> {
    // Checks run in order: STOPPED gives SESSION_ALREADY_STOPPED, IDLE gives SESSION_IDLE, and any
    // other non-STARTED state also gives SESSION_ALREADY_STOPPED. For example, a call during
    // STARTING or PAUSED returns SESSION_ALREADY_STOPPED.
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }
      if (_state.value != DeviceSessionState.STARTED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      // A duplicate add is rejected and the existing capability is left in place.
      if (capabilities.containsKey(type)) {
        return DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
      }

      // A type with no registered factory is reported as UNEXPECTED_ERROR.
      val factory =
          capabilityFactories[type]
              ?: return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)

      val factoryToUse = factory as CapabilityFactory<Any, T>

      // create runs while holding the lock and receives this session; because the lock is
      // reentrant, the factory can call getCapability or addCapability on the same thread.
      val capability = factoryToUse.create(this, config)
      // An object that is not Closeable is neither registered nor returned, since stop could not
      // close it.
      val closeable = capability as? Closeable
      if (closeable == null) {
        AppLogger.e(
            TAG,
            "Factory produced a capability without terminal lifecycle support: $type",
        )
        return DatResult.failure(DeviceSessionError.UNEXPECTED_ERROR)
      }
      // Registering the object here is what lets stop close it later.
      capabilities[type] = closeable

      return DatResult.success(capability)
    }
  }

  /**
   * Removes and closes capability of given type.
   */
  @Throws(IOException::class)
  internal fun <T : Any> removeCapabilityByType(type: KClass<*>): DatResult<Unit, DeviceSessionError> {
    // Unlike adding, removal is allowed in STARTING, PAUSED and STOPPING. close() runs after the
    // lock is released, and an IOException reaches the caller after the entry is already gone from
    // the map.
    val capabilityToClose: Closeable
    synchronized(lock) {
      if (_state.value == DeviceSessionState.STOPPED) {
        return DatResult.failure(DeviceSessionError.SESSION_ALREADY_STOPPED)
      }
      if (_state.value == DeviceSessionState.IDLE) {
        return DatResult.failure(DeviceSessionError.SESSION_IDLE)
      }
      capabilityToClose =
          capabilities[type]
              ?: return DatResult.failure(DeviceSessionError.CAPABILITY_NOT_FOUND)
      capabilities.remove(type)
    }
    capabilityToClose.close()

    return DatResult.success(Unit)
  }

  /**
   * Thresholds are compared from the highest level down, so each level maps to exactly one
   * outcome: SHUTDOWN or above emits THERMAL_EMERGENCY and stops, EMERGENCY only emits
   * THERMAL_EMERGENCY, CRITICAL emits THERMAL_CRITICAL, and lower levels do nothing. For example,
   * EMERGENCY fails the first test and matches the second.
   */
  private fun handleThermalLevel(newLevel: ThermalLevel) {
    val pendingStop: Pair<List<Closeable>, SessionHandle?>?
    synchronized(lock) {
      if (
          _state.value == DeviceSessionState.STOPPED ||
              _state.value == DeviceSessionState.STOPPING
      ) {
        return
      }
      when {
        // Each branch assigns pendingStop exactly once, so the val is definitely assigned before
        // it is used after the lock.
        newLevel >= ThermalLevel.SHUTDOWN -> {
          AppLogger.w(TAG, "Thermal shutdown for $device → stopping session")
          _errors.tryEmit(DeviceSessionError.THERMAL_EMERGENCY)
          connectionTelemetry.flowDidCancel(ConnectionTelemetry.Flow.CONNECT)
          connectionTelemetry.flowDidBegin(ConnectionTelemetry.Flow.STOP)
          pendingStop = beginStopLocked()
        }
        newLevel >= ThermalLevel.EMERGENCY -> {
          _errors.tryEmit(DeviceSessionError.THERMAL_EMERGENCY)
          pendingStop = null
        }
        newLevel >= ThermalLevel.CRITICAL -> {
          _errors.tryEmit(DeviceSessionError.THERMAL_CRITICAL)
          pendingStop = null
        }
        else -> pendingStop = null
      }
    }
    pendingStop?.let(::finishStop)
  }

  /**
   * For each handle error, this sets the terminal flag when the error is terminal, emits the
   * public error, logs analytics with the state at that moment, and reports a telemetry failure
   * when one applies. The flag is set before emitting, so a STOPPED state or termination that
   * follows does not add DEVICE_DISCONNECTED or SESSION_ENDED_BY_DEVICE.
   */
  private fun monitorDeviceSessionErrors(handle: SessionHandle) {
    sessionErrorJob =
        coroutineScope.launch {
          handle.errors.collect { error ->
            AppLogger.d(TAG, "Session error received from DATSession: $error")

            val publicError = mapToPublicError(error)

            // For example, START_ERROR_UNAUTHORIZED is terminal: it is emitted as
            // CAPABILITY_DENIED, and a later STOPPED from the handle emits no second error.
            if (isTerminalChannelError(error)) {
              synchronized(lock) { hasTerminalChannelError = true }
            }

            // Emit public error to observers
            _errors.tryEmit(publicError)

            // Log channel error as analytics event (device session context)
            logSessionError(
                device,
                sessionId,
                _state.value,
                DatErrorAnalytics.fromDatError(publicError)
                    .withInternalError("Session channel error: $error"),
            )

            // If connecting, a channel error is a failure
            connectionFailureFor(error)?.let { (flow, reason) ->
              connectionTelemetry.flowDidFail(flow, reason)
            }
          }
        }
  }

  /**
   * This when has no else, so adding a SessionError value fails to compile until it is mapped
   * here.
   */
  private fun mapToPublicError(error: SessionError): DeviceSessionError =
      when (error) {
        SessionError.START_ERROR_GENERIC -> DeviceSessionError.UNEXPECTED_ERROR
        SessionError.START_ERROR_UNAUTHORIZED -> DeviceSessionError.CAPABILITY_DENIED
        SessionError.START_ERROR_DEVICE_UNAVAILABLE ->
            DeviceSessionError.NO_ELIGIBLE_DEVICE

        // A stop, pause or resume that finds the session unavailable is reported as the device
        // ending the session.
        SessionError.STOP_ERROR_SESSION_UNAVAILABLE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE ->
            DeviceSessionError.SESSION_ENDED_BY_DEVICE
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED

        SessionError.START_ERROR_DWA_UNAVAILABLE ->
            DeviceSessionError.DWA_UNAVAILABLE

        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE ->
            DeviceSessionError.DWA_OUT_OF_STU_RANGE

        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION ->
            DeviceSessionError.INSUFFICIENT_SDK_VERSION

        SessionError.STOP_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE -> DeviceSessionError.UNEXPECTED_ERROR
      }

  /**
   * Pause, resume and DWA out-of-range errors are non-terminal; every other value, including any
   * added later, counts as terminal because of the else branch.
   */
  private fun isTerminalChannelError(error: SessionError): Boolean =
      when (error) {
        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE,
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> false

        else -> true
      }

  /**
   * START errors fail the CONNECT flow and STOP errors fail the STOP flow; pause, resume and DWA
   * range errors return null and record no telemetry.
   */
  private fun connectionFailureFor(error: SessionError): Pair<ConnectionTelemetry.Flow, String>? =
      when (error) {
        SessionError.START_ERROR_GENERIC ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_generic"

        SessionError.START_ERROR_UNAUTHORIZED ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_unauthorized"

        SessionError.START_ERROR_DEVICE_UNAVAILABLE ->
            ConnectionTelemetry.Flow.CONNECT to "start_error_device_unavailable"
        SessionError.START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED ->
            ConnectionTelemetry.Flow.CONNECT to "dat_app_update_required"

        SessionError.START_ERROR_DWA_UNAVAILABLE ->
            ConnectionTelemetry.Flow.CONNECT to "dwa_unavailable"

        SessionError.START_ERROR_INSUFFICIENT_SDK_VERSION ->
            ConnectionTelemetry.Flow.CONNECT to "insufficient_sdk_version"
        SessionError.STOP_ERROR_GENERIC ->
            ConnectionTelemetry.Flow.STOP to "stop_error_generic"

        SessionError.STOP_ERROR_SESSION_UNAVAILABLE ->
            ConnectionTelemetry.Flow.STOP to "stop_error_session_unavailable"

        SessionError.PAUSE_ERROR_GENERIC,
        SessionError.PAUSE_ERROR_INVALID_STATE,
        SessionError.PAUSE_ERROR_SESSION_UNAVAILABLE,
        SessionError.RESUME_ERROR_GENERIC,
        SessionError.RESUME_ERROR_INVALID_STATE,
        SessionError.DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
        SessionError.RESUME_ERROR_SESSION_UNAVAILABLE -> null
      }

  /**
   * Starting the thermal collector before startSession means a SHUTDOWN level during startup can
   * stop the session, and the new handle is then discarded below.
   */
  private fun connectToDevice() {
    synchronized(lock) {
      // Only monitor device state while the session is not being stopped
      if (_state.value != DeviceSessionState.STOPPED &&
          _state.value != DeviceSessionState.STOPPING) {
        monitorDeviceState()
      }
    }
    try {
      // Called outside the lock; it receives the external termination callback and a callback that
      // forwards heartbeats to the monitor.
      val newHandle =
          sessionManager.startSession(
              device,
              ::handleExternalTermination,
              { heartbeatEvent ->
                getHeartbeatMonitor().onHeartbeatReceived(heartbeatEvent)
              },
          )

      // Hold lock so stop() cannot run between startSession() and registering the handle
      synchronized(lock) {
        // If the session was stopped during startSession, the new handle is stopped here and no
        // collectors are started.
        if (
            _state.value == DeviceSessionState.STOPPED ||
                _state.value == DeviceSessionState.STOPPING
        ) {
          // Session was stopped while starting; discard the new handle
          newHandle.stop()
          return
        }

        sessionHandle = newHandle
        // The handle and its reconnect handler are registered in the same locked block that
        // checked for a stop.
        sessionManager.registerReconnectHandler(device, newHandle, ::handleSessionReconnected)
      }

      // Monitor session state changes from DATSession
      monitorSessionState(newHandle)
      // Monitor session error changes from DATSession
      monitorDeviceSessionErrors(newHandle)
    } catch (e: Exception) {
      // The error emission and CONNECT failure happen before the state check, so they are reported
      // even when stop() has already run.
      AppLogger.e(TAG, "Failed to start session for device $device: ${e.message}")
      _errors.tryEmit(DeviceSessionError.UNEXPECTED_ERROR)

      // If connecting fails, mark failure, clean up effects
      connectionTelemetry.flowDidFail(ConnectionTelemetry.Flow.CONNECT, "start_error_generic")

      // Any exception from startSession() or registration ends in a full stop unless stop() already
      // ran, so a failed start leaves the session STOPPED, not STARTING.
      val pendingStop =
          synchronized(lock) {
            if (
                _state.value == DeviceSessionState.STOPPED ||
                    _state.value == DeviceSessionState.STOPPING
            ) {
              return
            }
            beginStopLocked()
          }
      finishStop(pendingStop)
    }
  }

  /**
   * TAG prefixes every log line written by this class.
   */
  companion object {
    private const val TAG = "DAT:CORE:DeviceSession"
  }
}
