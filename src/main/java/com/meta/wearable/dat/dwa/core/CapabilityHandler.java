/*
 * Contract for one pluggable capability: it names its Capability and supported version range,
 * reports availability, is switched on and off, and answers a DwaRequest plus raw payload bytes
 * with a DwaApiResponse.
 */
package com.meta.wearable.dat.dwa.core;

import collections.EmptyStringSet;

import com.meta.wearable.dat.dwa.protos.Capability;
import com.meta.wearable.dat.dwa.protos.DwaApiResponse;
import com.meta.wearable.dat.dwa.protos.DwaRequest;

import java.util.Set;

public interface CapabilityHandler {
  Capability getCapability();

  int getMinVersion();

  int getMaxVersion();

  /**
   * Returns an empty set unless overridden, so handlers needing no permissions can skip it.
   */
  default Set<String> getRequiredPermissions() {
    return EmptyStringSet.EMPTY;
  }

  boolean isAvailable();

  void activate();

  void deactivate();

  boolean isActive();

  DwaApiResponse handle(DwaRequest request, byte[] payload);

  /**
   * Empty by default, so overriding pause and resume is optional.
   */
  default void pause() {}

  default void resume() {}
}
