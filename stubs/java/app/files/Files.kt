// Stand-ins read by app.dispatch.CallbackDispatcher's library kinds (R8-merged Room, DataX/AirShield,
// Compose key-input and context-menu internals that no app caller constructs): only the members read.
// Library bodies throw.
package app.files

import kotlinx.coroutines.CoroutineScope

interface FileSystemModel {
    val coroutineScope: CoroutineScope
}

class ProgressListener(val model: FileSystemModel, val value: Any?)

class ProgressUpdater(val model: FileSystemModel, val value: Any?, val connection: Any, val listener: ProgressListener, val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("library internal")
}
