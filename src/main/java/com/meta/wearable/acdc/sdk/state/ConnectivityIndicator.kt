package com.meta.wearable.acdc.sdk.state

import android.bluetooth.BluetoothDevice
import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * This class provides indications of the system's Bluetooth and Wi-Fi states.
 *
 * Invoke [onSystemBluetoothChange] and [onSystemWiFiChange] to update the Bluetooth and Wi-Fi system
 * connectivity states respectively. Collect to the [bluetoothSystemEventFlow] and
 * [wifiSystemEventFlow] flows to retrieve notifications.
 *
 * It also provides individual device connectivity status indication through
 * [deviceBLEEventFlow] and [deviceBTCEventFlow].
 */
class ConnectivityIndicator {

  /**
   * Guards the state machine map, which is not thread-safe, and keeps each system-state log line
   * paired with the value it replaces.
   */
  private val lock = Any()

  /**
   * One state machine per device address, created on first use and never removed, so a flow
   * fetched before any update is the same one later updates emit into.
   */
  private val deviceStateMachines = mutableMapOf<String, DeviceConnectivityStateMachine>()

  /** Bluetooth system connectivity state flow */
  private val _bluetoothSystemEventMutableFlow = MutableStateFlow(SystemEvent.UNKNOWN)

  /** An immutable flow reflecting changes to the system's Bluetooth connectivity state */
  val bluetoothSystemEventFlow: StateFlow<SystemEvent> =
      _bluetoothSystemEventMutableFlow.asStateFlow()

  /** Wi-Fi system connectivity state flow */
  private val _wifiSystemEventMutableFlow = MutableStateFlow(SystemEvent.UNKNOWN)

  /** An immutable flow reflecting changes to the system's Wi-Fi connectivity state */
  val wifiSystemEventFlow: StateFlow<SystemEvent> = _wifiSystemEventMutableFlow.asStateFlow()

  /**
   * Returns a flow that reflects the Bluetooth connectivity state of the device with the given
   * [deviceAddress].
   *
   * The current implementation does not override the CONNECTED event but skips upon receiving an
   * UNCERTAIN event.
   */
  fun deviceBLEEventFlow(deviceAddress: String): MutableSharedFlow<TransportEvent> {
    synchronized(lock) {
      return deviceStateMachines.getOrPut(deviceAddress) {
        DeviceConnectivityStateMachine(deviceAddress)
      }.bleEventFlow
    }
  }

  /** Returns a flow that reflects a device's Bluetooth-Classic (BTC) connectivity status. */
  fun deviceBTCEventFlow(deviceAddress: String): MutableSharedFlow<TransportEvent> {
    synchronized(lock) {
      return deviceStateMachines.getOrPut(deviceAddress) {
        DeviceConnectivityStateMachine(deviceAddress)
      }.btcEventFlow
    }
  }

  fun onDeviceBLEChange(device: BluetoothDevice, event: TransportEvent) {
    synchronized(lock) {
      // Keyed by device.address; callers of deviceBLEEventFlow must pass the same address string
      // to observe these updates.
      deviceStateMachines.getOrPut(device.address) {
        DeviceConnectivityStateMachine(device.address)
      }.updateBLE(event)
    }
  }

  fun onDeviceBTCChange(device: BluetoothDevice, event: TransportEvent) {
    synchronized(lock) {
      deviceStateMachines.getOrPut(device.address) {
        DeviceConnectivityStateMachine(device.address)
      }.updateBTC(event)
    }
  }

  fun onSystemBluetoothChange(newEvent: SystemEvent) {
    synchronized(lock) {
      ACDCLog.i(
          TAG,
          "Bluetooth system state changed from ${_bluetoothSystemEventMutableFlow.value} to $newEvent")
      // StateFlow drops a value equal to the current one, so repeating an event does not notify
      // collectors.
      _bluetoothSystemEventMutableFlow.value = newEvent
    }
  }

  fun onSystemWiFiChange(newEvent: SystemEvent) {
    synchronized(lock) {
      ACDCLog.i(TAG, "Wi-Fi system state changed from ${_wifiSystemEventMutableFlow.value} to $newEvent")
      _wifiSystemEventMutableFlow.value = newEvent
    }
  }

  companion object {
    const val TAG = "ConnectivityIndicator"
  }
}
