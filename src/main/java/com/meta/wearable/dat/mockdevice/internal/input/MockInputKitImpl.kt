/*
 * Turns each `MockInputKit` call into an `InputEvent` proto stamped with the current
 * elapsed-realtime time and hands it to the module. Back, select and the four nav calls take the
 * caller's source. Button, capture and drag always use a fixed source. Every event goes through
 * `inject`, which returns nothing. A dropped event is only logged, so callers cannot tell it was
 * rejected.
 */
package com.meta.wearable.dat.mockdevice.internal.input

import android.os.SystemClock
import com.meta.wearable.dat.dwa.capability.input.internal.protos.BackEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.ButtonEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.CaptureEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.DragEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.NavEvent
import com.meta.wearable.dat.dwa.capability.input.internal.protos.SelectEvent
import com.meta.wearable.dat.inputs.types.ButtonType
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.NavDirection
import com.meta.wearable.dat.inputs.types.toProto
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import logging.AppLogger

/**
 * On-device [MockInputKit] backed by [MockInputCapabilityModule]. Each method builds an
 * [InputEvent] proto and forwards it through the module.
 */
internal class MockInputKitImpl(private val module: MockInputCapabilityModule) : MockInputKit {
  override fun back(source: com.meta.wearable.dat.inputs.types.InputSource) {
    // The handler drops Back events unless the current start request asked for `consumeBack`, and
    // the source filter applies as well.
    inject(base(source.toProto()).setBack(BackEvent.getDefaultInstance()).build())
  }

  /**
   * The source is always the action button. If the active session requested sources without it,
   * this event is dropped.
   */
  override fun button(type: ButtonType) {
    inject(
        base(InputSource.INPUT_SOURCE_ACTION_BUTTON)
            .setButton(ButtonEvent.newBuilder().setButton(type.toProto()))
            .build(),
    )
  }

  /**
   * Always tagged with the capture-button source, whatever the press type.
   */
  override fun capture(pressType: CapturePressType) {
    inject(
        base(InputSource.INPUT_SOURCE_CAPTURE_BUTTON)
            .setCapture(CaptureEvent.newBuilder().setPressType(pressType.toProto()))
            .build(),
    )
  }

  /**
   * The coordinates and deltas are copied into the proto unchanged, with no range checks, and the
   * source is always the neural-band drag source.
   */
  override fun drag(action: DragAction, x: Float, y: Float, dx: Float, dy: Float) {
    inject(
        base(InputSource.INPUT_SOURCE_NEURAL_BAND_DRAG)
            .setDrag(DragEvent.newBuilder().setAction(action.toProto()).setX(x).setY(y).setDx(dx).setDy(dy))
            .build(),
    )
  }

  /**
   * All four direction methods build the event through `nav`, which differs only in the direction
   * value.
   */
  override fun navDown(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.DOWN, source)

  override fun navLeft(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.LEFT, source)

  override fun navRight(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.RIGHT, source)

  override fun navUp(source: com.meta.wearable.dat.inputs.types.InputSource) = nav(NavDirection.UP, source)

  override fun select(source: com.meta.wearable.dat.inputs.types.InputSource) {
    inject(base(source.toProto()).setSelect(SelectEvent.getDefaultInstance()).build())
  }

  private fun nav(direction: NavDirection, source: com.meta.wearable.dat.inputs.types.InputSource) {
    inject(base(source.toProto()).setNav(NavEvent.newBuilder().setDirection(direction.toProto())).build())
  }

  /**
   * `elapsedRealtime` counts milliseconds since boot, including deep sleep. Timestamps are
   * therefore monotonic but are not wall-clock times.
   */
  private fun base(source: InputSource): InputEvent.Builder =
      InputEvent.newBuilder().setSource(source).setTimestampMs(SystemClock.elapsedRealtime())

  /**
   * The handler's boolean result stops here, so a drop shows up only as the warning below.
   */
  private fun inject(event: InputEvent) {
    // The handler drops the event if no active streaming Inputs session is requesting that
    // source. Log it so a call that did nothing is diagnosable without forcing a check at every
    // call site.
    if (!module.injectInputEvent(event)) {
      AppLogger.warn(TAG, "Input event dropped — no active streaming Inputs session for source")
    }
  }

  private companion object {
    private const val TAG = "MockInputKit"
  }
}
