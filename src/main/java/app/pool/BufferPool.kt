package app.pool

/** The ring buffer of the latest glasses frames under the name HevcDecoder uses. */
typealias BufferPool = app.buffer.BufferPool
