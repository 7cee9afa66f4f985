package chat

// Written for the broadcast (issue 6): the streaming platforms a destination belongs to; the
// first commit names the enum and its constants but does not define it.
enum class Platform(val label: String) {
    TWITCH("Twitch"),
    YOUTUBE("YouTube"),
    KICK("Kick"),
    FACEBOOK("Facebook"),
    TIKTOK("TikTok"),
    INSTAGRAM("Instagram"),
    CUSTOM("Custom RTMP"),
}
