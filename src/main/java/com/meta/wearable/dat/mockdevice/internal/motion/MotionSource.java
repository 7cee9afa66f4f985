package com.meta.wearable.dat.mockdevice.internal.motion;

import kotlin.Unit;

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent;
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate;

import kotlin.jvm.functions.Function1;

/**
 * Provides a live stream of IMU (Inertial Measurement Unit) data.
 *
 * <p>Implementations of this interface are responsible for communicating with the underlying
 * device sensors and emitting [ImuDataEvent] updates at a specified sampling rate.
 */
public interface MotionSource {
  /**
   * Indicates whether this source can successfully start and emit events on the current
   * device.
   */
  boolean isAvailable();

  /**
   * Starts the IMU data stream.
   *
   * @param samplingRate The requested frequency for IMU updates.
   * @param onEvent A callback to be invoked whenever new IMU data is available.
   * @return True if the stream was successfully started, false otherwise.
   */
  boolean start(ImuSamplingRate samplingRate, Function1<? super ImuDataEvent, Unit> onEvent);

  /** Stops the IMU data stream and releases any held sensors or listeners. */
  void stop();
}
