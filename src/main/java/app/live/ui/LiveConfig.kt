package app.live.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chat.CameraSource
import chat.CaptureSettings
import chat.Orientation

/** The capture settings of the live view model in use (QualityLambda.kt's chips copy them). */
object LiveConfig {
    /** Set by LiveViewModel: reads its current capture settings. */
    @Volatile
    @JvmField
    var source: (() -> CaptureSettings)? = null

    /** Null before a live view model is made. */
    @JvmStatic
    val current: CaptureSettings?
        get() = source?.invoke()
}

/** LiveViewModel's first settings: the glasses at 720p, 24 fps, portrait. */
fun BroadcastConfig(): CaptureSettings = CaptureSettings(CameraSource.META_GLASSES, "720p", 24, Orientation.PORTRAIT)

/** The setup card's body (LiveSetupContent2): the camera, its frame rate and the broadcast's status. */
@Composable
internal fun LiveSetupCardContent(sourceState: State<CameraSource>, locked: Boolean, selectedState: State<Int>,
    captured: MutableState<BroadcastSession?>) {
    Column(androidx.compose.ui.Modifier.padding(16.dp)) {
        Text("${sourceState.value.label} · ${selectedState.value} fps")
        Text(captured.value?.status ?: "Ready", fontSize = 12.sp, color = MutedText)
        if (locked) {
            Text("Settings are locked while live.", fontSize = 12.sp, color = MutedText)
        }
    }
}
