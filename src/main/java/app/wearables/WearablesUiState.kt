package app.wearables

import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.collections.immutable.PersistentList

data class WearablesUiState(
    val registrationState: RegistrationState,
    val devices: PersistentList<DeviceIdentifier>,
    val recentError: RecentError?,
    val isDebugMenuVisible: Boolean = false,
    val isFirmwareUpdateRequired: Boolean = false,
    val hasActiveDevice: Boolean = false,
    val deviceName: String = "Meta glasses",
    val batteryLevel: Int? = null,
    val canRegister: Boolean = false,
    val shouldRequestCameraPermission: Boolean = false,
) {

  /**
   * UNREGISTERING still counts as registered, so the registered view stays until the state moves
   * on.
   */
  val isRegistered: Boolean =
      registrationState == RegistrationState.REGISTERED ||
          registrationState == RegistrationState.UNREGISTERING

  /**
   * Only REGISTERING counts here; REGISTERED and UNREGISTERING report false.
   */
  val isRegistering: Boolean = registrationState == RegistrationState.REGISTERING

  /** The glasses need attention before they can stream (a firmware update). */
  val hasDeviceIssue: Boolean get() = isFirmwareUpdateRequired
  // The same state under the names the glasses status card (SectionCardContent) reads.
  val connected: Boolean get() = hasActiveDevice
  val registered: Boolean get() = isRegistered
  // The flag ResponseFilterCollector (the device watch's map) hands on: the active glasses.
  val enabled: Boolean get() = hasActiveDevice
  val batteryPercent: Int? get() = batteryLevel
  // CameraPanelContent: the registration under way.
  val connecting: Boolean get() = isRegistering
  // The glasses card (d0.d_2): the subtitle it shows while the glasses are connected.
  val previewStatus: String get() = "$deviceName · Connected"
}
