/*
 * Logs every session link lease state change at info level. It is a stateless singleton that can
 * be passed as a lease state listener.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.acdc.sdk.api.LeaseState
import logging.AppLogger

/**
 * Object implementation of lease state listener.
 */
internal object LeaseStateLogger : (LeaseState) -> Unit {
  override fun invoke(leaseState: LeaseState) {
    AppLogger.info("DAT:CORE:SessionChannel", "Session link lease state changed: $leaseState")
  }
}
