/*
 * Bundles capture source, quality, frame rate and orientation, and maps the quality label to
 * output size.
 */
package chat

data class CaptureSettings(val source: CaptureSource, val quality: String, val fps: Int, val orientation: Orientation) {
    /** Width, height and bitrate for the selected quality. */
    fun getResolution(): Triple<Int, Int, Int> {
        // Unlisted labels, including "720p" or "1080P", fall back to 1280x720 at 4000000.
        return when (quality) {
            "1080p" -> Triple(1920, 1080, 6000000)
            "504p" -> Triple(896, 504, 2000000)
            "360p" -> Triple(640, 360, 1000000)
            "3K" -> Triple(3072, 1728, 10000000)
            else -> Triple(1280, 720, 4000000)
        }
    }
}
