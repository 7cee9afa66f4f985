/*
 * Groups one media sample's bytes with its sample info and track type.
 */
package app.media

import java.nio.ByteBuffer

data class MediaFrame(
    val data: ByteBuffer,
    val info: SampleInfo,
    val type: TrackType
)
