package app.buffer

// Written for the broadcast, missing from the first commit: the ring buffer of the
// latest glasses frames (app.buffer.BufferPool; app.pool.BufferPool is the same buffer under its
// other name). Holds at most capacity frames; the oldest drops first.
class BufferPool(private val capacity: Int) {
    private val frames = ArrayDeque<ByteArray>()

    @Synchronized fun append(frame: ByteArray) {
        if (frames.size == capacity) frames.removeFirst()
        frames.addLast(frame)
    }

    @Synchronized fun latest(): ByteArray? = frames.lastOrNull()

    @Synchronized fun snapshot(): List<ByteArray> = frames.toList()

    @Synchronized fun toByteArray(): ByteArray = frames.fold(ByteArray(0)) { all, frame -> all + frame }

    @Synchronized fun clear() = frames.clear()

    fun reset() = clear()
}
