/*
 * Holds one destination's live listing; the viewer count and watch URL may be null.
 */
package chat

data class LiveChannel(
    val destinationId: String,
    val platform: Platform,
    val name: String,
    val title: String,
    val viewers: Int?,
    val watchUrl: String?,
    val verified: Boolean = true,
    val community: Boolean = false,
)
