/*
 * Applies a successful MWA Wi-Fi Direct lease response by publishing the peer address and port,
 * marking the lease active, then emitting a CONNECTED transport event.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.WiFiLeaseResponse
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.state.TransportEvent
import java.net.InetAddress

/** Handles successful MWA Wi-Fi Direct lease responses. */
internal class WiFiLeaseResponseHandler(
    private val job: LinkSwitchJob,
    private val leaseMetadata: MwaLeaseMetadata,
) : (WiFiLeaseResponse) -> Unit {
  override fun invoke(wiFiLeaseResponse: WiFiLeaseResponse) {
    ACDCLog.w(
        job.TAG,
        "[leaseId=${leaseMetadata.leaseId}] Successfully created MWA Wi-Fi Direct Link Lease",
    )
    // InetAddress.getByAddress throws unless the peer address has 4 or 16 bytes, which stops the
    // handler before any flag is set.
    job.wifiDirectAddressPortFlow.value =
        Pair(
            InetAddress.getByAddress(wiFiLeaseResponse.peerIPAddress),
            wiFiLeaseResponse.peerPort,
        )
    job.activeWifiDirectLinkLeaseFlow.value = true
    job.wifiDirectEventFlow.tryEmit(TransportEvent.CONNECTED)
  }
}
