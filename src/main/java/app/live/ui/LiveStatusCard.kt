/*
 * Renders a live channel as column content: a platform row, the channel name, an optional title, a
 * viewer line chosen by listing status, and a Watch button when the channel has a URL. The class
 * wraps the same composable as a ColumnScope content lambda object, so a card can be passed where
 * such a lambda is expected.
 */
package app.live.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.LiveChannel
import app.live.LiveViewModel

@Composable
fun ColumnScope.LiveStatusCard(
    channel: LiveChannel,
    viewModel: LiveViewModel,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppTheme.PlatformIcon(channel.platform)
        Text(
            "LIVE · ${channel.platform.name}",
            modifier = Modifier.padding(start = 10.dp),
            color = AppTheme.PrimaryColor,
        )
    }
    Text(channel.name, style = MaterialTheme.typography.titleLarge)
    // A blank or whitespace-only title adds no row.
    if (channel.title.isNotBlank()) {
        Text(channel.title)
    }
    // Branch order decides the wording. A verified channel with null viewers shows "Platform
    // confirmed · 0 viewers", even if it is also a community listing. A channel that is neither
    // verified nor a community listing shows "viewer count pending" only when viewers is null.
    Text(
        when {
            channel.verified -> "Platform confirmed · ${channel.viewers ?: 0} viewers"
            channel.community -> "Community listing · ${channel.viewers ?: 0} reported viewers"
            channel.viewers != null -> "Publisher connected · ${channel.viewers} reported viewers"
            else -> "Publisher connected · viewer count pending"
        },
        style = MaterialTheme.typography.bodySmall,
    )
    // Without a watchUrl no button is drawn; with one, the click handler is a DeferredTask built
    // from the view model and that URL.
    channel.watchUrl?.let { url ->
        TextButton(onClick = DeferredTask(viewModel, url)) { Text("Watch") }
    }
}

/** The card as the content lambda that LanguageListItem builds for a directory row. */
class LiveStatusCard(val channel: LiveChannel, val viewModel: LiveViewModel) : @Composable (ColumnScope) -> Unit {
    /**
     * invoke forwards to the extension function on the scope it receives, so both forms draw the
     * same card.
     */
    @Composable
    override fun invoke(scope: ColumnScope) = scope.LiveStatusCard(channel, viewModel)
}
