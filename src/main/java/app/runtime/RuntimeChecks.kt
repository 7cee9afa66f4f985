package app.runtime

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** Stops a refresh whose coroutine was cancelled before it sends anything. */
suspend fun checkRuntimeState() = currentCoroutineContext().ensureActive()
