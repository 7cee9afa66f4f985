package app.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.updates.UpdateRelease

/** The settings card's name for an available release (UpdateStatusWidget hands it the parsed one). */
typealias AppUpdateState = UpdateRelease

/** The update card's button labels. */
object UpdateButtonLabels {
    val checkForUpdates: @Composable RowScope.() -> Unit = { Text("Check for updates") }
    val notificationSettings: @Composable RowScope.() -> Unit = { Text("Notification settings") }
}

/** The download button's label: the release it downloads. */
@Composable
fun UpdateDownloadLabel(update: AppUpdateState) {
    Text("Download " + update.versionName)
}

/** Opens the release's download, as the update notification's action does. */
fun startUpdateDownload(context: Context, update: AppUpdateState) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.url)))
}
