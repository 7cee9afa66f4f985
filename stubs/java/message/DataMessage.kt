package message

// Stand-in (RTMP replacement): an AMF0 data message (onMetaData); the RTMP state classes spill it. Type and payload.
class DataMessage(@JvmField val type: Int, @JvmField val payload: ByteArray)
