/*
 * Settles a successful MWA BTC lease response. If the job still tracks the lease id, it publishes
 * the MAC address and marks the BTC lease active. Otherwise it queues the lease for disposal and
 * at once asks the job to dispose it, passing a snapshot of the job's current flow values.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.BtcLeaseResponseSuccess
import com.meta.wearable.acdc.sdk.log.ACDCLog
import java.util.UUID

/**
 * Handles successful MWA BTC lease responses by publishing the BTC MAC address, or by disposing of
 * the lease when it is no longer needed.
 */
internal class BtcLeaseResponseHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (BtcLeaseResponseSuccess) -> Unit {
  override fun invoke(btcLeaseResponse: BtcLeaseResponseSuccess) {
    // UUID.fromString throws on a malformed lease id, so a bad response fails here before any
    // state changes.
    if (UUID.fromString(btcLeaseResponse.leaseId) in job.linkLeaseKeysFlow.value) {
      ACDCLog.i(
          job.TAG,
          "[leaseId=${btcLeaseResponse.leaseId}] Successfully secured MWA BTC resource. This app is" +
              " now allowed to connect over BTC.",
      )
      // The address is set before the active flag, so a reader reacting to the flag can already
      // see it.
      job.btcMacAddressFlow.value = String(btcLeaseResponse.btcMacAddress)
      job.activeBtcLinkLeaseFlow.value = true
    } else {
      ACDCLog.w(
          job.TAG,
          "[leaseId=${btcLeaseResponse.leaseId}] BTC lease response received but lease is no longer" +
              " needed. Disposing MWA BTC leases.",
      )
      // Takes the lease id from the response rather than from the handler's metadata, but keeps
      // that metadata's attribution and subscription.
      val disposed =
          MwaLeaseMetadata(
              UUID.fromString(btcLeaseResponse.leaseId),
              leaseMetadata.attribution,
              leaseMetadata.acdcLease,
          )
      val leasesToDispose = job.mwaBtcLinkLeasesToDisposeFlow.value.toMutableList().apply { add(disposed) }
      job.mwaBtcLinkLeasesToDisposeFlow.value = leasesToDispose
      // The snapshot uses the local leasesToDispose list instead of rereading the flow.
      val info =
          LinkSwitchJob.LinkSwitchInfo(
              job.systemBluetoothFlow.value,
              job.systemWiFiFlow.value,
              job.bleLinkSetupResultFlow.value,
              job.btcLinkSetupResultFlow.value,
              job.wifiDirectLinkSetupResultFlow.value,
              job.activeBleLinkLeaseFlow.value,
              job.activeBtcLinkLeaseFlow.value,
              job.activeWifiDirectLinkLeaseFlow.value,
              job.mwaWiFiLinkLeasesToCreateFlow.value,
              job.mwaWiFiLinkLeasesToDisposeFlow.value,
              job.mwaBtcLinkLeasesToCreateFlow.value,
              leasesToDispose,
              job.shouldDisposeFlow.value,
          )
      job.disposeMwaBtcLeases(info)
    }
  }
}
