/*
 * Read-only view shared by PermissionsList and its Builder, both of which implement it.
 */
package com.meta.wearable.remotepermissions;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PermissionsListOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
