/*
 * Shared type for the image request message and its Builder, which both implement it; it only
 * redeclares two protobuf lite base methods.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetImageRequestOrBuilder
    extends MessageLiteOrBuilder {
  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  @Override // com.google.protobuf.MessageLiteOrBuilder
  boolean isInitialized();
}
