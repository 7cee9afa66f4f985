/*
 * Click handler that applies a category to the view model: kind 0 sets and saves the TikTok
 * category, and any other kind goes through applySelection.
 */
package app.live.ui

import app.live.LiveViewModel

class CategoryClickAction(
    val viewModel: LiveViewModel,
    val categoryId: String,
    val kind: Int,
) : (() -> Unit) {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // Select the TikTok category and persist it
                viewModel.tiktokCategory.value = categoryId
                viewModel.prefs.putStringPref("tiktok.category", categoryId)
            }
            1 -> viewModel.applySelection(categoryId)
            else -> viewModel.applySelection(categoryId)
        }
    }
}
