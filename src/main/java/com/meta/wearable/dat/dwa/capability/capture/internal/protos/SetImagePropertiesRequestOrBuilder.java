/*
 * Read-only view implemented by both SetImagePropertiesRequest and its Builder, re-declaring the
 * default-instance and initialization checks.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SetImagePropertiesRequestOrBuilder
    extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
