package com.meta.wearable.dat.inputs.types

/** Where an input on the glasses comes from: the touchpad on the frame or the wristband. */
enum class InputSource {
  UNKNOWN,
  CAPTOUCH,
  NEURAL_BAND,
  ACTION_BUTTON,
  CAPTURE_BUTTON,
  NEURAL_BAND_DRAG,
}

/** A hardware button of the glasses. */
enum class ButtonType {
  ACTION,
}

/** A press of the capture button. */
enum class CapturePressType {
  SHORT_PRESS,
  DOUBLE_PRESS,
  HOLD,
}

/** The phase of a drag gesture. */
enum class DragAction {
  DOWN,
  MOVE,
  UP,
}

/** The direction of a navigation gesture. */
enum class NavDirection {
  UP,
  DOWN,
  LEFT,
  RIGHT,
}
