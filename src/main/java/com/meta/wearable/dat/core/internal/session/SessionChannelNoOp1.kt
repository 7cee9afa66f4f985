/*
 * A shared, stateless callback that takes no arguments and does nothing.
 */
package com.meta.wearable.dat.core.internal.session

internal object SessionChannelNoOp1 : () -> Unit {
  override operator fun invoke() {}
}
