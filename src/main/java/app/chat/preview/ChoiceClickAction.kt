package app.chat.preview

import app.live.LiveViewModel

/**
 * The click of a settings card's radio row (SettingsCardContent), by kind: 27 picks the camera
 * source, 28 the stream orientation; MultiActionTask's kinds 27 and 28 do it.
 */
class ChoiceClickAction(val kind: Int, val viewModel: LiveViewModel, val value: Any) : () -> Unit {
    override fun invoke() {
        MultiActionTask(kind, viewModel, value).invoke()
    }
}
