package chat

// Written for the broadcast (issue 6): the stream's orientation; the first commit names the enum
// and its constants but does not define it.
enum class Orientation { PORTRAIT, LANDSCAPE }
