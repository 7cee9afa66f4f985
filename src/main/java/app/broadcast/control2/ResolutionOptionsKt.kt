/*
 * Lists the resolution labels and frame rates offered for each camera source; META_GLASSES gets
 * shorter lists, without 1080p, 3K or 30 fps.
 */
package app.broadcast.control2

import chat.CameraSource

fun getResolutionLabels(source: CameraSource): List<String> {
    return if (source == CameraSource.META_GLASSES) {
        listOf("360p", "504p", "720p")
    } else {
        listOf("360p", "504p", "720p", "1080p", "3K")
    }
}

fun getFrameRates(source: CameraSource): List<Int> {
    return if (source == CameraSource.META_GLASSES) {
        listOf(15, 24)
    } else {
        listOf(15, 24, 30)
    }
}
