/*
 * Turns motion recordings into proto motion samples tagged as glasses-sourced, either by parsing
 * CSV text or by converting in-memory MotionSample objects. parse trims each line, drops blank and
 * #-prefixed lines, and hands the rest to parseRow, which checks the column count and builds each
 * sensor vector through vector3. A malformed row throws MotionRecordingFormatException and aborts
 * the whole parse. useLines closes the reader on success and on failure.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample as ProtoMotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSource as ProtoMotionSource
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Quaternion
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3
import com.meta.wearable.dat.motion.types.MotionSample
import java.io.BufferedReader

/**
 * Parses the 14-column motion CSV into proto-shaped [ProtoMotionSample]s.
 *
 * Columns (ns then 13 floats):
 *
 * `timestamp_ns,accel_x,accel_y,accel_z,gyro_x,gyro_y,gyro_z,mag_x,mag_y,mag_z,w,x,y,z`
 *
 * The timestamp is preserved verbatim from the recording's own `timestamp_ns`.
 */
internal object MotionRecordingCsv {
    /** Parses a motion recording from [reader] (comment `#` and blank lines are skipped). */
    fun parse(reader: BufferedReader): List<ProtoMotionSample> =
        reader.useLines { lines ->
            lines
                .map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") }
                .map { parseRow(it) }
                .toList()
        }

    private fun parseRow(line: String): ProtoMotionSample {
        // split keeps empty fields, so "1,2," yields three columns. An empty field passes the
        // count check and is rejected later by the numeric conversion.
        val columns = line.split(",")
        if (columns.size != COLUMN_COUNT) {
            throw MotionRecordingFormatException(
                "Expected $COLUMN_COUNT columns but found ${columns.size}: \"$line\""
            )
        }
        val values =
            try {
                columns.map { it.trim() }
            } catch (e: NumberFormatException) {
                throw MotionRecordingFormatException("Non-numeric value in row: \"$line\"", e)
            }

        return try {
            // Column 0 is read as a Long so nanosecond timestamps keep full precision. Columns 10
            // to 13 hold the quaternion in w, x, y, z order.
            ProtoMotionSample.newBuilder()
                .setTimestampNs(values[0].toLong())
                .setAccelerometer(vector3(values[1].toFloat(), values[2].toFloat(), values[3].toFloat()))
                .setGyroscope(vector3(values[4].toFloat(), values[5].toFloat(), values[6].toFloat()))
                .setMagnetometer(vector3(values[7].toFloat(), values[8].toFloat(), values[9].toFloat()))
                .setOrientation(
                    Quaternion.newBuilder()
                        .setW(values[10].toFloat())
                        .setX(values[11].toFloat())
                        .setY(values[12].toFloat())
                        .setZ(values[13].toFloat())
                )
                .setSource(ProtoMotionSource.IMU_SOURCE_GLASSES)
                .build()
        } catch (e: NumberFormatException) {
            // A toLong or toFloat failure surfaces here, wrapped with the offending line so
            // callers see the row rather than a bare number error.
            throw MotionRecordingFormatException("Non-numeric value in row: \"$line\"", e)
        }
    }

    /**
     * Copies the timestamp verbatim and tags every sample as glasses-sourced, whatever device
     * produced it.
     */
    private fun toMotionSample(sample: MotionSample): ProtoMotionSample =
        ProtoMotionSample.newBuilder()
            .setTimestampNs(sample.timestampNs)
            .setSource(ProtoMotionSource.IMU_SOURCE_GLASSES)
            .apply {
                // Each sensor is set only when present, so a null leaves the proto field unset
                // instead of filling it with zeros.
                sample.accelerometer?.let { setAccelerometer(vector3(it.x, it.y, it.z)) }
                sample.gyroscope?.let { setGyroscope(vector3(it.x, it.y, it.z)) }
                sample.magnetometer?.let { setMagnetometer(vector3(it.x, it.y, it.z)) }
                sample.orientation?.let {
                    setOrientation(Quaternion.newBuilder().setW(it.w).setX(it.x).setY(it.y).setZ(it.z))
                }
            }
            .build()

    private fun vector3(x: Float, y: Float, z: Float): Vector3 =
        Vector3.newBuilder().setX(x).setY(y).setZ(z).build()

    /** Converts [samples] to proto-shaped samples for replay. */
    fun toMotionSamples(samples: List<MotionSample>): List<ProtoMotionSample> =
        samples.map { toMotionSample(it) }

    /**
     * One timestamp, three 3-axis vectors and a 4-component quaternion: 1 + 9 + 4 = 14.
     */
    private const val COLUMN_COUNT = 14
}
