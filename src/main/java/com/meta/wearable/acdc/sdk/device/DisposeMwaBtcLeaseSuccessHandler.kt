/*
 * Logs a successful MWA BTC lease disposal with its lease id, at warning level, and changes no job
 * state.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.log.ACDCLog

/** Handles successful MWA BTC lease disposal. */
internal class DisposeMwaBtcLeaseSuccessHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    ACDCLog.w(
        job.TAG,
        "[leaseId=${leaseMetadata.leaseId}] Successfully disposed MWA BTC Link Lease",
    )
  }
}
