package com.meta.wearable.dat.mockdevice.internal.testserver

/**
 * Settings of the mock device's test server. The address it listens on is the system property
 * `mockdevice.testserver.bindAddress`, by default the loopback address 127.0.0.1, so only the
 * host itself can reach it.
 */
object MockDeviceTestServerSettings {
  const val BIND_ADDRESS_PROPERTY = "mockdevice.testserver.bindAddress"
  const val DEFAULT_BIND_ADDRESS = "127.0.0.1"

  val bindAddress: String
    get() = System.getProperty(BIND_ADDRESS_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BIND_ADDRESS
}
