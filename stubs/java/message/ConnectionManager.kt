package message

// Stand-in (RTMP replacement): a connection-state (window ack / peer bandwidth) message; the RTMP state classes spill it. Type and payload.
class ConnectionManager(@JvmField val type: Int, @JvmField val payload: ByteArray)
