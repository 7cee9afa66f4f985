package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

/** Marks the MWA leases as disposed. */
internal class DisposeMwaLeasesSecondHandler(
    private val leasesDisposed: Ref.BooleanRef,
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    // This has the same effect as the first handler; both write one shared flag.
    leasesDisposed.element = true
  }
}
