package chunk

// Stand-in (RTMP replacement): an RTMP message header: chunk stream, timestamp (ms),
// message type and message stream id.
class ChunkHeader(@JvmField val chunkStreamId: Int, @JvmField val timestamp: Int, @JvmField val type: Int, @JvmField val streamId: Int)
