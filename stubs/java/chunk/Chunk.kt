package chunk

// Stand-in (RTMP replacement, issue 6): one RTMP message to be written in chunks (payload).
class Chunk(@JvmField val payload: ByteArray)
