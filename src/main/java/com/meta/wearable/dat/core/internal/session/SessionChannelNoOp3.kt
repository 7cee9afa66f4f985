/*
 * A shared no-argument callback that does nothing when it is invoked.
 */
package com.meta.wearable.dat.core.internal.session

internal object SessionChannelNoOp3 : () -> Unit {
  override operator fun invoke() {}
}
