package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

/** Marks the MWA leases as disposed. */
internal class DisposeMwaLeasesFirstHandler(
    private val leasesDisposed: Ref.BooleanRef,
) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    // The flag is held outside this handler, and the second handler sets the same one.
    leasesDisposed.element = true
  }
}
