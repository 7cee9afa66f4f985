package app.writer

import app.errors.ErrorType
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/** A buffered writer whose pending flush ReferenceInvoker kind 1 drains. */
interface ChunkedWriter {
    val tag: String
    val flushPending: AtomicBoolean
    val open: AtomicBoolean
    val output: Output?
    fun fail(error: IOException, type: ErrorType)

    /** The writer's buffered stream and the channel under it. */
    interface Output {
        val stream: Any
        val channel: Any
    }
}
