/*
 * Declares no field getters; it only re-declares two methods inherited from MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamEventPayloadOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
