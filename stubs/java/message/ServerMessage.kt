package message

// Stand-in (RTMP replacement): a message read from the server; the RTMP state classes spill it. Type and payload.
class ServerMessage(@JvmField val type: Int, @JvmField val payload: ByteArray)
