/*
 * Fills a sheet slot according to the index. Index 0 draws the sheet body in a box that takes the
 * full width and 93% of the height. Any other index shows a "Live" label whose content is the
 * section built at index 3.
 */
package app.live.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.live.LiveViewModel

class SheetContent(
    val viewModel: app.live.LiveViewModel,
    val index: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        when (index) {
            0 -> Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.93f)) {
                showSheetBody(viewModel)
            }
            else -> showLiveLabel("Live", content = LiveSectionContent(viewModel, 3))
        }
    }
}
