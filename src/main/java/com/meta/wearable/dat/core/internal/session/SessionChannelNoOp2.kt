/*
 * A stateless singleton callback with no arguments whose invocation does nothing.
 */
package com.meta.wearable.dat.core.internal.session

internal object SessionChannelNoOp2 : () -> Unit {
  override operator fun invoke() {}
}
