package com.meta.wearable.dat.motion.types

/** One reading of the glasses' inertial sensors; a sensor that gave no reading is null. */
data class MotionSample(
    val timestampNs: Long,
    val accelerometer: Vector3? = null,
    val gyroscope: Vector3? = null,
    val magnetometer: Vector3? = null,
    val orientation: Quaternion? = null,
)

data class Vector3(val x: Float, val y: Float, val z: Float)

data class Quaternion(val w: Float, val x: Float, val y: Float, val z: Float)
