/*
 * Reacts to a failed MWA BTC lease creation in one of three ways. It can fall back to the non-MWA
 * BTC lease by raising the job's active BTC flag, queue the same lease metadata for another
 * attempt, or dispose the lease's subscription. The error's own classification picks the branch,
 * and every change is written straight into the shared LinkSwitchJob flows.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

/** Handles MWA BTC lease errors by implementing retry/fallback logic based on error type. */
internal class BtcLeaseErrorHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    if (error.isRetryable()) {
      // Among retryable errors, a non-security-binding exception takes the fallback path instead
      // of the retry queue.
      if (error.isNonSecurityBindingException()) {
        ACDCLog.w(
            job.TAG,
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease due to a non" +
                " security binding exception. MWA may be crashing or not responding. Falling back to" +
                " using the old BTC link lease creation witout MWA: $error",
        )
        job.activeBtcLinkLeaseFlow.value = true
      } else {
        ACDCLog.w(
            job.TAG,
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease for retryable" +
                " error. Scheduling to recreate MEDIUM link lease: $error",
        )
        // Appends to a copy of the current queue so the flow receives a new list; nothing stops
        // the same metadata from being queued twice.
        job.mwaBtcLinkLeasesToCreateFlow.value =
            job.mwaBtcLinkLeasesToCreateFlow.value.toMutableList().apply { add(leaseMetadata) }
        job.btcMacAddressFlow.value = null
      }
    } else {
      if (error.requiresFallbackForBtcCoordination()) {
        ACDCLog.w(
            job.TAG,
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease. Falling back" +
                " to using the old BTC link lease creation witout MWA: $error",
        )
        job.activeBtcLinkLeaseFlow.value = true
      } else {
        ACDCLog.e(
            job.TAG,
            "[leaseId=${leaseMetadata.leaseId}] Failed to create MWA BTC Link Lease for" +
                " non-retryable error. Terminating MEDIUM link lease: $error",
        )
        leaseMetadata.acdcLease.dispose()
      }
    }
  }
}
