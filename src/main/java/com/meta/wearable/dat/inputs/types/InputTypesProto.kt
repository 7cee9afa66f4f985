/*
 * Maps each public input enum of the glasses onto the matching enum of the inputs capability's
 * protobuf messages, one constant to one constant. Every mapping is an exhaustive `when` without
 * an `else`, so adding a constant to a public enum stops compilation until it is given a wire
 * value here. The JvmName gives Java code the class ProtoMappingKt for these extensions.
 */
@file:JvmName("ProtoMappingKt")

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
      InputSource.ACTION_BUTTON -> ProtoInputSource.INPUT_SOURCE_ACTION_BUTTON
      InputSource.CAPTURE_BUTTON -> ProtoInputSource.INPUT_SOURCE_CAPTURE_BUTTON
      InputSource.NEURAL_BAND_DRAG -> ProtoInputSource.INPUT_SOURCE_NEURAL_BAND_DRAG
      // UNKNOWN has no wire value of its own and goes out as the protobuf's unspecified constant.
      InputSource.UNKNOWN -> ProtoInputSource.INPUT_SOURCE_UNSPECIFIED
    }

/**
 * ButtonType has only ACTION, so every button converts to BUTTON_TYPE_ACTION.
 */
internal fun ButtonType.toProto(): ProtoButtonType =
    when (this) {
      ButtonType.ACTION -> ProtoButtonType.BUTTON_TYPE_ACTION
    }

internal fun CapturePressType.toProto(): ProtoCapturePressType =
    when (this) {
      CapturePressType.SHORT_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_SHORT_PRESS
      CapturePressType.DOUBLE_PRESS -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_DOUBLE_PRESS
      CapturePressType.HOLD -> ProtoCapturePressType.CAPTURE_PRESS_TYPE_HOLD
    }

internal fun DragAction.toProto(): ProtoDragAction =
    when (this) {
      DragAction.DOWN -> ProtoDragAction.DRAG_ACTION_DOWN
      DragAction.MOVE -> ProtoDragAction.DRAG_ACTION_MOVE
      DragAction.UP -> ProtoDragAction.DRAG_ACTION_UP
    }

/**
 * Directions map by name, so a gesture's UP goes out as NAV_DIRECTION_UP, with no axis swapped.
 */
internal fun NavDirection.toProto(): ProtoNavDirection =
    when (this) {
      NavDirection.UP -> ProtoNavDirection.NAV_DIRECTION_UP
      NavDirection.DOWN -> ProtoNavDirection.NAV_DIRECTION_DOWN
      NavDirection.LEFT -> ProtoNavDirection.NAV_DIRECTION_LEFT
      NavDirection.RIGHT -> ProtoNavDirection.NAV_DIRECTION_RIGHT
    }
