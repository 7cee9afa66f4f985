package chat

/** The live platforms a destination streams to; label is the name shown and sent to the relay. */
enum class Platform(val label: String) {
    YOUTUBE("YouTube"),
    TWITCH("Twitch"),
    KICK("Kick"),
    FACEBOOK("Facebook"),
    TIKTOK("TikTok"),
    INSTAGRAM("Instagram"),
    CUSTOM("Custom RTMP"),
}
