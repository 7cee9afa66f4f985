/*
 * Holds integer resource identifiers for error messages, grouped as capture, photo and stream
 * errors; PhotoError passes the capture ones to datErrorFromResource to build its descriptions.
 */
package com.meta.wearable.dat.camera;

/**
 * Resource IDs that this Library uses.
 */
public final class CameraResourceIds {

  private CameraResourceIds() {}

  /**
   * The nested class is named string so that fields read as CameraResourceIds.string.name, like
   * Android's R.string layout; its private constructor prevents instances.
   */
  public static final class string {
    public static int dat_error_capture_setup_failed = 0x7f0e0054;
    public static int dat_error_capture_not_ready = 0x7f0e0051;
    public static int dat_error_capture_failure = 0x7f0e0050;
    public static int dat_error_capture_device_disconnected = 0x7f0e004e;
    public static int dat_error_capture_busy = 0x7f0e004d;
    public static int dat_error_capture_service_unavailable = 0x7f0e0053;
    public static int dat_error_capture_permission_denied = 0x7f0e0052;
    public static int dat_error_capture_device_health_critical = 0x7f0e004f;
    public static int dat_error_capture_timed_out = 0x7f0e0055;
    public static int dat_error_capture_unknown = 0x7f0e0056;

    /**
     * This is the one photo-specific message id, kept apart from the general capture errors above.
     */
    public static int dat_error_photo_capture_failed = 0x7f0e0071;

    /**
     * Stream error message ids, one for each stream failure cause, such as timeout, hinge, thermal
     * or battery limits.
     */
    public static int dat_error_stream_device_not_found = 0x7f0e0092;
    public static int dat_error_stream_device_not_connected = 0x7f0e0091;
    public static int dat_error_stream_timeout = 0x7f0e0098;
    public static int dat_error_stream_permissions_denied = 0x7f0e0096;
    public static int dat_error_stream_hinge_closed = 0x7f0e0094;
    public static int dat_error_stream_peak_power_limit = 0x7f0e0095;
    public static int dat_error_stream_thermal_hot = 0x7f0e0097;
    public static int dat_error_stream_battery_low = 0x7f0e008f;
    public static int dat_error_stream_critical_error = 0x7f0e0090;
    public static int dat_error_stream_error = 0x7f0e0093;

    private string() {}
  }
}
