package chat

/** The orientation a broadcast is captured and sent in. */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
