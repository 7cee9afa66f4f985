/*
 * Enumerates message kinds by integer code, with a private code-to-entry lookup.
 */
package com.meta.wearable.remotepermissions

enum class MessageType(val value: Int) {
  GET_PERMISSIONS(1),
  PERMISSIONS_LIST(2);

  companion object {
    private val byId: Map<Int, MessageType> = entries.associateBy { it.value }
  }
}
