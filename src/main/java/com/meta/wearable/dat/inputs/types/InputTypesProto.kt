package com.meta.wearable.dat.inputs.types

import com.meta.wearable.dat.dwa.capability.input.internal.protos.ButtonType as ProtoButtonType
import com.meta.wearable.dat.dwa.capability.input.internal.protos.CapturePressType as ProtoCapturePressType
import com.meta.wearable.dat.dwa.capability.input.internal.protos.DragAction as ProtoDragAction
import com.meta.wearable.dat.dwa.capability.input.internal.protos.InputSource as ProtoInputSource
import com.meta.wearable.dat.dwa.capability.input.internal.protos.NavDirection as ProtoNavDirection

/** The input types as the inputs capability carries them on the wire. */
internal fun InputSource.toProto(): ProtoInputSource =
    when (this) {
      InputSource.CAPTOUCH -> ProtoInputSource.INPUT_SOURCE_CAPTOUCH
      InputSource.NEURAL_BAND -> ProtoInputSource.INPUT_SOURCE_NEURAL_BAND
    }

internal fun ButtonType.toProto(): ProtoButtonType =
    when (this) {
      ButtonType.ACTION -> ProtoButtonType.BUTTON_TYPE_ACTION
    }

internal fun CapturePressType.toProto(): ProtoCapturePressType =
    when (this) {
      CapturePressType.SHORT_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_SHORT_PRESS
      CapturePressType.LONG_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_LONG_PRESS
    }

internal fun DragAction.toProto(): ProtoDragAction =
    when (this) {
      DragAction.START -> ProtoDragAction.DRAG_ACTION_START
      DragAction.MOVE -> ProtoDragAction.DRAG_ACTION_MOVE
      DragAction.END -> ProtoDragAction.DRAG_ACTION_END
    }

internal fun NavDirection.toProto(): ProtoNavDirection =
    when (this) {
      NavDirection.UP -> ProtoNavDirection.NAV_DIRECTION_UP
      NavDirection.DOWN -> ProtoNavDirection.NAV_DIRECTION_DOWN
      NavDirection.LEFT -> ProtoNavDirection.NAV_DIRECTION_LEFT
      NavDirection.RIGHT -> ProtoNavDirection.NAV_DIRECTION_RIGHT
    }
