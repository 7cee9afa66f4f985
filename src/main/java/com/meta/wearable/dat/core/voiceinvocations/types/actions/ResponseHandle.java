package com.meta.wearable.dat.core.voiceinvocations.types.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Lets the caller answer one request with either a success or a failure message.
 */
public interface ResponseHandle {
  /** Sends a positive confirmation for the request. */
  public Object sendSuccess(String message, Continuation<? super Unit> continuation);

  /** Sends a negative confirmation for the request. */
  public Object sendFailure(String message, Continuation<? super Unit> continuation);
}
