/*
 * Runs a small HTTP/1.x server over TCP that reads one request per connection, passes it to the
 * supplied handler and writes one response before closing. start binds a listener and launches a
 * coroutine loop that accepts connections one at a time. stop, or the loop's own exit, tears the
 * session down. The listener, accept job and current connection live in ServerSession and
 * activeSession, and every change to them happens inside synchronized(lock). readRequest enforces
 * size and syntax limits and turns bad input into an error response instead of an exception that
 * escapes.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.util.Locale
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MockDeviceTestServer(
    private val handleRequest: (MockDeviceTestRequest) -> MockDeviceTestResponse,
) {
  /**
   * Guards activeSession and each session's activeConnection, which start, stop and the accept
   * loop all touch from different threads.
   */
  private val lock = Any()

  /**
   * One instance per successful start. claimConnection and finishSession compare its identity to
   * tell the current loop from one left over after a stop.
   */
  class ServerSession(
      val listener: ServerSocket,
      var acceptJob: Job? = null,
      var activeConnection: Socket? = null,
  )

  private val acceptScope =
      WearableCoroutineScopes.applicationScopeOf(
          WearableDispatchers.io(),
          name = CoroutineName("MockDeviceTestServer"),
      )

  private var activeSession: ServerSession? = null

  @JvmName("start\$fbandroid_java_com_meta_wearable_dat_mockdevice_mockdevice")
  internal fun start(port: Int): Int =
      synchronized(lock) {
        // Port 0 lets the system pick a free port, whose number is returned.
        require(port in 0..65535) { "port must be between 0 and 65535" }
        // Example: while running on 8080, start(0) or start(8080) returns 8080, but start(9090)
        // throws IOException.
        activePortOrNull()?.let { activePort ->
          if (port == 0 || port == activePort) {
            return activePort
          }
          throw IOException("test server is already running on port $activePort")
        }

        val listener = ServerSocket()
        var session: ServerSession? = null
        try {
          // Must be set before bind to affect that bind.
          listener.reuseAddress = true
          // Allows a backlog of up to 8 pending connections.
          listener.bind(InetSocketAddress(InetAddress.getByName(MockDeviceTestServerSettings.bindAddress), port), 8)
          val boundPort = listener.localPort
          val createdSession = ServerSession(listener)
          session = createdSession
          // Published before the launch, so the loop's first claimConnection sees this session as
          // current.
          activeSession = createdSession
          createdSession.acceptJob = acceptScope.launch { acceptConnections(createdSession) }
          return boundPort
        } catch (error: Exception) {
          // Rolls back only what this call set. session is still null if bind threw.
          if (activeSession == session) {
            activeSession = null
          }
          session?.acceptJob?.cancel()
          listener.closeQuietly()
          throw error
        }
      }

  @JvmName("stop\$fbandroid_java_com_meta_wearable_dat_mockdevice_mockdevice")
  internal fun stop() {
    val session: ServerSession?
    val connection: Socket?
    synchronized(lock) {
      session = activeSession
      activeSession = null
      connection = session?.activeConnection
      session?.activeConnection = null
    }
    session?.acceptJob?.cancel()
    connection?.closeQuietly()
    session?.listener?.closeQuietly()
  }

  /**
   * Called only while holding lock from start. A closed listener counts as not running.
   */
  private fun activePortOrNull(): Int? {
    val session = activeSession
    val listener = session?.listener?.takeUnless { it.isClosed } ?: return null
    return listener.localPort
  }

  private fun acceptConnections(session: ServerSession) {
    try {
      // use closes the listener however the loop ends, and the finally still clears session state
      // if the loop throws.
      session.listener.use { listener -> acceptConnections(session, listener) }
    } finally {
      finishSession(session)
    }
  }

  private fun acceptConnections(
      session: ServerSession,
      listener: ServerSocket,
  ) {
    // Serial: the next accept happens only after the previous connection's response has been
    // written.
    while (true) {
      val socket = acceptConnection(listener) ?: break
      if (!handleAcceptedConnection(session, socket)) {
        break
      }
    }
  }

  /**
   * Any IOException, including the one from stop closing the listener, ends the loop.
   */
  private fun acceptConnection(listener: ServerSocket): Socket? =
      try {
        listener.accept()
      } catch (_: IOException) {
        null
      }

  private fun handleAcceptedConnection(
      session: ServerSession,
      socket: Socket,
  ): Boolean =
      socket.use {
        // If stop ran between accept and claim, the socket is closed unanswered by use and the
        // loop stops.
        if (!claimConnection(session, socket)) {
          return@use false
        }

        try {
          handleConnection(socket)
        } finally {
          releaseConnection(session, socket)
        }
        true
      }

  private fun claimConnection(
      session: ServerSession,
      socket: Socket,
  ): Boolean =
      synchronized(lock) {
        if (activeSession != session) {
          false
        } else {
          session.activeConnection = socket
          true
        }
      }

  private fun releaseConnection(
      session: ServerSession,
      socket: Socket,
  ) {
    synchronized(lock) {
      // Identity check, so only this connection's own entry is cleared.
      if (session.activeConnection === socket) {
        session.activeConnection = null
      }
    }
  }

  private fun finishSession(session: ServerSession) {
    val connection =
        synchronized(lock) {
          // A loop that outlived a stop followed by a new start must not wipe the newer session.
          if (activeSession === session) {
            activeSession = null
          }
          session.activeConnection.also { session.activeConnection = null }
        }
    connection?.closeQuietly()
  }

  private fun handleConnection(socket: Socket) {
    try {
      // A read that stalls for 5 seconds throws SocketTimeoutException, an IOException, so the
      // connection is dropped without a response.
      socket.soTimeout = 5000
      socket.tcpNoDelay = true
      val response =
          try {
            handleRequest(readRequest(socket.getInputStream()))
          } catch (error: InvalidHttpRequest) {
            error.response
          } catch (_: RuntimeException) {
            // Runtime failures from the handler become a 500 instead of killing the accept loop.
            MockDeviceTestResponse.serverError("failed to handle request")
          }
      writeResponse(socket, response)
    } catch (_: IOException) {
      // I/O failures on a single connection are ignored.
    }
  }

  companion object {
    private val HEADER_TERMINATOR = "\r\n\r\n".toByteArray(Charsets.US_ASCII)

    internal fun readRequest(input: InputStream): MockDeviceTestRequest {
      val headerBytes = ByteArrayOutputStream()
      // Counts how many bytes of CRLFCRLF have matched so far. For "\r\n\r\r\n\r\n", the fourth
      // byte fails at position 3 but equals the first terminator byte, so matching restarts at 1
      // and reaches 4 on the last byte.
      var matched = 0
      while (matched < HEADER_TERMINATOR.size) {
        val next = input.read()
        if (next < 0) {
          throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("incomplete request headers"))
        }
        headerBytes.write(next)
        val byte = next.toByte()
        matched =
            when (byte) {
              HEADER_TERMINATOR[matched] -> matched + 1
              HEADER_TERMINATOR[0] -> 1
              else -> 0
            }
        // The 16384-byte cap includes the terminator. Exceeding it gives 431.
        if (headerBytes.size() > 16384) {
          throw InvalidHttpRequest(MockDeviceTestResponse.requestHeaderFieldsTooLarge())
        }
      }

      // Drops the terminator, then decodes strictly, so invalid UTF-8 yields 400 instead of
      // replacement characters.
      val headerText =
          headerBytes.toByteArray().copyOf(headerBytes.size() - HEADER_TERMINATOR.size).decodeUtf8()
              ?: throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("invalid header encoding"))
      val headerLines = headerText.split("\r\n")
      val requestLine =
          headerLines.firstOrNull() ?: throw InvalidHttpRequest(
              MockDeviceTestResponse.badRequest("missing request line"))
      // Needs exactly three space-separated parts, as in "GET /status HTTP/1.1". A double space
      // makes an empty part and is rejected.
      val requestParts = requestLine.split(' ')
      if (requestParts.size != 3 ||
          requestParts.any(String::isEmpty) ||
          !requestParts[1].startsWith("/") ||
          !setOf("HTTP/1.0", "HTTP/1.1").contains(requestParts[2])) {
        throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("malformed request line"))
      }

      var contentLength = 0
      var contentLengthSeen = false
      var contentType: String? = null
      for (header in headerLines.drop(1)) {
        val colon = header.indexOf(':')
        // Lines without a name or starting with whitespace (folded headers) are rejected.
        if (colon <= 0 || header.firstOrNull()?.isWhitespace() == true) {
          throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("malformed request headers"))
        }
        // Header names match case-insensitively. Values are trimmed of surrounding whitespace.
        val name = header.substring(0, colon).trim().lowercase(Locale.US)
        val value = header.substring(colon + 1).trim()
        when (name) {
          "content-length" -> {
            // A second Content-Length is rejected even if it has the same value.
            if (contentLengthSeen) {
              throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("duplicate content length"))
            }
            // Parsing as Long lets huge numbers reach the 413 check instead of failing as 400.
            // Negative values also give 413, and non-numeric values give 400.
            contentLength =
                value.toLongOrNull()?.let { length ->
                  if (length < 0 || length > 16384) {
                    throw InvalidHttpRequest(MockDeviceTestResponse.payloadTooLarge())
                  }
                  length.toInt()
                } ?: throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("invalid content length"))
            contentLengthSeen = true
          }
          "content-type" -> contentType = value
        }
      }

      val body =
          if (contentLength == 0) {
            null
          } else {
            ByteArray(contentLength).also { buffer ->
              var offset = 0
              // A single read may return fewer bytes than asked, so the loop continues until the
              // buffer is full or the stream ends.
              while (offset < contentLength) {
                val read = input.read(buffer, offset, contentLength - offset)
                if (read < 0) {
                  throw InvalidHttpRequest(
                      MockDeviceTestResponse.badRequest("incomplete request body"))
                }
                offset += read
              }
            }
          }
      return MockDeviceTestRequest(
          method = requestParts[0],
          target = requestParts[1],
          contentType = contentType,
          body = body,
      )
    }

    private fun writeResponse(
        socket: Socket,
        response: MockDeviceTestResponse,
    ) {
      // 1xx, 204 and 304 responses never carry a body, so their Content-Type and Content-Length
      // headers are omitted as well.
      val statusCanHaveBody =
          response.statusCode !in 100..199 &&
              response.statusCode != 204 &&
              response.statusCode != 304
      val body = if (statusCanHaveBody) response.body else ByteArray(0)
      val headers =
          buildString {
            append("HTTP/1.1 ${response.statusCode} ${response.statusText}\r\n")
            if (statusCanHaveBody) {
              response.contentType?.let { append("Content-Type: $it\r\n") }
              append("Content-Length: ${body.size}\r\n")
            }
            append("Cache-Control: no-store\r\n")
            // Matches the one-request-per-connection model: the socket is closed after this
            // response.
            append("Connection: close\r\n")
            append("X-Content-Type-Options: nosniff\r\n")
            append("\r\n")
          }
      // Closing a socket's output stream also closes the socket itself.
      socket.getOutputStream().use { output ->
        output.write(headers.toByteArray(Charsets.UTF_8))
        if (statusCanHaveBody) {
          output.write(body)
        }
        output.flush()
      }
    }

    /**
     * Returns null instead of throwing, so the caller can choose the error response.
     */
    private fun ByteArray.decodeUtf8(): String? =
        try {
          Charsets.UTF_8
              .newDecoder()
              .onMalformedInput(CodingErrorAction.REPORT)
              .onUnmappableCharacter(CodingErrorAction.REPORT)
              .decode(ByteBuffer.wrap(this))
              .toString()
        } catch (_: CharacterCodingException) {
          null
        }
  }
}
