package com.meta.wearable.dat.core.voiceinvocations.types.actions;

import J7.c_2;

/**
 * Lets the caller answer one request with either a success or a failure message.
 */
public interface ResponseHandle {
  /** Sends a positive confirmation for the request. */
  public Object sendSuccess(String message, c_2 continuation);

  /** Sends a negative confirmation for the request. */
  public Object sendFailure(String message, c_2 continuation);
}
