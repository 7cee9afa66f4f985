/*
 * Drives one link switch pass for each incoming info value. The value goes to the job's first
 * upgrade step, and every later step is chained with flatMap, so each step works on the previous
 * step's result. The check for a disposed job runs last.
 */
package com.meta.wearable.acdc.sdk.device

import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs every link switch step in order for each emitted [LinkSwitchJob.LinkSwitchInfo].
 */
internal class LinkSwitchInfoCollector(private val job: LinkSwitchJob) :
    FlowCollector<LinkSwitchJob.LinkSwitchInfo> {

  override suspend fun emit(value: LinkSwitchJob.LinkSwitchInfo) {
    ACDCLog.d(job.TAG, "Link Switch Event: $value")
    // The steps run in a fixed order: upgrades, then downgrades, then resets of dangling ready
    // links, then lease-based teardowns, then teardowns for disabled radios, then lease creation
    // and disposal.
    job.upgradeFromBleToWiFiDirect(value)
        .flatMap(job::upgradeFromBleToBtc)
        .flatMap(job::upgradeFromBtcToWiFiDirect)
        .flatMap(job::downgradeFromWiFiDirectToBtc)
        .flatMap(job::downgradeFromWiFiDirectToBle)
        .flatMap(job::downgradeFromBtcToBle)
        .flatMap(job::resetDanglingBleReadyLink)
        .flatMap(job::resetDanglingBtcReadyLink)
        .flatMap(job::resetDanglingWiFiDirectReadyLink)
        .flatMap(job::teardownBleUponNoMoreLowLinkLeases)
        .flatMap(job::teardownBtcUponNoMoreMediumLinkLeases)
        .flatMap(job::teardownWiFiDirectUponNoMoreHighLinkLeases)
        .flatMap(job::tearDownBluetoothLinksWhenBluetoothDisabled)
        .flatMap(job::tearDownWiFiLinksWhenWiFiDisabled)
        .flatMap(job::createMwaLeases)
        .flatMap(job::disposeMwaLeases)
        .flatMap(job::terminateIfJobDisposed)
    // Logged only after the whole chain returns, and the chain's final result is discarded.
    ACDCLog.d(job.TAG, "Link Switch Event Complete")
  }
}
