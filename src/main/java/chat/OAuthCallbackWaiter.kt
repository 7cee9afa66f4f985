/*
 * Listens on the session's loopback socket and answers each HTTP request until one is a GET with
 * success=true and a non-blank code, then returns that code. Accept gives up after one second, so
 * cancellation and the deadline are checked again on each pass. A request that fails or is
 * rejected does not end the wait.
 */
package chat

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.isActive
import java.net.SocketTimeoutException
import kotlin.coroutines.coroutineContext

class OAuthCallbackWaiter(private val session: OAuthSession) {
    // Serves the loopback redirect until it carries an authorization code or five minutes pass.
    suspend fun awaitCode(): String {
        val server = session.callbackServer
        // When accept times out after one second, the loop simply restarts, which lets it check
        // cancellation and the deadline again.
        server.soTimeout = 1_000
        // nanoTime is monotonic, so changes to the wall clock do not shift the deadline.
        val deadline = System.nanoTime() + 300_000_000_000L
        while (coroutineContext.isActive && System.nanoTime() < deadline) {
            val socket = try {
                server.accept()
            } catch (_: SocketTimeoutException) {
                continue
            }
            val code = try { socket.use {
                socket.soTimeout = 3_000
                // Only the request line is read, capped at 8192 characters; "GET
                // /?success=true&code=abc HTTP/1.1" gives the path "/?success=true&code=abc" and
                // the code "abc".
                val request = socket.getInputStream().bufferedReader().readLine().orEmpty().take(8192)
                val parts = request.split(' ')
                val path = parts.getOrNull(1).orEmpty()
                val uri = Uri.parse("http://127.0.0.1$path")
                val token = uri.getQueryParameter("code")
                val accepted = parts.firstOrNull() == "GET" && path.startsWith("/") &&
                    uri.getQueryParameter("success") == "true" && !token.isNullOrBlank()
                val body = if (accepted) "Connected. Return to Streamwears." else "Waiting for Streamlabs authorization."
                val status = if (accepted) "200 OK" else "400 Bad Request"
                // Content-Length counts the encoded bytes of the body, not its characters.
                socket.getOutputStream().write("HTTP/1.1 $status\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: ${body.toByteArray().size}\r\nConnection: close\r\n\r\n$body".toByteArray())
                token.takeIf { accepted }
            } } catch (_: IOException) {
                continue
            }
            if (code != null) return code
        }
        // The loop ends here both when the deadline passes and when the coroutine is cancelled.
        throw IllegalStateException("TikTok sign-in timed out. Try again.")
    }
}
