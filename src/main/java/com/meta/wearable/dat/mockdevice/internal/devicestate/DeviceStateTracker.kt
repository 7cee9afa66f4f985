package com.meta.wearable.dat.mockdevice.internal.devicestate

import com.meta.wearable.dat.core.types.ChargingState
import com.meta.wearable.dat.core.types.ThermalLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The simulated physical state of the mock glasses (power, worn, hinge, battery, charging,
 * temperature). A new tracker describes glasses that are on, worn, open and fully charged.
 */
class DeviceStateTracker {
  data class Snapshot(
      val isPoweredOn: Boolean = true,
      val isDonned: Boolean = true,
      val isUnfolded: Boolean = true,
      val batteryLevel: Int = 100,
      val chargingState: ChargingState = ChargingState.NOT_CHARGING,
      val thermalLevel: ThermalLevel = ThermalLevel.NONE,
  )

  private val _state = MutableStateFlow(Snapshot())
  val state: StateFlow<Snapshot> = _state.asStateFlow()

  val isDonned: Boolean
    get() = _state.value.isDonned

  val isUnfolded: Boolean
    get() = _state.value.isUnfolded

  val batteryLevel: Int
    get() = _state.value.batteryLevel

  val chargingState: ChargingState
    get() = _state.value.chargingState

  val thermalLevel: ThermalLevel
    get() = _state.value.thermalLevel

  fun update(transform: (Snapshot) -> Snapshot) {
    _state.update(transform)
  }
}
