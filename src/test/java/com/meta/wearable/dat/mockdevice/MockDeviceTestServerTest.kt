/*
 * Starts MockDeviceTestServer on a free port with a handler that records each parsed request and
 * returns a fixed text reply, then drives it with a real HttpURLConnection POST. The test checks
 * both directions. Status, body and content type reach the client, and method, target with its
 * query string, content type and body reach the handler.
 */
package com.meta.wearable.dat.mockdevice

import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestRequest
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestResponse
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceTestServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test

/** The mock device's control server answers HTTP/1.1 on the loopback address. */
class MockDeviceTestServerTest {

  @Test
  fun answersARequestOnLoopback() {
    val received = mutableListOf<MockDeviceTestRequest>()
    // The handler may run on the server's own thread, so the list is guarded with synchronized
    // both where it is filled and where it is read.
    val server =
        MockDeviceTestServer { request ->
          synchronized(received) { received += request }
          MockDeviceTestResponse(200, "OK", "ready".toByteArray(), "text/plain")
        }
    // Port 0 lets the system choose, and start returns the port actually bound, which the URL then
    // uses.
    val port = server.start(0)
    try {
      val connection = URL("http://127.0.0.1:$port/device/state?id=1").openConnection() as HttpURLConnection
      connection.requestMethod = "POST"
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json")
      connection.outputStream.use { it.write("{\"donned\":true}".toByteArray()) }

      assertEquals(200, connection.responseCode)
      assertEquals("ready", connection.inputStream.use { String(it.readBytes()) })
      assertEquals("text/plain", connection.contentType)

      val request = synchronized(received) { received.single() }
      assertEquals("POST", request.method)
      assertEquals("/device/state?id=1", request.target)
      assertEquals("application/json", request.contentType)
      assertEquals("{\"donned\":true}", String(request.body!!))
    } finally {
      // The server is stopped in finally so that a failed assertion does not leave its socket
      // open.
      server.stop()
    }
  }
}
