/*
 * Logs a failed MWA Wi-Fi Direct lease disposal at error level, tagged with the lease id; no job
 * state changes and no retry follows.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.common.ACDCLinkError
import com.meta.wearable.acdc.sdk.log.ACDCLog

/** Handles MWA Wi-Fi Direct lease disposal errors. */
internal class DisposeMwaWiFiLeaseErrorHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (ACDCLinkError) -> Unit {
  override fun invoke(error: ACDCLinkError) {
    ACDCLog.e(
        job.TAG,
        "[leaseId=${leaseMetadata.leaseId}] Failed to dispose MWA Wi-Fi Direct Link Lease" +
            " for error: $error",
    )
  }
}
