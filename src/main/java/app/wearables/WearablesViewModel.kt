/*
 * Holds the wearables UI state as a StateFlow and drives registration, camera permission and error
 * reporting. Collectors write into state, deviceJobs and deviceCompatibilities. connect sets
 * isRegistrationPending, and the registration-state collector turns a REGISTERED arrival into
 * shouldRequestCameraPermission. requestCameraPermission then runs once and clears both flags.
 * Errors get rising ids, so the UI can consume one with consumeEvent without dropping a newer one.
 */
package app.wearables

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.selector.DeviceSelectorInitializer
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

class WearablesViewModel(application: Application) : AndroidViewModel(application), app.result.ResultHandler {
  var registrationJob: Job? = null
  /** Set once the glasses status collectors have been started for this view model. */
  var monitoringStarted: Boolean = false
  var isConnecting: Boolean = false
  /**
   * connect sets this before registration starts. Together with REGISTERED, it makes the state
   * collector ask for camera permission.
   */
  var isRegistrationPending: Boolean = false
  private var errorCounter: Long = 0
  val state = MutableStateFlow(
      WearablesUiState(
          registrationState = RegistrationState.UNAVAILABLE,
          devices = persistentListOf(),
          recentError = null,
      ),
  )
  val uiState: StateFlow<WearablesUiState> = state.asStateFlow()
  /**
   * The selector is built on the first read of value, for example by ActiveDeviceCollector.
   */
  val deviceSelector: Lazy<DeviceSelector> = lazy { DeviceSelectorInitializer(16).invoke() }
  /**
   * Keyed by device, this map is reconciled by WearablesStateCollector and cancelled in onCleared.
   */
  val deviceJobs = LinkedHashMap<DeviceIdentifier, Job>()
  val deviceCompatibilities = LinkedHashMap<DeviceIdentifier, DeviceCompatibility>()

  suspend fun requestCameraPermission(requestPermission: suspend (Permission) -> PermissionStatus) {
    // The request runs only after a REGISTERED arrival, or connect on an already registered
    // device, has set the flag.
    if (!state.value.shouldRequestCameraPermission) {
      return
    }

    // A failed status check is treated as Denied, so the user is asked.
    val currentStatus = Wearables.checkPermissionStatus(Permission.CAMERA)
        .getOrDefault(PermissionStatus.Denied)
    val finalStatus =
        if (currentStatus == PermissionStatus.Granted) {
          currentStatus
        } else {
          // A prompt that gets no answer within 15 seconds counts as Denied.
          withTimeoutOrNull(CAMERA_PERMISSION_TIMEOUT_MS) {
            requestPermission(Permission.CAMERA)
          } ?: PermissionStatus.Denied
        }

    // Both flags clear whatever the outcome, so the request isn't repeated until connect arms it
    // again.
    isRegistrationPending = false
    state.update { it.copy(shouldRequestCameraPermission = false) }
    if (finalStatus != PermissionStatus.Granted) {
      reportError(
          "Meta AI did not finish camera approval. Force-stop Meta AI, reopen Streamwears, and tap Connect Meta Glasses again.",
      )
    }
  }

  fun reportError(error: String) {
    // Ids start at 1 and rise by one per report, so two identical messages still differ.
    errorCounter += 1
    state.update { it.copy(recentError = RecentError(errorCounter, error)) }
  }

  /** Clears the shown error once it has been shown, unless a newer one has replaced it. */
  fun consumeEvent(id: Long) {
    // If error 3 is shown and error 4 has been reported since, consumeEvent(3) leaves error 4 in
    // place.
    state.update { if (it.recentError?.id == id) it.copy(recentError = null) else it }
  }

  fun connect(activity: Activity) {
    when (state.value.registrationState) {
      // When the device is already registered, this only re-arms the camera permission request.
      RegistrationState.REGISTERED -> {
        state.update { it.copy(shouldRequestCameraPermission = true) }
      }
      // A registration already in progress is left alone.
      RegistrationState.REGISTERING -> Unit
      else -> {
        if (!state.value.canRegister) {
          reportError(
              "Meta AI is not ready to connect. Check app permissions and Meta AI, then try again.",
          )
          return
        }
        // The flag is set before starting so that the coming REGISTERED state triggers the
        // permission request.
        isRegistrationPending = true
        runCatching { Wearables.startRegistration(activity) }
            .onFailure {
              // If starting throws, the pending flag is undone and an error is reported instead.
              isRegistrationPending = false
              reportError(
                  "Could not open Meta AI. Check app permissions, Developer Mode and the Meta AI installation, then try again.",
              )
            }
      }
    }
  }

  /** MultiActionTask kind 23 (CameraPanelContent's register button): registration from the activity. */
  override fun onResult(result: b.k_2) = connect(result)

  /** Removes the app's link with the glasses through the companion app. */
  fun startUnregistration(activity: Activity?) {
    // A null activity does nothing.
    activity?.let { Wearables.startUnregistration(it) }
  }

  fun updateFirmwareRequirement() {
    // This is false when no compatibilities are tracked.
    val required =
        deviceCompatibilities.values.any { it == DeviceCompatibility.DEVICE_UPDATE_REQUIRED }
    state.update { it.copy(isFirmwareUpdateRequired = required) }
  }

  override fun onCleared() {
    // Every per-device metadata job is cancelled along with the registration job.
    deviceJobs.values.forEach { it.cancel() }
    deviceJobs.clear()
    registrationJob?.cancel()
  }

  companion object {
    private const val CAMERA_PERMISSION_TIMEOUT_MS = 15_000L
  }
}
