package com.meta.wearable.dat.mockdevice.internal.testserver

/**
 * One HTTP request to the mock device's test server: [target] is the request-target as sent
 * (path and query), [path] its path alone.
 */
internal data class MockDeviceTestRequest(
    val method: String,
    val target: String,
    val contentType: String?,
    val body: ByteArray?,
) {
  val path: String
    get() = target.substringBefore('?')

  override fun equals(other: Any?): Boolean =
      other is MockDeviceTestRequest &&
          method == other.method &&
          target == other.target &&
          contentType == other.contentType &&
          body.contentEquals(other.body)

  override fun hashCode(): Int =
      ((method.hashCode() * 31 + target.hashCode()) * 31 + contentType.hashCode()) * 31 +
          body.contentHashCode()
}
