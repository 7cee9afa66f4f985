@file:JvmName("MockDeviceTestServerSocketsKt")

package com.meta.wearable.dat.mockdevice.internal.testserver

import java.net.ServerSocket
import java.net.Socket

/** The test server's quiet close, which MockDeviceTestServerKt keeps behind its accessors. */
internal fun ServerSocket.closeQuietly() = MockDeviceTestServerKt.`access$closeQuietly`(this)

internal fun Socket.closeQuietly() = MockDeviceTestServerKt.`access$closeQuietly`(this)
