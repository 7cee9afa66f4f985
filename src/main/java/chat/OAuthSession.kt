/*
 * Opens a loopback server socket on a free port and builds a PKCE login URI that names that port,
 * so the browser redirect comes back to this device. close releases the socket.
 */
package chat

import android.net.Uri
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class OAuthSession : AutoCloseable {
    val callbackServer = ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"))
    /**
     * 64 random bytes encoded as hex give a 128-character verifier.
     */
    val verifier = ByteArray(64).also(SecureRandom()::nextBytes).joinToString("") { "%02x".format(it) }
    val loginUri: Uri

    init {
        // PKCE S256 challenge derived from the verifier.
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        loginUri = Uri.parse("https://streamlabs.com/slobs/login").buildUpon().appendQueryParameter("skip_splash", "true").appendQueryParameter("external", "electron").appendQueryParameter("tiktok", null).appendQueryParameter("force_verify", null).appendQueryParameter("origin", "slobs").appendQueryParameter("port", callbackServer.localPort.toString()).appendQueryParameter("code_challenge", challenge).appendQueryParameter("code_flow", "true").build()
    }

    override fun close() = callbackServer.close()
}
