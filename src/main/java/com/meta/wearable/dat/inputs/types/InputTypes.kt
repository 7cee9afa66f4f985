package com.meta.wearable.dat.inputs.types

/** Where an input on the glasses comes from: the touchpad on the frame or the wristband. */
enum class InputSource {
  CAPTOUCH,
  NEURAL_BAND,
}

/** A hardware button of the glasses. */
enum class ButtonType {
  ACTION,
}

/** A press of the capture button. */
enum class CapturePressType {
  SHORT_PRESS,
  LONG_PRESS,
}

/** The phase of a drag gesture. */
enum class DragAction {
  START,
  MOVE,
  END,
}

/** The direction of a navigation gesture. */
enum class NavDirection {
  UP,
  DOWN,
  LEFT,
  RIGHT,
}
