package app.audio

// Stand-in (RootEncoder replacement): RootEncoder's audio settings: AAC-LC from the
// microphone, 44.1 kHz mono, 128 kbit/s by default.
class AudioConfig(@JvmField val sampleRate: Int = 44_100, @JvmField val stereo: Boolean = false, @JvmField val bitrate: Int = 128_000)
