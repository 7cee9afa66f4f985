package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

/** Marks the MWA leases as created. */
internal class CreateMwaLeasesSecondHandler(
    private val leasesCreated: Ref.BooleanRef,
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    // This has the same effect as the first handler; both write one shared flag.
    leasesCreated.element = true
  }
}
