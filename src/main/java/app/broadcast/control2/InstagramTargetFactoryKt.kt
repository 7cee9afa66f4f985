/*
 * Validates an Instagram username, RTMP(S) URL and stream key, and returns them in normalized form
 * as an AccountRepository; any failed check throws IllegalArgumentException with a message for the
 * user.
 */
package app.broadcast.control2

import account.AccountRepository
import java.net.URI
import java.util.Locale

fun createInstagramTarget(username: String, serverUrl: String, streamKey: String): AccountRepository {
    // Surrounding whitespace and @ signs are stripped, so " @name " gives "name"; what remains may
    // hold only letters, digits, dots and underscores.
    val handle = username.trim().trim('@')
    if (handle.isBlank() || handle.any { !it.isLetterOrDigit() && it != '.' && it != '_' }) {
        throw IllegalArgumentException("Enter your Instagram username, without a profile URL.")
    }
    val rawUrl = serverUrl.trim()
    val rtmpUri = try {
        URI(rawUrl)
    } catch (e: Throwable) {
        throw IllegalArgumentException("Paste the RTMP or RTMPS Stream URL supplied by Instagram Live Producer.")
    }
    val host = rtmpUri.host
    // A port of -1 means none was given; an explicit port must be in 1..65535.
    if (rtmpUri.scheme?.lowercase(Locale.ROOT) !in listOf("rtmp", "rtmps") ||
        host.isNullOrBlank() || rtmpUri.rawUserInfo != null || rtmpUri.rawFragment != null ||
        rtmpUri.rawQuery != null || rtmpUri.port != -1 && rtmpUri.port !in 1..65535
    ) {
        throw IllegalArgumentException("Paste the RTMP or RTMPS Stream URL supplied by Instagram Live Producer.")
    }
    val key = streamKey.trim()
    if (key.isBlank() || key.contains("://") ||
        key.any { it.isWhitespace() || Character.isISOControl(it) }
    ) {
        throw IllegalArgumentException("Paste this broadcast's Stream Key from Instagram Live Producer.")
    }
    val canonicalUrl = buildString {
        append(rtmpUri.scheme.lowercase(Locale.ROOT))
        append(rawUrl.substring(rtmpUri.scheme.length))
    }.trimEnd('/')
    return AccountRepository(handle, canonicalUrl, key, 13)
}
