/*
 * Reacts to a failed MWA Wi-Fi Direct lease creation. A retryable error puts the lease metadata
 * back on the job's create queue and clears the published peer address. Any other error disposes
 * the lease's subscription. Unlike the BTC handler, there is no fallback path.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

/** Handles MWA Wi-Fi Direct lease errors by retrying or terminating the lease. */
internal class WiFiLeaseErrorHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    if (error.isRetryable()) {
      ACDCLog.w(
          job.TAG,
          "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA Wi-Fi Direct Link Lease for" +
              " retryable error. Scheduling to recreate HIGH link lease: $error",
      )
      // Appends to a copy of the queue; duplicates are not checked.
      job.mwaWiFiLinkLeasesToCreateFlow.value =
          job.mwaWiFiLinkLeasesToCreateFlow.value.toMutableList().apply { add(leaseMetadata) }
      job.wifiDirectAddressPortFlow.value = null
   } else {
      ACDCLog.e(
          job.TAG,
          "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA Wi-Fi Direct Link Lease for" +
              " non-retryable error. Terminating HIGH link lease: $error",
      )
      leaseMetadata.acdcLease.dispose()
    }
  }
}
