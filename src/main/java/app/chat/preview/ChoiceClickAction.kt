package app.chat.preview

import app.live.LiveViewModel
import chat.CameraSource
import chat.Orientation

/**
 * The click of a settings card's radio row (SettingsCardContent), by kind: 27 picks the camera
 * source, 28 the stream orientation. Written from its callers; only these kinds are called.
 */
class ChoiceClickAction(val kind: Int, val viewModel: LiveViewModel, val value: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> viewModel.setCameraSource(value as CameraSource)
            else -> viewModel.setStreamOrientation(value as Orientation)
        }
    }
}
