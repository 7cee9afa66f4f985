/*
 * Holds integer string-resource identifiers for mock-device error messages. MockDeviceError passes
 * each identifier to its error delegate, which resolves the text. Only static members are used, so
 * the outer class is never instantiated.
 */
package com.meta.wearable.dat.mockdevice;

public final class MockDeviceResources {

  /**
   * The private constructor blocks instantiation, so callers only use the nested static fields.
   */
  private MockDeviceResources() {}

  /**
   * Callers reach the identifiers through this nested class, as in
   * MockDeviceResources.string.dat_error_mock_photo_capture. Its private constructor keeps it from
   * being instantiated as well.
   */
  public static final class string {
    public static int dat_error_mock_failed_sending_video_frames = 0x7f0e0059;
    public static int dat_error_mock_peer_building_info_unsupported_message_type = 0x7f0e005a;
    public static int dat_error_mock_permissions_unsupported_message_type = 0x7f0e005b;
    public static int dat_error_mock_photo_capture = 0x7f0e005c;
    public static int dat_error_mock_remote_session_unsupported_message_type = 0x7f0e005f;
    public static int dat_error_mock_stream_internal_error = 0x7f0e0060;
    public static int dat_error_mock_stream_no_camera_feed = 0x7f0e0061;
    public static int dat_error_mock_stream_start_failure = 0x7f0e0062;
    public static int dat_error_mock_streaming_error = 0x7f0e0063;
    public static int dat_error_mock_streaming_unhandled_user_action = 0x7f0e0064;
    public static int dat_error_mock_voice_invocation_failed_to_parse_action_response = 0x7f0e0065;
    public static int dat_error_mock_voice_invocation_failed_to_parse_init_request = 0x7f0e0066;
    public static int dat_error_mock_voice_invocation_unknown_message_type = 0x7f0e0067;
    public static int dat_error_mock_remote_session_id_mismatch = 0x7f0e005e;
    public static int dat_error_mock_remote_session_device_not_ready = 0x7f0e005d;
    public static int dat_error_mock_app_management_unsupported_message_type = 0x7f0e0058;
    public static int dat_error_mock_app_management_unsupported_app_id = 0x7f0e0057;
    private string() {}
  }
}
