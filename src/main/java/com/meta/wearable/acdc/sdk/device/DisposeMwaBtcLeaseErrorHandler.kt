/*
 * Logs a failed MWA BTC lease disposal at error level, tagged with the lease id; it changes no job
 * state and does not retry.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

/** Handles MWA BTC lease disposal errors. */
internal class DisposeMwaBtcLeaseErrorHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    ACDCLog.e(
        job.TAG,
        "[leaseId=${leaseMetadata.leaseId}] Failed to dispose MWA BTC Link Lease" +
            " for error: $error",
    )
  }
}
