/*
 * Holds one release record; validate rejects any record whose fields fall outside fixed limits,
 * including any download link that is not an HTTPS file named Streamwears.apk under the releases
 * path on github.com.
 */
package app.updates

data class UpdateRelease(
    val versionCode: Long,
    val versionName: String,
    val url: String,
    val sha256: String,
) {
    fun validate() {
        require(versionCode > 0)
        require(!versionName.isBlank() && versionName.length <= 60)
        // Only lowercase hex passes, so an uppercase digest is rejected.
        require(sha256.matches(Regex("[a-f0-9]{64}")))

        // A malformed URL throws URISyntaxException here rather than failing a require.
        val link = java.net.URI(url)
        // A port of -1 means none was written, so an explicit ":443" is rejected. The tag segment
        // in the path cannot contain a slash.
        require(
            link.scheme == "https" &&
                link.host == "github.com" &&
                link.port == -1 &&
                link.userInfo == null &&
                link.rawQuery == null &&
                link.rawFragment == null &&
                link.rawPath.matches(
                    Regex(
                        "/example-owner/streamwears/releases/download/[A-Za-z0-9._-]+/Streamwears\\.apk",
                    ),
                ),
        )
    }

    /** Called as the release's download opens (MultiActionTask's last kind); nothing is recorded yet. */
    fun onOpen() = Unit
}
