/*
 * Common type implemented by both the capture response message and its Builder; it adds nothing
 * beyond redeclaring two protobuf lite base methods.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CaptureResponsePayloadOrBuilder
    extends MessageLiteOrBuilder {
  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  @Override // com.google.protobuf.MessageLiteOrBuilder
  boolean isInitialized();
}
