/*
 * Keeps the set of wearable devices reported by a LinkedAppManager and publishes their identifiers
 * and metadata as flows. start subscribes to discovery, and deviceCallback adds or removes
 * devices; each added device gets a link lease and a link-state subscription in
 * startMonitoringDevice. On CONNECTED a DeviceStateChannel is opened and firmware info is
 * requested in the background to compute compatibility; on DISCONNECTED the channel is closed.
 * Every map is guarded by `lock`, while channel subscribe and close run outside it. attachFake and
 * detachFake swap the device source and clear all per-device state; stop tears everything down and
 * cancels the coroutine scope.
 */
package com.meta.wearable.dat.core.internal.device

import com.meta.coreux.session.proto.DeviceState
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKDeviceAnalyticsEventType
import com.meta.wearable.dat.core.internal.health.DeviceStateMapper
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.internal.types.LinkError
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.fromDeviceLinkState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * The channel factory is a constructor parameter so the code that makes each DeviceStateChannel
 * can be replaced. By default it builds a real DeviceStateChannel with the device, its identifier
 * and the state callback.
 */
class DeviceManager internal constructor(
    private val peerBuildInfoRequester: PeerBuildInfoRequester = PeerBuildInfoRequester(),
    private val dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
    private val deviceStateChannelFactory:
        (
            LinkedDevice, DeviceIdentifier, (DeviceState) -> Unit,
        ) -> DeviceStateChannel =
        { linkedDevice, deviceIdentifier, onDeviceState ->
            DeviceStateChannel(
                linkedDevice = linkedDevice,
                deviceIdentifier = deviceIdentifier,
                onDeviceState = onDeviceState,
            )
        },
) {
  private companion object {
    private const val TAG = "DAT:CORE:DeviceManager"
    private const val LINK_ATTRIBUTION = 1
  }

  // The manager currently supplying devices. It is null before start and after stop.
  private var acdc: com.meta.wearable.acdc.sdk.api.LinkedAppManager? = null
  private var devicesSubscription: Subscription? = null
  // Non-null only while a fake manager is attached. It holds the manager that detachFake puts
  // back.
  private var originalAcdc: com.meta.wearable.acdc.sdk.api.LinkedAppManager? = null
  private var stateSubscription: Subscription? = null
  // Guards every map and subscription field below. JVM monitors are reentrant, so methods that
  // take it can call each other, as the state callback does with stopMonitoringDevice.
  private val lock = Any()
  // All per-device maps are keyed by DeviceIdentifier built from metadata.deviceStableId.
  private val linkedDevices = mutableMapOf<DeviceIdentifier, LinkedDevice>()
  private val activeSubscriptions = mutableMapOf<DeviceIdentifier, Subscription>()
  private val activeLinkLeases = mutableMapOf<DeviceIdentifier, Subscription>()

  // SupervisorJob lets one failed firmware request end without cancelling the other coroutines in
  // the scope.
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  private val _devices = MutableStateFlow<Set<DeviceIdentifier>>(emptySet())
  val devices: StateFlow<Set<DeviceIdentifier>> = _devices.asStateFlow()
  // With replay 1, a new collector sees the latest update. The extra buffer and DROP_OLDEST mean
  // tryEmit never fails, but a slow collector can miss updates in between.
  private val _devicesMetadataUpdate = MutableSharedFlow<Device>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  internal val devicesMetadataUpdate: SharedFlow<Device> = _devicesMetadataUpdate
  // A public mutable map. Code in this class reads and writes it only while holding `lock`.
  val devicesMetadataMap = mutableMapOf<DeviceIdentifier, MutableStateFlow<Device>>()
  private val deviceStateChannels = mutableMapOf<DeviceIdentifier, DeviceStateChannel>()

  fun getDeviceMetadata(linkedDevice: LinkedDevice): Device? {
    synchronized(lock) {
      return devicesMetadataMap[DeviceIdentifier(linkedDevice.metadata.deviceStableId)]?.value
    }
  }

  fun getDeviceMetadata(identifier: DeviceIdentifier): Device? {
    synchronized(lock) {
      return devicesMetadataMap[identifier]?.value
    }
  }

  // The caller must hold `lock`. The channels are returned, not closed, so the caller can close
  // them after releasing the lock.
  private fun clearAllDevices(): List<DeviceStateChannel> {
    activeSubscriptions.values.forEach { it.dispose() }
    activeSubscriptions.clear()
    activeLinkLeases.values.forEach { it.dispose() }
    activeLinkLeases.clear()
    linkedDevices.clear()
    val channels = deviceStateChannels.values.toList()
    deviceStateChannels.clear()
    devicesMetadataMap.clear()
    _devices.value = emptySet()
    return channels
  }

  // Registered through monitorDevices. `paired` says whether the device is being added or
  // forgotten.
  private fun deviceCallback(device: LinkedDevice, paired: Boolean) {
    synchronized(lock) {
      AppLogger.debug(
          TAG,
          "Device callback: ${device.metadata.deviceName}, paired: $paired",
      )

      val deviceId = DeviceIdentifier(device.metadata.deviceStableId)
      // A new set is built and assigned at the end, because changing the published set in place
      // would not notify StateFlow collectors.
      val currentDevices = devices.value.toMutableSet()

      if (paired) {
        AppLogger.debug(TAG, "Adding device: $deviceId")
        // The firmware version is null here unless an earlier connection already fetched it.
        WearablesSDKDeviceAnalyticsEvent(analytics = Analytics)
            .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_DISCOVERED)
            .setDeviceIdentifier(deviceId.identifier)
            .setDeviceSocBuildVersion(devicesMetadataMap[deviceId]?.value?.firmwareInfo)
            .log()
        // An existing entry is kept so flows already handed out, for example by
        // getOrCreateDeviceInfo, stay live. Firmware info gathered earlier also survives a
        // repeated paired callback.
        if (devicesMetadataMap[deviceId] == null) {
          devicesMetadataMap[deviceId] =
              MutableStateFlow(
                  Device(
                      name = device.metadata.deviceName,
                      linkState = fromDeviceLinkState(device.getState()),
                      deviceType = mapAcdcDeviceTypeToInternal(device.metadata.deviceType),
                  ),
              )
        }
        currentDevices.add(deviceId)
        // A repeated paired callback starts monitoring again. startMonitoringDevice disposes the
        // lease and subscription it replaces.
        startMonitoringDevice(deviceId, device)
      } else {
        AppLogger.debug(TAG, "Removing device: $deviceId")
        WearablesSDKDeviceAnalyticsEvent(analytics = Analytics)
            .setEventType(WearablesSDKDeviceAnalyticsEventType.DEVICE_FORGOTTEN)
            .setDeviceIdentifier(deviceId.identifier)
            .setDeviceSocBuildVersion(devicesMetadataMap[deviceId]?.value?.firmwareInfo)
            .log()
        currentDevices.remove(deviceId)
        devicesMetadataMap.remove(deviceId)
        // This closes the device's channel and drops its lease and audit entry; the lines above
        // have already removed its metadata and identifier.
        stopMonitoringDevice(deviceId)
      }

      AppLogger.debug(TAG, "Current device count: ${currentDevices.size}")
      _devices.value = currentDevices
    }
  }

  // Applied to the extracted build number, not to the whole fingerprint.
  private fun isDevFirmwareBuild(buildNumber: String): Boolean {
    return buildNumber.startsWith("eng")
  }

  // Lowercased first, so the match ignores case.
  private fun isEmulatorBuild(socBuildInfo: String): Boolean {
    return socBuildInfo.lowercase().contains("_emu_")
  }

  private fun startMonitoringDevice(deviceIdentifier: DeviceIdentifier, device: LinkedDevice) {
    AppLogger.debug(
        TAG,
        "Starting monitoring device: $deviceIdentifier",
    )
    linkedDevices[deviceIdentifier] = device

    // Hold a link lease while the device is monitored; it is disposed on
    // stopMonitoringDevice/stop.
    val linkLease =
        LeaseAuditTracker.trackedCreateLinkLease(
            device,
            0,
            LINK_ATTRIBUTION,
            "DeviceManager.persistentLow",
        ) { state ->
          AppLogger.debug(
              TAG,
              "Device monitoring link lease state changed: $state",
          )
        }
    // put returns the lease it replaced, and that lease is disposed so repeated monitoring does
    // not leave extra leases open.
    activeLinkLeases.put(deviceIdentifier, linkLease)?.dispose()

    val subscription =
        device.monitorState(
                { linkState, reason ->
                  // Channels are subscribed and closed outside the lock.
                  var channelToSubscribe: DeviceStateChannel? = null
                  // Both are set inside the lock and acted on after it is released, keeping
                  // channel work out of the critical section.
                  var channelToClose: DeviceStateChannel? = null
                  synchronized(lock) {
                    AppLogger.debug(
                        TAG,
                        "Device state changed: $deviceIdentifier, reason: $reason",
                    )

                    // Only REGRETTABLE_ERROR reasons are reported. The report includes the latest
                    // lease caller that LeaseAuditTracker holds for this device.
                    if (reason.type == ACDCReasonType.REGRETTABLE_ERROR) {
                      val errorMessage =
                          "LinkState error: ${reason.resultMessage} (Code: ${reason.resultCode})"
                      val latestCaller = LeaseAuditTracker.latestCallerFor(deviceIdentifier) ?: "unknown"
                      val datError =
                          DatErrorAnalytics.fromDatError(LinkError.REGRETTABLE_ERROR).withInternalError(
                              "$errorMessage | latestCaller=$latestCaller"
                          )
                      WearablesSDKDeviceAnalyticsEvent(analytics = Analytics)
                          .setDeviceIdentifier(deviceIdentifier.identifier)
                          .setDatError(datError)
                          .setError(errorMessage)
                          .setEventType(WearablesSDKDeviceAnalyticsEventType.ERROR)
                          .setDeviceSocBuildVersion(devicesMetadataMap[deviceIdentifier]?.value?.firmwareInfo)
                          .log()
                    }

                    val connectivity = fromDeviceLinkState(linkState)
                    val currentMetadata = devicesMetadataMap[deviceIdentifier]?.value

                    val metadataToUpdate: Device

                    // The flow is written only when there is no entry yet or the link state
                    // changed, so StateFlow collectors are not woken for the same state.
                    if (currentMetadata == null || currentMetadata.linkState != connectivity) {
                      metadataToUpdate =
                          currentMetadata?.copy(linkState = connectivity)
                              ?: Device(
                                  name = device.metadata.deviceName,
                                  linkState = connectivity,
                                  deviceType =
                                      mapAcdcDeviceTypeToInternal(device.metadata.deviceType),
                              )

                      // If the entry is missing, getOrPut creates it with metadataToUpdate and
                      // then assigns that same value again, which has no further effect.
                      devicesMetadataMap.getOrPut(deviceIdentifier) {
                        MutableStateFlow(metadataToUpdate)
                      }.value = metadataToUpdate
                      linkedDevices[deviceIdentifier] = device
                    } else {
                      // Use currentMetadata if it's available and valid
                      metadataToUpdate = currentMetadata
                    }

                    // Emitted on every callback, even when the link state did not change.
                    _devicesMetadataUpdate.tryEmit(metadataToUpdate)

                    // REMOVED ends monitoring from inside the lock; reentrancy lets
                    // stopMonitoringDevice take the same lock.
                    if (linkState == com.meta.wearable.acdc.sdk.api.LinkState.REMOVED) {
                      stopMonitoringDevice(deviceIdentifier)
                    }

                    if (connectivity == com.meta.wearable.dat.core.types.LinkState.CONNECTED) {
                      // At most one channel exists per device. Repeated CONNECTED callbacks reuse
                      // the one already open.
                      if (deviceStateChannels[deviceIdentifier] == null) {
                        val channel =
                            deviceStateChannelFactory(device, deviceIdentifier) { deviceState ->
                              handleDeviceStateUpdate(deviceIdentifier, deviceState)
                            }
                        deviceStateChannels[deviceIdentifier] = channel
                        channelToSubscribe = channel
                      }
                      // A firmware request is launched on every CONNECTED callback, including
                      // repeats.
                      coroutineScope.launch {
                        AppLogger.debug(
                            TAG,
                            "Requesting firmware version for device: $deviceIdentifier",
                        )
                        peerBuildInfoRequester
                            .requestFirmwareVersion(device, deviceIdentifier)
                            .onSuccess { socBuildInfo ->
                              synchronized(lock) {
                                // If the device was removed while the request was in flight, its
                                // entry is gone and the result is dropped.
                                devicesMetadataMap[deviceIdentifier]?.value?.let { currentDeviceInfo
                                  ->
                                  val compatibility =
                                      getCompatibility(socBuildInfo, currentDeviceInfo.deviceType)
                                  AppLogger.debug(
                                      TAG,
                                      "Compatibility result: $compatibility",
                                  )
                                  val updatedMetadata =
                                      currentDeviceInfo.copy(
                                          firmwareInfo = socBuildInfo,
                                          compatibility = compatibility,
                                      )
                                  devicesMetadataMap[deviceIdentifier]?.value = updatedMetadata
                                  _devicesMetadataUpdate.tryEmit(updatedMetadata)
                                  AppLogger.debug(
                                      TAG,
                                      "Updated device metadata with firmware info: $socBuildInfo",
                                  )
                                }
                              }
                            }
                            .onFailure { error, cause ->
                              AppLogger.error(
                                  TAG,
                                  "Failed to request firmware version for $deviceIdentifier: ${error.description}",
                                  cause,
                              )
                            }
                      }
                    } else if (connectivity == com.meta.wearable.dat.core.types.LinkState.DISCONNECTED) {
                      // The channel is removed here and closed after the lock is released.
                      channelToClose = deviceStateChannels.remove(deviceIdentifier)
                    }
                  }
                  channelToSubscribe?.subscribe()
                  channelToClose?.let { channel ->
                    coroutineScope.launch(NonCancellable) { channel.close() }
                  }
                },
            )
            .also { activeSubscriptions.put(deviceIdentifier, it)?.dispose() }
  }

  // Returns at once if a fake is already attached. start and stop are not called on either
  // manager; only the subscriptions move.
  internal fun attachFake(fakeAcdc: com.meta.wearable.acdc.sdk.api.LinkedAppManager) {
    val channelsToClose: List<DeviceStateChannel>
    synchronized(lock) {
      if (originalAcdc != null) return
      originalAcdc = acdc
      devicesSubscription?.dispose()
      devicesSubscription = null
      stateSubscription?.dispose()
      stateSubscription = null
      // Clearing before the switch keeps devices from the real manager from mixing with devices
      // from the fake.
      channelsToClose = clearAllDevices()
      acdc = fakeAcdc
      devicesSubscription = fakeAcdc.monitorDevices(::deviceCallback)
      stateSubscription =
          fakeAcdc.monitorState { state -> AppLogger.debug(TAG, "Fake ACDC state changed: $state") }
      AppLogger.debug(TAG, "Attached fake ACDC — device monitoring bypasses mux")
    }
    for (channel in channelsToClose) {
      channel.close()
    }
  }

  // Returns at once if no fake is attached. It clears the fake's devices, then subscribes to the
  // saved manager again, which reports its devices afresh.
  internal fun detachFake() {
    val channelsToClose: List<DeviceStateChannel>
    synchronized(lock) {
      if (originalAcdc == null) return
      devicesSubscription?.dispose()
      devicesSubscription = null
      stateSubscription?.dispose()
      stateSubscription = null
      channelsToClose = clearAllDevices()
      acdc = originalAcdc
      originalAcdc = null
      devicesSubscription = acdc?.monitorDevices(::deviceCallback)
      stateSubscription = acdc?.monitorState { state -> AppLogger.debug(TAG, "ACDC state changed: $state") }
      AppLogger.debug(TAG, "Detached fake ACDC — device monitoring restored to mux")
    }
    for (channel in channelsToClose) {
      channel.close()
    }
  }

  internal val isUsingFakeDeviceProvider: Boolean
    get() = synchronized(lock) { originalAcdc != null }

  // Stores the manager, starts it, and subscribes to device and manager state. Device callbacks
  // then arrive through deviceCallback.
  fun start(acdc: com.meta.wearable.acdc.sdk.api.LinkedAppManager) {
    synchronized(lock) {
      AppLogger.debug(TAG, "Device Monitor starting")

      this.acdc = acdc
      acdc.start()
      devicesSubscription = acdc.monitorDevices(::deviceCallback)
      stateSubscription =
          acdc.monitorState { state -> AppLogger.debug(TAG, "ACDC state changed: $state") }

      AppLogger.debug(TAG, "Device Monitor started")
    }
  }

  // Disposes every subscription and lease and clears all device state. Channels are closed
  // synchronously after the lock is released.
  fun stop() {
    val channelsToClose: List<DeviceStateChannel>
    synchronized(lock) {
      AppLogger.debug(TAG, "Device Monitor stopping")
      acdc?.stop()
      acdc = null
      devicesSubscription?.dispose()
      devicesSubscription = null
      stateSubscription?.dispose()
      stateSubscription = null

      activeSubscriptions.values.forEach { it.dispose() }
      activeSubscriptions.clear()
      activeLinkLeases.values.forEach { it.dispose() }
      activeLinkLeases.clear()

      linkedDevices.clear()
      channelsToClose = deviceStateChannels.values.toList()
      deviceStateChannels.clear()
      _devices.value = emptySet()
      devicesMetadataMap.clear()

      // Cancelling the scope also cancels firmware requests still in flight. Later plain launches
      // in this scope will not run.
      coroutineScope.cancel()
      AppLogger.debug(TAG, "Device Monitor stopped")
    }
    for (channel in channelsToClose) {
      channel.close()
    }
  }

  // The device's entries in `devices` and devicesMetadataMap are left as they are; deviceCallback
  // removes those when the device is forgotten.
  fun stopMonitoringDevice(deviceIdentifier: DeviceIdentifier) {
    synchronized(lock) {
      AppLogger.debug(
          TAG,
          "Stopping monitoring device: $deviceIdentifier",
      )
      activeSubscriptions[deviceIdentifier]?.dispose()
      activeSubscriptions.remove(deviceIdentifier)
      // Drop the link lease held while monitoring.
      activeLinkLeases[deviceIdentifier]?.dispose()
      activeLinkLeases.remove(deviceIdentifier)
      // Forget the latestCaller audit entry for this device.
      LeaseAuditTracker.evict(deviceIdentifier)
      linkedDevices.remove(deviceIdentifier)
      // Closed asynchronously, because this method runs under the lock and may be called from the
      // state callback.
      deviceStateChannels.remove(deviceIdentifier)?.let { channel ->
        coroutineScope.launch(NonCancellable) { channel.close() }
      }
    }
  }

  // Example: "brand/prod/dev/rel/123456:user/keys" splits on "/" to give parts[4] "123456:user",
  // and splitting that on ":" gives "123456". Fewer than five parts, or no colon in the fifth
  // part, gives "0".
  internal fun extractBuildNumberFrom(socBuildInfo: String): String {
    val parts = socBuildInfo.split("/")

    if (parts.size >= 5) {
      val buildNumberPart = parts[4]

      val colonParts = buildNumberPart.split(":")
      if (colonParts.size >= 2) {
        return colonParts.firstOrNull() ?: buildNumberPart
      }
    }

    AppLogger.warn(
        TAG,
        "Failed to extract build number from socBuildInfo: $socBuildInfo. Returning 0 to deliberately fail compatibility check.",
    )
    // "0" parses to 0, so getCompatibility rejects the device unless the required minimum is also
    // 0.
    return "0"
  }

  // Checked in this order: a missing or "0" firmware string gives UNDEFINED; an "eng" build or an
  // emulator fingerprint gives COMPATIBLE; otherwise the numeric build is compared with the
  // minimum for the device type.
  internal fun getCompatibility(
      firmwareInfo: String?,
      deviceType: DeviceType,
  ): DeviceCompatibility {
    AppLogger.debug(
        TAG,
        "Checking compatibility for device: $deviceType, firmware: $firmwareInfo",
    )

    if (firmwareInfo == null || firmwareInfo.equals("0")) {
      AppLogger.debug(TAG, "No firmware build number found, returning UNDEFINED")
      return DeviceCompatibility.UNDEFINED
    }

    val firmwareBuild = extractBuildNumberFrom(firmwareInfo)

    // A device type missing from FIRMWARE_VERSIONS gets a minimum of 0, so any build is accepted.
    // A build that is not a number, such as "eng123", parses to 0.
    val minimumFirmwareBuild = VersionData.FIRMWARE_VERSIONS[deviceType] ?: "0"
    val localSystemVersion = firmwareBuild.toLongOrNull() ?: 0L
    val minimumRequiredVersion = minimumFirmwareBuild.toLongOrNull() ?: 0L

    AppLogger.debug(TAG, "Minimum firmware version $minimumRequiredVersion, current firmware version $localSystemVersion")

    if (isDevFirmwareBuild(firmwareBuild)) {
      AppLogger.debug(TAG, "Internal firmware build found, returning COMPATIBLE")
      return DeviceCompatibility.COMPATIBLE
    }

    // Emulator builds ("_emu_" in the build fingerprint) are treated as compatible
    if (isEmulatorBuild(firmwareInfo)) {
      AppLogger.debug(TAG, "Emulator build found, returning COMPATIBLE")
      return DeviceCompatibility.COMPATIBLE
    }

    // Example: with a minimum of 5000, build 5000 is COMPATIBLE and build 4999 gives
    // DEVICE_UPDATE_REQUIRED.
    if (localSystemVersion >= minimumRequiredVersion) {
      return DeviceCompatibility.COMPATIBLE
    }

    return DeviceCompatibility.DEVICE_UPDATE_REQUIRED
  }

  fun getLinkedDevice(identifier: DeviceIdentifier): LinkedDevice? =
      synchronized(lock) { linkedDevices[identifier] }

  // Returns the existing flow, or creates a placeholder whose name is empty. deviceCallback keeps
  // this flow instead of replacing it, so holders go on getting updates.
  internal fun getOrCreateDeviceInfo(identifier: DeviceIdentifier): StateFlow<Device> =
      synchronized(lock) {
        devicesMetadataMap.getOrPut(identifier) { MutableStateFlow(com.meta.wearable.dat.core.types.Device("")) }
      }

  // Updates for unknown devices are ignored. A new value is stored and emitted only when the merge
  // changes the metadata.
  internal fun handleDeviceStateUpdate(deviceIdentifier: DeviceIdentifier, proto: DeviceState) {
    synchronized(lock) {
      val deviceInfo = devicesMetadataMap[deviceIdentifier] ?: return
      val updated = DeviceStateMapper.merge(deviceInfo.value, proto)
      if (updated != deviceInfo.value) {
        deviceInfo.value = updated
        _devicesMetadataUpdate.tryEmit(updated)
      }
    }
  }
}
