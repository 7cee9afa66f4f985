package com.meta.wearable.dat.core.voiceinvocations.types;

import A4.i7_2;

import M7.a_2;

import android.content.Context;

import com.meta.wearable.dat.core.R;
import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.core.types.DatErrorsKt;

/**
 * Each constant carries one string resource, which backs both its default and its localized
 * description.
 */
public enum VoiceInvocationError implements DatError {
  /** The channel was not connected. */
  CHANNEL_NOT_CONNECTED(R.string.dat_error_voice_channel_not_connected),

  /** A channel error occurred. */
  CHANNEL_ERROR(R.string.dat_error_voice_channel_error),

  /** Sending the initialization request failed. */
  FAIL_TO_SEND_INIT_REQUEST(R.string.dat_error_voice_fail_to_send_init_request),

  /** A message could not be sent. */
  FAIL_TO_SEND_MESSAGE(R.string.dat_error_voice_send_message_error),

  /** The initialization request returned an error. */
  INIT_REQUEST_ERROR(R.string.dat_error_voice_init_request_returned_error),

  /** An action message was not a valid proto. */
  INVALID_ACTION_MESSAGE_PROTO(R.string.dat_error_voice_invalid_action_message_proto),

  /** A message had an unknown message type. */
  UNKNOWN_MESSAGE_TYPE(R.string.dat_error_voice_unknown_message_type),

  /** A voice invocation action failed. */
  ACTION_FAILED(R.string.dat_error_voice_action_failed),

  /** The session is in an invalid state. */
  INVALID_SESSION_STATE(R.string.dat_error_voice_invalid_session_state);

  private final DatErrorImpl delegate;
  private final int resourceId;

  /**
   * Built the same way as in WearablesError, so both error enums produce descriptions through
   * DatErrorImpl alike.
   */
  VoiceInvocationError(int resourceId) {
    this.delegate = DatErrorsKt.datErrorFromResource(resourceId);
    this.resourceId = resourceId;
  }

  @Override
  public final String getDescription() {
    return this.delegate.getDescription();
  }

  /**
   * The text is resolved through the Context passed in, not a stored one.
   */
  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }

  public static a_2 getEntries() {
    return entries;
  }

  /**
   * Created once at class load from values(); every getEntries call shares it.
   */
  private static final a_2 entries = i7_2.a(values());
}
