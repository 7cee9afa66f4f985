/*
 * A stateless singleton callback with no arguments that performs no action.
 */
package com.meta.wearable.dat.core.internal.session

internal object StartDwaProbeNoOp : () -> Unit {
  override operator fun invoke() {}
}
