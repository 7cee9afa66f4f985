package media

// Stand-in (RTMP replacement): an encoded frame (RootEncoder's MediaFrame): the bytes,
// presentation time in microseconds, key-frame flag and whether it is video.
class MediaFrame(@JvmField val data: ByteArray, @JvmField val ptsUs: Long, @JvmField val keyFrame: Boolean, @JvmField val video: Boolean)
