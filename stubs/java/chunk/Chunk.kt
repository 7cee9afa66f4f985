package chunk

// Stand-in (RTMP replacement): one RTMP message to be written in chunks (payload).
class Chunk(@JvmField val payload: ByteArray)
