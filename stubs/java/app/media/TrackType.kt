package app.media

// Stand-in (RTMP library, not served): RootEncoder's MediaFrame.Type, the kind of an encoded sample.
enum class TrackType { VIDEO, AUDIO }
