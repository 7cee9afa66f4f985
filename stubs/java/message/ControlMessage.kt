package message

// Stand-in (RTMP replacement): a user-control message; the RTMP state classes spill it. Type and payload.
class ControlMessage(@JvmField val type: Int, @JvmField val payload: ByteArray)
