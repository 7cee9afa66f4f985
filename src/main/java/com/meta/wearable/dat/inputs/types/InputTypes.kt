package com.meta.wearable.dat.inputs.types

/** Where an input on the glasses comes from: the touchpad on the frame or the wristband. */
enum class InputSource {
  TOUCHPAD,
  NEURAL_BAND,
}

/** A press of the action button. */
enum class ButtonType {
  SINGLE_PRESS,
  DOUBLE_PRESS,
  LONG_PRESS,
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
