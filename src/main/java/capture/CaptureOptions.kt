package capture

import chat.CameraSource

/** The qualities a source can capture: the glasses up to 720p, the phone cameras up to 3K. */
fun getResolutionLabels(source: CameraSource): List<String> =
    if (source == CameraSource.META_GLASSES) listOf("360p", "504p", "720p")
    else listOf("360p", "504p", "720p", "1080p", "3K")

/** The frame rates a source can capture: the glasses have no 30 fps. */
fun getFrameRates(source: CameraSource): List<Int> =
    if (source == CameraSource.META_GLASSES) listOf(15, 24) else listOf(15, 24, 30)
