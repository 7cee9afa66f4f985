// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.wire

import app.io.DelayedWrite
import java.nio.ByteBuffer

interface ReceiveRequest {
    val received: ByteBuffer
}

/** A secured DataX link's writer (kinds 1, 2). */
interface ChunkedWriter {
    val bridge: Bridge?
    val scheduler: Scheduler
    val bufferCache: BufferCache
    val tag: String
    fun writeInPlace(buffer: ByteBuffer, barrier: Boolean): WriteResult

    interface Bridge {
        val securer: Securer
    }

    interface Securer {
        fun receiveSingleFrame(buffer: ByteBuffer)
    }

    interface Scheduler {
        val hasScheduledWrites: Boolean
        fun canWriteInPlace(): Boolean
        fun scheduleWrite(write: DelayedWrite)
    }

    interface BufferCache {
        fun acquireCopy(buffer: ByteBuffer): ByteBuffer
    }

    interface WriteResult {
        val value: Int
    }
}
