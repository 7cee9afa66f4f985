/*
 * Read-side interface shared by PermissionEntry and its Builder, which redeclares the
 * default-instance and initialization methods.
 */
package com.meta.wearable.remotepermissions;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PermissionEntryOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
