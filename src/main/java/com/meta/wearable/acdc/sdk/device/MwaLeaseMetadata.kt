package com.meta.wearable.acdc.sdk.device

import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper as MetadataBase
import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.UUID

/**
 * Metadata for tracking MWA Link Lease operations.
 *
 * Stores the link lease identifier, its attribution value and the ACDC Subscription that holds the
 * lease.
 *
 * @property leaseId Unique identifier of the link lease
 * @property attribution Attribution value of the lease
 * @property acdcLease The ACDC Subscription that holds this lease
 */
class MwaLeaseMetadata(
    val leaseId: UUID,
    val attribution: Int,
    val acdcLease: Subscription,
) : MetadataBase() {
  /**
   * Both equals and hashCode defer to MetadataBase; change them together so that equal objects
   * keep equal hashes.
   */
  override fun equals(other: Any?): Boolean = super.equals(other)

  override fun hashCode(): Int = super.hashCode()

  // acdcLease is left out of the string form.
  override fun toString(): String = "MwaLeaseMetadata(leaseId=$leaseId, attribution=$attribution)"
}
