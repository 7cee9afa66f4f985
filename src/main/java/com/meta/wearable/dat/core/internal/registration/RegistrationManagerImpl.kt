/*
 * Tracks whether the host app is registered with Meta Wearables, runs the register and unregister
 * flows, and publishes the outcome as a state flow plus an error stream. askRegistration moves to
 * REGISTERING or UNREGISTERING, optionally attests the app, and starts an intent built by the
 * IntentLauncher. The flow then ends through the registrar's monitorState callback, a cancelled
 * activity result, a launch failure or a 30 second timeout. Every transition goes through
 * setRegistration, which logs analytics, emits errors, arms timeouts and starts or stops device
 * detection. One reentrant lock guards the mutable fields, and registrar and device monitoring
 * only exist after prepareWithContext has run.
 */
package com.meta.wearable.dat.core.internal.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEventType
import com.meta.wearable.dat.core.internal.attestation.AttestationManager
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CancellationException
import logging.AppLogger

/**
 * All constructor arguments are optional. A non-null context prepares the instance in init; a null
 * one leaves registrar, attestation and device detection unset until prepareWithContext is called.
 * An injected registrar or attestationManager is kept and not replaced during preparation.
 */
class RegistrationManagerImpl internal constructor(
    context: Context? = null,
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.main().immediate,
    registrar: ACDCSecureRegistrar? = null,
    attestationManager: AttestationManager? = null,
    internal val telemetry: RegistrationTelemetry = RegistrationTelemetry(),
) : RegistrationManager {
  companion object {
    const val TAG = "DAT:CORE:RegistrationManager"
    /**
     * The action strings only feed the warning in askRegistration, where appending "ed" gives
     * "registered" or "unregistered".
     */
    const val ACTION_REGISTER = "register"
    const val ACTION_UNREGISTER = "unregister"
    /**
     * Preferences file and key that persist the dev-mode flag from the last non-cancelled
     * registration result; prepareWithContext reads it back.
     */
    private const val PREFS_NAME = "dat_registration"
    private const val PREF_IS_DEV_MODE = "is_dev_mode"
  }

  /**
   * Active registrar: created in prepareWithContext when none was injected, swapped by attachFake
   * and put back by detachFake.
   */
  private var registrar: ACDCSecureRegistrar? = registrar

  private var attestationManager: AttestationManager? = attestationManager
  /**
   * The original* fields hold the real components while a fake is attached; a non-null
   * originalRegistrar is what attachFake and detachFake test to tell whether a fake is active.
   */
  private var originalRegistrar: ACDCSecureRegistrar? = null
  private var originalIntentLauncher: IntentLauncher? = null
  private var originalAttestationManager: AttestationManager? = null
  private var originalDevMode: Boolean = false
  /**
   * Single monitor for all mutable fields. JVM monitors are reentrant, so setRegistration can be
   * called from blocks that already hold it.
   */
  private val lock = Any()
  /**
   * Subscription returned by registrar.monitorState; it is disposed before the registrar is
   * swapped so that only one callback stays live.
   */
  private var registrarMonitor: Subscription? = null
  /**
   * SupervisorJob keeps a failure in one child, whether attestation, a timeout or availability
   * collection, from cancelling the others.
   */
  private val scope = CoroutineScope(SupervisorJob() + dispatcher)
  private var intentLauncher: IntentLauncher = IntentLauncherImpl()
  /**
   * Launcher registered on the activity's result registry for the current flow; it is unregistered
   * and cleared when its result arrives or before a new one is registered.
   */
  private var registrationLauncher: ActivityResultLauncher<Intent>? = null
  /**
   * A fresh UUID is set for each askRegistration call and attached to that flow's analytics
   * events, so start and outcome events share an id.
   */
  private var linkingFlowId: String? = null
  /**
   * Pending 30 second revert for a transient state; it is cancelled on every accepted transition.
   */
  private var stateTimeoutJob: Job? = null
  /**
   * Stays null until prepareWithContext, so a dev-mode result that arrives earlier only updates
   * the in-memory flag.
   */
  private var prefs: SharedPreferences? = null
  private var devMode: Boolean = false

  override val isDevMode: Boolean
    get() = synchronized(lock) { devMode }

  /**
   * The when covers every enum constant plus null, so a new RegistrationError constant fails
   * compilation here; null and UNKNOWN both map to "unknown".
   */
  private fun failReason(error: RegistrationError?): String =
      when (error) {
        null -> "unknown"
        RegistrationError.ALREADY_REGISTERED -> "already_registered"
        RegistrationError.ALREADY_UNREGISTERED -> "already_unregistered"
        RegistrationError.META_AI_NOT_INSTALLED -> "meta_ai_not_installed"
        RegistrationError.FAILED_TO_REGISTER -> "failed_to_register"
        RegistrationError.FAILED_TO_UNREGISTER -> "failed_to_unregister"
        RegistrationError.UNKNOWN -> "unknown"
      }

  /**
   * Maps a registration error to the appropriate state based on current device detection results.
   */
  private fun getAppropriateErrorState(error: RegistrationError?): RegistrationState {
    // The result comes from device detection alone. It is AVAILABLE only if the provider exists,
    // has been started and checkForTargetDevices finds a device; otherwise it is UNAVAILABLE, as
    // it is before prepareWithContext.
    return deviceDetectionProvider?.let { detectionProvider ->
      if (detectionProvider.isStarted && detectionProvider.checkForTargetDevices()) {
        RegistrationState.AVAILABLE
      } else {
        RegistrationState.UNAVAILABLE
      }
    } ?: RegistrationState.UNAVAILABLE
  }

  private fun launchIntent(
      activity: Activity,
      register: Boolean,
      pkgName: String,
      applicationName: String,
      metaAppId: String,
      publicKey: String,
      attestationSessionId: String?,
      certificateChain: String?,
      linkingFlowId: String?,
      usesTools: Boolean
  ) {
    // The builder returns either an intent to launch, a sign that nothing more is needed, or an
    // error.
    val registrationOutcome =
        intentLauncher.buildRegistrationIntent(
            activity,
            register,
            pkgName,
            applicationName,
            metaAppId,
            publicKey,
            attestationSessionId,
            certificateChain,
            linkingFlowId,
            usesTools)

    // On failure the state falls back through getAppropriateErrorState, the error is emitted, and
    // the flow is reported failed with its mapped reason; for example, META_AI_NOT_INSTALLED gives
    // "meta_ai_not_installed".
    registrationOutcome.fold(
        onSuccess = { registrationData ->
          when (registrationData) {
            is RegistrationData.LaunchIntent -> {
              // Only this branch starts an activity. On AlreadyHandled the state stays transient
              // until the registrar monitor or the 30 second timeout moves it.
              launchIntentForResult(activity, registrationData.intent, register)
            }
            is RegistrationData.AlreadyHandled -> {
              // Intent was already handled
            }
          }
        },
        onFailure = { error, _ ->
          val errorState = getAppropriateErrorState(error)
          setRegistration(errorState, error)
          telemetry.flowDidFail(
              if (register) RegistrationTelemetry.Flow.REGISTER
              else RegistrationTelemetry.Flow.UNREGISTER,
              failReason(error),
          )
          AppLogger.warn(TAG, "Failed to launch registration intent: $error")
        })
  }

  private fun launchIntentForResult(activity: Activity, intent: Intent, register: Boolean) {
    try {
      // ComponentActivity results go through ActivityResultRegistry.register(key, contract,
      // callback), which is not tied to a lifecycle, so this code unregisters the launcher itself.
      // Other activities use the deprecated startActivityForResult, and no result handler for that
      // path exists here.
      if (activity is ComponentActivity) {
        synchronized(lock) {
          // Registering again under the same key replaces the previous entry, so the old launcher
          // is released first and its callback cannot fire for the new flow.
          registrationLauncher?.unregister()
          registrationLauncher =
              activity.activityResultRegistry.register(
                  "dat_registration_result", ActivityResultContracts.StartActivityForResult()) {
                      result ->
                    synchronized(lock) {
                      AppLogger.debug(
                          TAG,
                          "Activity result: resultCode=${result.resultCode}, currentState=${_registrationState.value}")

                      // Any code other than RESULT_CANCELED (0) counts as completion. Only the
                      // dev-mode flag is captured and persisted here; the registrar monitor or the
                      // timeout sets the final registration state.
                      if (result.resultCode != Activity.RESULT_CANCELED) {
                        val resultDevMode = result.data?.getBooleanExtra("is_dev_mode", false) == true
                        devMode = resultDevMode
                        prefs?.edit()?.putBoolean(PREF_IS_DEV_MODE, resultDevMode)?.apply()
                        AppLogger.debug(TAG, "Captured isDevMode=$resultDevMode from registration result")
                        registrationLauncher?.unregister()
                        registrationLauncher = null
                        return@register
                      }

                      AppLogger.debug(TAG, "Registration activity was cancelled by user")

                      // A cancelled activity reverts the transient state. REGISTERING falls back
                      // to the detection-based state with FAILED_TO_REGISTER, and UNREGISTERING
                      // returns to REGISTERED with FAILED_TO_UNREGISTER. Any other state means a
                      // monitor callback or a timeout already ended the flow.
                      val currentState = _registrationState.value
                      when (currentState) {
                        RegistrationState.REGISTERING -> {
                          val error = RegistrationError.FAILED_TO_REGISTER
                          setRegistration(getAppropriateErrorState(error), error)
                          telemetry.flowDidCancel(RegistrationTelemetry.Flow.REGISTER)
                        }
                        RegistrationState.UNREGISTERING -> {
                          setRegistration(RegistrationState.REGISTERED, RegistrationError.FAILED_TO_UNREGISTER)
                          telemetry.flowDidCancel(RegistrationTelemetry.Flow.UNREGISTER)
                        }
                        else -> {
                          AppLogger.debug(TAG, "State already transitioned, no revert needed")
                        }
                      }

                      registrationLauncher?.unregister()
                      registrationLauncher = null
                    }
                  }
          // The launch happens inside the lock, so registrationLauncher cannot be replaced between
          // registering and launching.
          registrationLauncher?.launch(intent)
        }
      } else {
        // Uses request code 0. Nothing handles its result, so this flow ends only through the
        // registrar monitor or the 30 second timeout.
        @Suppress("DEPRECATION") activity.startActivityForResult(intent, 0)
      }

      // Passing 0 for both animations suppresses the window transition; this runs on both launch
      // paths.
      activity.overridePendingTransition(0, 0)
    } catch (e: Exception) {
      // Any exception while registering or starting the activity, such as a missing target
      // activity, resets the state with the error that matches the flow direction and reports the
      // flow as failed.
      AppLogger.error(TAG, "Failed to launch registration intent", e)
      val errorType =
          if (register) RegistrationError.FAILED_TO_REGISTER
          else RegistrationError.FAILED_TO_UNREGISTER
      val errorState = getAppropriateErrorState(errorType)
      setRegistration(errorState, errorType)
      telemetry.flowDidFail(
          if (register) RegistrationTelemetry.Flow.REGISTER
          else RegistrationTelemetry.Flow.UNREGISTER,
          failReason(errorType),
      )
    }
  }

  /**
   * Starts or stops device detection based on the registration state.
   *
   * For transitional states (REGISTERING/UNREGISTERING): Keeps current state (managed by
   * timeout/callback)
   * For stable states (UNAVAILABLE/AVAILABLE): Starts device detection
   * For REGISTERED state: Stops device detection (stable state)
   */
  private fun manageDeviceDetection(state: RegistrationState) {
    // This runs at the end of every accepted setRegistration, so each transition into AVAILABLE or
    // UNAVAILABLE calls start again. Without a provider nothing happens.
    deviceDetectionProvider?.let { detectionProvider ->
      when (state) {
        RegistrationState.REGISTERING, RegistrationState.UNREGISTERING -> {
          AppLogger.debug(TAG, "Keeping device detection state during transition: $state")
        }

        RegistrationState.AVAILABLE, RegistrationState.UNAVAILABLE -> {
          AppLogger.debug(TAG, "Starting device detection for state: $state")
          detectionProvider.start()
        }

        RegistrationState.REGISTERED -> {
          AppLogger.debug(TAG, "Stopping device detection - device is registered")
          detectionProvider.stop()
        }
      }
    }
  }

  /** Sets up device detection monitoring to determine target device availability. */
  private fun setupAvailabilityMonitoring() {
    deviceDetectionProvider?.let { detectionProvider ->
      AppLogger.debug(TAG, "Setting up device detection monitoring")

      // Each availability value is handled under the lock and only toggles between UNAVAILABLE and
      // AVAILABLE. Values that arrive during a flow or while registered are ignored, so the
      // registrar monitor and the flow callbacks decide those states.
      val availabilityStream = detectionProvider.deviceAvailabilityStream
      // launchIn ties the collection to scope, so it runs for as long as scope is active.
      availabilityStream
          .onEach { isAvailable ->
            synchronized(lock) {
              val currentState = _registrationState.value
              AppLogger.debug(TAG, "Availability changed to: $isAvailable, current state: $currentState")

              when (currentState) {
                RegistrationState.UNAVAILABLE -> {
                  if (isAvailable) {
                    AppLogger.debug(TAG, "Transitioning from Unavailable to Available")
                    setRegistration(RegistrationState.AVAILABLE)
                  }
                }
                RegistrationState.AVAILABLE -> {
                  if (!isAvailable) {
                    AppLogger.debug(TAG, "Transitioning from Available to Unavailable")
                    setRegistration(RegistrationState.UNAVAILABLE)
                  }
                }
                RegistrationState.REGISTERING,
                RegistrationState.REGISTERED,
                RegistrationState.UNREGISTERING -> {
                  AppLogger.debug(TAG, "Ignoring availability change while in $currentState state")
                }
              }
            }
          }
          .launchIn(scope)

      // Start device detection immediately since initial state is Unavailable
      if (registrationState.value == RegistrationState.UNAVAILABLE) {
        detectionProvider.start()
      }
    }
  }

  /**
   * The whole call runs under the lock. The register path does its attestation in a coroutine on
   * scope and re-enters the lock through setRegistration.
   */
  override fun askRegistration(activity: Activity, register: Boolean) {
    synchronized(lock) {
      val action = if (register) ACTION_REGISTER else ACTION_UNREGISTER

      if (register) {
        // The flag is cleared when registration starts so that a stale value is not reported while
        // the new result is pending; a non-cancelled activity result sets it again.
        devMode = false
      }
      val pkgName = activity.packageName
      val sdkConfig = DatConfiguration.fromContext(activity)
      val metaAppId = sdkConfig.thirdPartyWdcApplicationId
      val applicationName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
      val usesTools = sdkConfig.usesTools

      // Unregistration targets UNAVAILABLE, so an unregister from AVAILABLE still proceeds. Only a
      // state equal to the target counts as already done: register while REGISTERED yields
      // ALREADY_REGISTERED, and that state is set again with the error.
      val targetState = if (register) RegistrationState.REGISTERED else RegistrationState.UNAVAILABLE
      val transientState =
          if (register) RegistrationState.REGISTERING else RegistrationState.UNREGISTERING

      linkingFlowId = UUID.randomUUID().toString()
      val registrationStep =
          if (register) WearablesSDKRegisterEventType.STARTED_REGISTRATION
          else WearablesSDKRegisterEventType.STARTED_UNREGISTRATION

      WearablesSDKRegisterEvent(Analytics)
          .setAppLinkingFlowId(linkingFlowId)
          .setRegistrationStep(registrationStep)
          .log()

      val currentFlow =
          if (register) RegistrationTelemetry.Flow.REGISTER
          else RegistrationTelemetry.Flow.UNREGISTER
      val oppositeFlow =
          if (register) RegistrationTelemetry.Flow.UNREGISTER
          else RegistrationTelemetry.Flow.REGISTER
      // Cancelling the opposite flow first means a register request abandons any pending
      // unregister telemetry, and the reverse, before the new flow begins.
      telemetry.flowDidCancel(oppositeFlow)
      telemetry.flowDidBegin(currentFlow)

      if (registrationState.value != targetState) {
        // Entering the transient state arms the 30 second revert inside setRegistration before any
        // intent is built.
        setRegistration(transientState)
        // This uses the current registrar, which is the fake while attachFake is active; the
        // result is passed on as the public key.
        val publicKeyResult = RegistrationUtil.computePublicKeySha(registrar)

        if (register) {
          // Perform attestation asynchronously, then launch registration intent
          scope.launch {
            try {
              val attestationManager = this@RegistrationManagerImpl.attestationManager
              // With no attestation manager (none injected, construction failed, or a fake
              // attached) the pair is (null, null). A successful attestation supplies its session
              // id and certificate chain.
              val attestResult = attestationManager?.attestApplication()
              val (attestationSessionId, certificateChain) =
                  attestResult?.fold(
                      { attestationData ->
                        telemetry.markFlowPoint(
                            RegistrationTelemetry.Flow.REGISTER, "attestation_completed")
                        Pair(attestationData.attestationSessionId, attestationData.certificateChain)
                      },
                      { error, _ ->
                        AppLogger.warn(TAG, "Attestation failed: $error")
                        Pair(" ", " ")
                      },
                  ) ?: Pair(null, null)

              // Create registration intent
              launchIntent(
                  activity,
                  register,
                  pkgName,
                  applicationName,
                  metaAppId,
                  publicKeyResult,
                  attestationSessionId,
                  certificateChain,
                  linkingFlowId,
                  usesTools)
            } catch (e: Exception) {
              // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
              // registration failure.
              if (e is CancellationException) throw e
              telemetry.flowDidFail(
                  RegistrationTelemetry.Flow.REGISTER, failReason(RegistrationError.FAILED_TO_REGISTER))
              val errorState = RegistrationError.FAILED_TO_REGISTER
              setRegistration(getAppropriateErrorState(errorState), errorState)
              AppLogger.exception(TAG, e, "Registration intent failed")
            }
          }
        } else {
          // No attestation needed for unregistration
          launchIntent(
              activity,
              register,
              pkgName,
              applicationName,
              metaAppId,
              publicKeyResult,
              null,
              null,
              linkingFlowId,
              usesTools)
        }
      } else {
        AppLogger.warn(TAG, "Application is already ${action}ed with Meta Wearables")
        val error =
            if (register) RegistrationError.ALREADY_REGISTERED
            else RegistrationError.ALREADY_UNREGISTERED
        telemetry.flowDidFail(
            currentFlow, if (register) "already_registered" else "already_unregistered")
        setRegistration(targetState, error)
      }
    }
  }

  // Device detection component
  private var deviceDetectionProvider: DeviceDetectionProvider? = null

  /**
   * The state starts at UNAVAILABLE, and setupAvailabilityMonitoring relies on this to start
   * detection at once.
   */
  private val _registrationState = MutableStateFlow(RegistrationState.UNAVAILABLE)
  override val registrationState = _registrationState.asStateFlow()

  /**
   * No replay and 16 extra slots with DROP_OLDEST, so tryEmit never suspends or fails. An error
   * emitted while no collector is active is lost, and a slow collector misses the oldest errors
   * once more than 16 pile up.
   */
  private val _registrationErrors =
      MutableSharedFlow<RegistrationError>(
          extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  override val registrationErrorStream = _registrationErrors.asSharedFlow()

  /**
   * Property initializers and init blocks run in source order. This block comes after
   * deviceDetectionProvider and the state flows; placed above them, prepareWithContext would see
   * uninitialized fields.
   */
  init {
    // Prepare right away when a context is supplied
    if (context != null) {
      prepareWithContext(context)
    }
  }

  /** Internal method to attach a fake registrar and intent launcher. */
  @VisibleForTesting
  internal fun attachFake(fakeRegistrar: ACDCSecureRegistrar, fakeIntentLauncher: IntentLauncher) {
    synchronized(lock) {
      // A second attach while originalRegistrar is set is ignored, so the originals saved by the
      // first attach are kept.
      if (originalRegistrar != null) return

      originalRegistrar = this.registrar
      originalIntentLauncher = this.intentLauncher
      originalAttestationManager = this.attestationManager
      originalDevMode = this.devMode

      // The old subscription is disposed before the swap, so the real registrar's callbacks cannot
      // change state while the fake is in use.
      registrarMonitor?.dispose()
      registrarMonitor = null

      this.registrar = fakeRegistrar
      this.intentLauncher = fakeIntentLauncher
      // A null attestation manager makes askRegistration pass no attestation data.
      this.attestationManager = null
      setupRegistrarMonitoring()
    }
  }

  /** Internal method to detach fake and restore original components. */
  @VisibleForTesting
  internal fun detachFake() {
    synchronized(lock) {
      if (originalRegistrar == null) return

      registrarMonitor?.dispose()
      registrarMonitor = null

      this.registrar = originalRegistrar
      originalRegistrar = null
      originalIntentLauncher?.let { this.intentLauncher = it }
      originalIntentLauncher = null
      this.attestationManager = originalAttestationManager
      originalAttestationManager = null
      // Restores the dev-mode flag saved at attach time and discards any value captured while the
      // fake was active.
      this.devMode = originalDevMode

      // Subscribes to the restored registrar; if it is null, no monitor is set.
      setupRegistrarMonitoring()
    }
  }

  @VisibleForTesting
  internal fun isDefaultInstance(): Boolean {
    // Returns true until prepareWithContext has created the device detection provider.
    return deviceDetectionProvider == null
  }

  /**
   * Prepares the RegistrationManager with the given context for automatic device detection.
   *
   * @param context Application context for device detection operations
   */
  internal fun prepareWithContext(context: Context) {
    synchronized(lock) {
      // Preparation happens once; later calls are ignored, even with a different context.
      if (deviceDetectionProvider != null) {
        AppLogger.debug(TAG, "Already prepared")
        return
      }

      // Initialize device detection with the context
      deviceDetectionProvider = BluetoothDeviceDetectionProvider(context)

      // Create ACDC Registrar if not injected
      if (registrar == null) {
        registrar = ACDCSecureRegistrarImpl(context)
      }

      // Create AttestationManager if not injected
      if (attestationManager == null) {
        try {
          // A construction failure is logged and leaves the manager null, so registration
          // continues without attestation data.
          attestationManager = AttestationManager(context)
        } catch (e: Exception) {
          AppLogger.failure(TAG, "Failed to initialize AttestationManager: ${e.message}")
        }
      }

      prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      // Restores the flag from the last completed registration result, so isDevMode survives a
      // process restart.
      devMode = prefs?.getBoolean(PREF_IS_DEV_MODE, false) ?: false
      AppLogger.debug(TAG, "Restored isDevMode=$devMode from preferences")

      // The result is discarded here; askRegistration computes it again for each flow.
      RegistrationUtil.computePublicKeySha(registrar)

      // Availability monitoring is set up first, so detection may already be started when the
      // registrar's first callback checks isStarted.
      setupAvailabilityMonitoring()
      setupRegistrarMonitoring()
    }
  }

  /** Sets up ACDC registrar monitoring to determine REGISTERED vs AVAILABLE state. */
  private fun setupRegistrarMonitoring() {
    registrar?.let { registrar ->
      AppLogger.debug(TAG, "Setting up ACDC registrar monitoring")

      // Overwrites registrarMonitor; attachFake and detachFake dispose the previous subscription
      // before calling this.
      registrarMonitor =
          registrar.monitorState { isRegistered ->
            synchronized(lock) {
              // Every callback reports success for the flow that matches the reported status. For
              // example, isRegistered = false marks the unregister flow as succeeded, whether or
              // not one was pending.
              val flow =
                  if (isRegistered) RegistrationTelemetry.Flow.REGISTER
                  else RegistrationTelemetry.Flow.UNREGISTER
              if (isRegistered) {
                // Registrar reports the app as registered
                setRegistration(RegistrationState.REGISTERED)
              } else {
                // Device detection determines AVAILABLE vs UNAVAILABLE
                val detectionProvider = deviceDetectionProvider
                // Same rule as getAppropriateErrorState: AVAILABLE only when detection is started
                // and a target device is found.
                val stateToSet =
                    if (detectionProvider?.isStarted == true &&
                        detectionProvider.checkForTargetDevices()) {
                      RegistrationState.AVAILABLE
                    } else {
                      RegistrationState.UNAVAILABLE
                    }
                setRegistration(stateToSet)
              }
              telemetry.flowDidSucceed(flow)
            }
          }
    }
  }

  /**
   * All state changes pass through here. The same state with no error is a no-op, while a non-null
   * error always passes, so repeated failures are emitted again. An accepted change cancels the
   * pending timeout, logs an analytics step only when leaving a transient state, publishes the
   * state, emits the error, arms a timeout for transient targets and adjusts device detection.
   */
  override fun setRegistration(registrationState: RegistrationState, error: RegistrationError?) {
    AppLogger.debug(TAG, "Setting registration state to $registrationState")
    synchronized(lock) {
      val currentState = _registrationState.value
      // Allow state change if it's different OR if there's an error to emit (for retry scenarios)
      if (registrationState != currentState || error != null) {
        // Cancel any existing reset job
        stateTimeoutJob?.cancel()
        stateTimeoutJob = null

        // REGISTERING to REGISTERED without an error logs COMPLETED_REGISTRATION. REGISTERING to
        // AVAILABLE with FAILED_TO_REGISTER logs FAILED_REGISTRATION with that error attached.
        // UNREGISTERING to REGISTERED without an error logs nothing and only warns.
        val telemetryEvent: WearablesSDKRegisterEventType? =
            when (currentState) {
              RegistrationState.REGISTERING -> {
                when {
                  registrationState == RegistrationState.REGISTERED && error == null -> {
                    WearablesSDKRegisterEventType.COMPLETED_REGISTRATION
                  }
                  error != null -> {
                    WearablesSDKRegisterEventType.FAILED_REGISTRATION
                  }
                  else -> {
                    AppLogger.warn(
                        TAG,
                        "Unexpected state transition: Registering -> $registrationState without error")
                    null
                  }
                }
              }
              RegistrationState.UNREGISTERING -> {
                when {
                  error != null -> {
                    WearablesSDKRegisterEventType.FAILED_UNREGISTRATION
                  }
                  registrationState == RegistrationState.UNAVAILABLE ||
                      registrationState == RegistrationState.AVAILABLE -> {
                    WearablesSDKRegisterEventType.COMPLETED_UNREGISTRATION
                  }
                  else -> {
                    AppLogger.warn(
                        TAG,
                        "Unexpected state transition: Unregistering -> $registrationState without error")
                    null
                  }
                }
              }
              else -> null
            }
        if (telemetryEvent != null) {
          val event =
              WearablesSDKRegisterEvent(Analytics)
                  .setAppLinkingFlowId(linkingFlowId)
                  .setRegistrationStep(telemetryEvent)
          if (error != null) {
            event.setDatError(DatErrorAnalytics.fromDatError(error))
          }
          event.log()
        }

        // Set the state before launching any timeout coroutine below.
        _registrationState.value = registrationState
        // Emit error if we have one
        if (error != null) {
          // tryEmit does not suspend, so it can run while the lock is held.
          _registrationErrors.tryEmit(error)
        }

        // Add timeout for states that require reverting
        when (registrationState) {
          RegistrationState.REGISTERING -> {
            // Start timeout for registering state - after 30 seconds, revert to UNAVAILABLE
            // and emit a FAILED_TO_REGISTER error. Cancellable: setRegistration() cancels
            // stateTimeoutJob on any transition before the timeout fires.
            AppLogger.debug(
                TAG,
                "Starting timeout for registering state - will revert to unavailable after 30 seconds")
            stateTimeoutJob =
                scope.launch {
                  // The delay is 30000 ms. Because every accepted transition cancels
                  // stateTimeoutJob, this only ends if the state stayed REGISTERING; the check
                  // below covers the gap between waking up and taking the lock.
                  delay(30000)
                  synchronized(lock) {
                    AppLogger.debug(TAG, "Timeout reached - reverting from registering to unavailable")
                    // Only revert if we're still in Registering state
                    if (_registrationState.value == RegistrationState.REGISTERING) {
                      // The nested setRegistration clears stateTimeoutJob, and UNAVAILABLE arms no
                      // new timeout.
                      setRegistration(
                          RegistrationState.UNAVAILABLE, RegistrationError.FAILED_TO_REGISTER)
                      telemetry.flowDidFail(RegistrationTelemetry.Flow.REGISTER, "timeout")
                    }
                  }
                }
          }
          RegistrationState.UNREGISTERING -> {
            // Start timeout for unregistering state - after 30 seconds, revert to REGISTERED
            // and emit a FAILED_TO_UNREGISTER error. Cancellable: setRegistration() cancels
            // stateTimeoutJob on any transition before the timeout fires.
            AppLogger.debug(
                TAG,
                "Starting timeout for unregistering state - will revert to registered after 30 seconds")
            stateTimeoutJob =
                scope.launch {
                  // Same 30 second window; on expiry the app is treated as still registered,
                  // FAILED_TO_UNREGISTER is emitted, and REGISTERED arms no further timeout.
                  delay(30000)
                  synchronized(lock) {
                    AppLogger.debug(TAG, "Timeout reached - reverting from unregistering to registered")
                    if (_registrationState.value == RegistrationState.UNREGISTERING) {
                      setRegistration(
                          RegistrationState.REGISTERED, RegistrationError.FAILED_TO_UNREGISTER)
                      telemetry.flowDidFail(RegistrationTelemetry.Flow.UNREGISTER, "timeout")
                    }
                  }
                }
          }
          else -> {
            // No timeout needed for stable states
          }
        }

        // Manage device detection state based on new registration state
        manageDeviceDetection(registrationState)
      }
    } // End of synchronized block
  }
}
