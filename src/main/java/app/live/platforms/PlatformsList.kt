/*
 * Shows the label of each Platform entry as its own line of text in a full-width column, with 16dp
 * side padding and 6dp between lines.
 */
package app.live.platforms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.Platform

/** The platforms the app can stream to, one a line. */
@Composable
fun PlatformsList() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Lines follow the enums' declaration order, so a new Platform entry appears here without
        // changes to this file.
        Platform.entries.forEach { platform -> Text(platform.label) }
    }
}
