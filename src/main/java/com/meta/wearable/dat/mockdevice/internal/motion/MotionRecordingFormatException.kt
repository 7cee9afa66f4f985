package com.meta.wearable.dat.mockdevice.internal.motion

/** Thrown when a motion-recording CSV row does not match the expected 14-column numeric format. */
internal class MotionRecordingFormatException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
