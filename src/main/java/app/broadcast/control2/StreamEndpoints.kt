package app.broadcast.control2

import java.net.URI

/** A destination's RTMP server URL and stream key, as the user entered them. */
data class StreamEndpoint(val server: String, val streamKey: String)

/** Reads an ingest server and key entered for a destination (DestinationAction, custom RTMP). */
object StreamEndpoints {
    /**
     * Trims both; the server must be an rtmp or rtmps URL with a host, and the key must not be
     * blank. The messages are shown to the user as the error of the form.
     */
    fun resolve(kind: String, server: String, streamKey: String): StreamEndpoint {
        val url = server.trim()
        val key = streamKey.trim()
        val parsed = runCatching { URI(url) }.getOrNull()
        require(parsed != null && parsed.scheme in listOf("rtmp", "rtmps") && !parsed.host.isNullOrBlank()) {
            "Enter an rtmp:// or rtmps:// server URL."
        }
        require(key.isNotBlank()) { "Enter the stream key." }
        return StreamEndpoint(url, key)
    }
}
