package chat

import java.util.UUID

data class StreamDestination(
    val id: String = UUID.randomUUID().toString(),
    val platform: Platform,
    val name: String,
    val serverUrl: String,
    val streamKey: String,
    val channelId: String?,
    val avatarUrl: String? = null,
    val community: Boolean = true,
    val title: String = "",
    val enabled: Boolean = true,
) {
    /** The account on the platform: the channel id under the name the live and chat code use. */
    val accountId: String? get() = channelId
    val userId: String? get() = channelId

    /**
     * Any URL starting with "rtmp" passes, including "rtmps". A blank key is never ready.
     */
    val isRtmpReady: Boolean get() = serverUrl.startsWith("rtmp") && streamKey.isNotBlank()

    // Keeps the server URL and stream key out of logs.
    override fun toString(): String = "StreamDestination(id=$id, platform=$platform, name=$name, credentials=hidden)"
}
