/*
 * Enumerates the errors the mock device reports, each tied to one string resource from
 * MockDeviceResources. The constructor builds a DatErrorImpl delegate from that resource id once
 * per constant. Both DatError methods forward to the delegate, so text lookup and localization
 * live there and not in this enum.
 */
package com.meta.wearable.dat.mockdevice.internal;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.core.types.DatErrorsKt;
import com.meta.wearable.dat.mockdevice.MockDeviceResources;

/**
 * DatError is satisfied by delegation: each constant carries its own delegate and adds no message
 * logic of its own.
 */
public enum MockDeviceError implements DatError {
  PERMISSIONS_UNSUPPORTED_MESSAGE_TYPE(
      MockDeviceResources.string.dat_error_mock_permissions_unsupported_message_type),
  PEER_BUILDING_INFO_UNSUPPORTED_MESSAGE_TYPE(
      MockDeviceResources.string.dat_error_mock_peer_building_info_unsupported_message_type),
  REMOTE_SESSION_ID_MISMATCH(
      MockDeviceResources.string.dat_error_mock_remote_session_id_mismatch),
  REMOTE_SESSION_UNSUPPORTED_MESSAGE_TYPE(
      MockDeviceResources.string.dat_error_mock_remote_session_unsupported_message_type),
  REMOTE_SESSION_DEVICE_NOT_READY(
      MockDeviceResources.string.dat_error_mock_remote_session_device_not_ready),
  APP_MANAGEMENT_UNSUPPORTED_MESSAGE_TYPE(
      MockDeviceResources.string.dat_error_mock_app_management_unsupported_message_type),
  APP_MANAGEMENT_UNSUPPORTED_APP_ID(
      MockDeviceResources.string.dat_error_mock_app_management_unsupported_app_id),
  MOCK_STREAM_START_FAILURE(
      MockDeviceResources.string.dat_error_mock_stream_start_failure),
  STREAMING_ERROR(MockDeviceResources.string.dat_error_mock_streaming_error),
  FAILED_SENDING_VIDEO_FRAMES(
      MockDeviceResources.string.dat_error_mock_failed_sending_video_frames),
  STREAMING_UNHANDLED_USER_ACTION(
      MockDeviceResources.string.dat_error_mock_streaming_unhandled_user_action),
  PHOTO_CAPTURE(MockDeviceResources.string.dat_error_mock_photo_capture),
  VOICE_INVOCATION_UNKNOWN_MESSAGE_TYPE(
      MockDeviceResources.string.dat_error_mock_voice_invocation_unknown_message_type),
  VOICE_INVOCATION_FAILED_TO_PARSE_INIT_REQUEST(
      MockDeviceResources.string.dat_error_mock_voice_invocation_failed_to_parse_init_request),
  VOICE_INVOCATION_FAILED_TO_PARSE_ACTION_RESPONSE(
      MockDeviceResources.string.dat_error_mock_voice_invocation_failed_to_parse_action_response);

  /**
   * Built from values() during class initialization, after all constants exist, so it lists them
   * in declaration order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final DatErrorImpl delegate;
  private final int resourceId;

  /**
   * Runs once per constant while the enum class initializes. The delegate is created here from the
   * resource id, not on each description request.
   */
  MockDeviceError(int resourceId) {
    delegate = DatErrorsKt.datErrorFromResource(resourceId);
    this.resourceId = resourceId;
  }

  /**
   * Returns the delegate's description and needs no Context.
   */
  @Override
  public final String getDescription() {
    return delegate.getDescription();
  }

  /**
   * The caller supplies the Context and it goes straight to the delegate. The enum keeps no
   * Context between calls.
   */
  @Override
  public final String getLocalizedDescription(Context context) {
    return delegate.getLocalizedDescription(context);
  }
}
