/*
 * Searches TikTok categories for a query through the first connected TikTok destination. Matches
 * are published as id/label pairs in the view model's pinned list, with status text on no match or
 * on failure.
 */
package app.live

import chat.Platform
import org.json.JSONObject
import java.util.concurrent.CancellationException

class TikTokCategoryLoader(
    private val viewModel: LiveViewModel,
    private val query: String,
) {
    suspend fun load() {
        val status = viewModel.statusMessage
        val output = viewModel.pinnedChannels
        try {
            val destination = viewModel.destinationStore.destinations.value
                .firstOrNull { it.platform == Platform.TIKTOK }
                ?: error("Connect TikTok first.")
            val payload = JSONObject().put("query", query.trim().toString())
            val response = viewModel.postAuthorized(destination, "info.php", payload)
            // The list may arrive under categories, data or results, and the first key present
            // wins.
            val entries = response.optJSONArray("categories")
                ?: response.optJSONArray("data")
                ?: response.optJSONArray("results")

            output.value = entries?.let {
                buildList(it.length()) {
                    for (index in 0 until it.length()) {
                        val item = it.getJSONObject(index)
                        // Uses id when game_mask_id is absent, while the label falls back through
                        // full_name, name, then title.
                        val value = item.optString("game_mask_id", item.optString("id"))
                        val label = item.optString("full_name", item.optString("name", item.optString("title")))
                        // Items missing an id or a label are dropped, so an item with only an id
                        // adds nothing.
                        if (value.isNotBlank() && label.isNotBlank()) add(value to label)
                    }
                }
            } ?: emptyList()

            if (output.value.isEmpty()) status.value = "No TikTok categories match this search."
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // The pinned list keeps its previous contents here, since output is only assigned
            // after the whole list is built.
            status.value = "Could not load TikTok categories. Your saved connection stays."
        }
    }
}
