/*
 * Writes a JSON snapshot of the current LiveStats to the given Uri through the content resolver,
 * then sets the view model's status message to a success or failure text.
 */
package app.live.ui

import android.content.Context
import android.net.Uri
import app.live.LiveViewModel
import chat.LiveStats
import androidx.compose.runtime.State as Y0_2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ExportProgressJob(
    private val viewModel: LiveViewModel,
    private val appContext: Context,
    private val backupUri: Uri,
    private val progressState: Y0_2<LiveStats>
){
    // Writes the local progress as JSON to the chosen backup file and reports the outcome.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception from building the JSON, opening the stream or writing is captured in the
        // Result, so the status update below always runs.
        val result = runCatching {
            val backupJson = JSONObject()
                .put("format", "valronor-local-progress-v1")
                .put("xp", progressState.value.xp)
                .put("rank", progressState.value.rank())
                .put("completedLives", progressState.value.completedLives)
                .put("promoCredits", progressState.value.promoCredits)
            // When the resolver returns no stream, error() throws IllegalStateException inside
            // runCatching, which produces the failure message.
            appContext.contentResolver.openOutputStream(backupUri)
                ?.use { it.write(backupJson.toString(2).toByteArray(Charsets.UTF_8)) }
                ?: error("Could not open backup file")
        }
        viewModel.statusMessage.value =
            if (result.isSuccess) "Creator progress exported. This file contains no account tokens."
            else "Could not export creator progress."
    }
}
