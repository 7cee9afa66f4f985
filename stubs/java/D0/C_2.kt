// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package D0

import kotlinx.coroutines.CoroutineScope

/** The coroutine kind 2 launches on its target; the library's body is not in the build. */
class C_2(val target: C0.E3_2, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("library coroutine")
}
