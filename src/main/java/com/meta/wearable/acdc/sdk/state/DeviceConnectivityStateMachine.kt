/*
 * Tracks the last BLE and Bluetooth Classic event for one device address and republishes accepted
 * changes on two replaying flows. Each update method filters one transition, stores the event,
 * then emits it, so the stored value matches the replayed one.
 */
package com.meta.wearable.acdc.sdk.state

import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DeviceConnectivityStateMachine(private val deviceAddress: String) {

  /**
   * Must be declared before the flow below, whose initializer reads it to seed the replay cache.
   */
  private var latestBleEvent = TransportEvent.UNCERTAIN_CONNECTION
  /**
   * With a replay of one, a late collector at once receives the latest accepted event, and
   * DROP_OLDEST keeps emitting from suspending.
   */
  val bleEventFlow: MutableSharedFlow<TransportEvent> =
      MutableSharedFlow<TransportEvent>(
              replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)
          .apply { tryEmit(latestBleEvent) }

  private var latestBtcEvent = TransportEvent.UNCERTAIN_CONNECTION
  val btcEventFlow: MutableSharedFlow<TransportEvent> =
      MutableSharedFlow<TransportEvent>(
              replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)
          .apply { tryEmit(latestBtcEvent) }

  fun updateBLE(newEvent: TransportEvent) {
    // A CONNECTED to UNCERTAIN_CONNECTION step is dropped, so CONNECTED stays current; any other
    // pair, repeats included, is stored and emitted.
    if (latestBleEvent == TransportEvent.CONNECTED &&
        newEvent == TransportEvent.UNCERTAIN_CONNECTION) {
      ACDCLog.w(
          TAG,
          "[deviceAddress=$deviceAddress] BLE cannot go from CONNECTED to UNCERTAIN_CONNECTION." +
              " Ignoring...")
      return
    }

    ACDCLog.i(
        TAG, "[deviceAddress=$deviceAddress] BLE state changed from $latestBleEvent to $newEvent")
    latestBleEvent = newEvent
    bleEventFlow.tryEmit(newEvent)
  }

  /**
   * Same rule as updateBLE, for the Classic transport.
   */
  fun updateBTC(newEvent: TransportEvent) {
    if (latestBtcEvent == TransportEvent.CONNECTED &&
        newEvent == TransportEvent.UNCERTAIN_CONNECTION) {
      ACDCLog.w(
          TAG,
          "[deviceAddress=$deviceAddress] BTC cannot go from CONNECTED to UNCERTAIN_CONNECTION." +
              " Ignoring...")
      return
    }

    ACDCLog.i(
        TAG, "[deviceAddress=$deviceAddress] BTC state changed from $latestBtcEvent to $newEvent")
    latestBtcEvent = newEvent
    btcEventFlow.tryEmit(newEvent).also { success: Boolean ->
      if (!success) {
        ACDCLog.w(
            TAG, "[deviceAddress=$deviceAddress] Failed to emit new BTC event $newEvent")
      }
    }
  }

  companion object {
    const val TAG = "DeviceConnectivityStateMachine"
  }
}
