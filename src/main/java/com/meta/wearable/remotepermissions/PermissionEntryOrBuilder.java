package com.meta.wearable.remotepermissions;

import com.google.protobuf.l0_2;
import com.google.protobuf.m0_2;

/**
 * Implemented by both PermissionEntry and its Builder, so getters work on either.
 */
public interface PermissionEntryOrBuilder extends
    m0_2 {

  @Override
  l0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
