package app.live.ui

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Waits for a Play services [Task] (ML Kit's results) without blocking: its value, or its
 * exception thrown. The listener runs on the thread that completes the task, so a caller on the
 * main thread need not keep the looper turning.
 */
internal suspend fun <T> awaitVisionTask(task: Task<T>): T = suspendCancellableCoroutine { cont ->
    task.addOnCompleteListener({ it.run() }) { done ->
        val error = done.exception
        when {
            error != null -> cont.resumeWithException(error)
            done.isCanceled -> cont.cancel()
            else -> cont.resume(done.result)
        }
    }
}

/** ActionHandler's names for ML Kit's language identifier and recognised text. */
typealias LanguageIdentifier = com.google.mlkit.nl.languageid.LanguageIdentifier
typealias RecognizerResult = com.google.mlkit.vision.text.Text
