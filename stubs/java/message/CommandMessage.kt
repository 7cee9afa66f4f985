package message

// Stand-in (RTMP replacement): an AMF0 command message (name, transaction id, arguments); the RTMP state classes spill it. Type and payload.
class CommandMessage(@JvmField val type: Int, @JvmField val payload: ByteArray)
