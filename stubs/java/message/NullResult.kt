package message

// Stand-in (RTMP replacement): an audio or video message; the RTMP state classes spill it. Type and payload.
class NullResult(@JvmField val type: Int, @JvmField val payload: ByteArray)
