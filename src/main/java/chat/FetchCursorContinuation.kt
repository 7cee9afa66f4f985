package chat

import kotlinx.coroutines.channels.Channel

/** Waits for the next result on the channel and returns its value or throws its failure. */
suspend fun fetchCursorContinuation(r: Channel<Result<Any?>>): Any? {
    // Suspends until a result arrives, and throws if the channel closes empty.
    return r.receive().getOrThrow()
}
