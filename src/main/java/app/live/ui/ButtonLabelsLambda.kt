/*
 * Top-level vals hold composable lambdas that button, card and lazy-list slots take directly as
 * content. Each is created once, so every caller and every recomposition gets the same lambda
 * instance. The receiver type decides where a lambda fits: RowScope for button labels, ColumnScope
 * for card bodies, LazyItemScope for list items. chatPromptItem is built on chatPromptCardContent,
 * so editing that card body also changes the list item.
 */
package app.live.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared content for buttons, cards and list items of the live screens.

internal val connectMetaGlassesTextLabel: @Composable RowScope.() -> Unit = {
    Text("Connect Meta glasses")
}

/**
 * The text size is set to 11.sp here, while the labels without a fontSize take their size from the
 * surrounding text style.
 */
internal val openChatCenterLabel: @Composable RowScope.() -> Unit = {
    Text("Open chat center", fontSize = 11.sp)
}

/**
 * Fixed at 16.sp, the largest explicit size among these labels.
 */
internal val openStudioLabel: @Composable RowScope.() -> Unit = {
    Text("Open Studio", fontSize = 16.sp)
}

internal val watchLiveLabel: @Composable RowScope.() -> Unit = {
    Text("Watch live")
}

internal val getPromoLabel: @Composable RowScope.() -> Unit = {
    Text("Get 1 promo \u00b7 5,000 XP")
}

internal val metaConnectionHelpLabel: @Composable RowScope.() -> Unit = {
    Text("Meta connection help")
}

internal val copyAppIdentityLabel: @Composable RowScope.() -> Unit = {
    Text("Copy app identity")
}

internal val closeLabel: @Composable RowScope.() -> Unit = {
    Text("Close")
}

internal val searchCategoriesLabel: @Composable RowScope.() -> Unit = {
    Text("Search categories")
}

/**
 * Adds its own padded Column inside the caller's ColumnScope, so both texts keep the 14.dp inset
 * whatever card holds them; only the body uses bodySmall.
 */
internal val backgroundStreamingCardContent: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(14.dp)) {
        Text("Background streaming")
        Text(
            "A visible Android foreground-service notification keeps the camera, microphone, Meta connection, and RTMP publishers active when you switch apps.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility reads only the text;
 * the 8.dp spacer separates icon and text in the row.
 */
internal val liveTextTranslateLabel: @Composable RowScope.() -> Unit = {
    Icon(A4.t0_2.a(), contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Open Live Text & Translate")
}

internal val chatPromptCardContent: @Composable ColumnScope.() -> Unit = {
    Text("How can I help with your stream?", modifier = Modifier.padding(16.dp))
}

/**
 * Needs chatPromptCardContent typed as ColumnScope, because that is the receiver Card gives its
 * content.
 */
internal val chatPromptItem: @Composable LazyItemScope.() -> Unit = {
    Card(content = chatPromptCardContent)
}

/**
 * Shows the same text as connectMetaGlassesTextLabel.
 */
internal val connectMetaGlassesLabel: @Composable RowScope.() -> Unit = {
    Text("Connect Meta glasses")
}

internal val doneLabel: @Composable RowScope.() -> Unit = {
    Text("Done")
}

internal val androidAudioSettingsLabel: @Composable RowScope.() -> Unit = {
    Text("Android audio settings")
}

/**
 * Shows the same text as closeLabel.
 */
internal val secondaryCloseLabel: @Composable RowScope.() -> Unit = {
    Text("Close")
}

/**
 * Drawn in AppTheme.MutedColor rather than the default text color.
 */
internal val chatWaitingItem: @Composable LazyItemScope.() -> Unit = {
    Text("Chat appears when your connected platform's LIVE has started.", color = AppTheme.MutedColor)
}

internal val checkForUpdatesLabel: @Composable RowScope.() -> Unit = {
    Text("Check for updates")
}

internal val notificationSettingsLabel: @Composable RowScope.() -> Unit = {
    Text("Notification settings")
}
