package app.live.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.live.LiveViewModel

/**
 * The small lambdas the live setup card (LiveSetupContent) builds, written from their callers:
 * the rewards details toggle, the resolution and frame-rate chips' clicks and their labels.
 */

/** The reward button's label reads the same state kinds as ActionButtonContent2 (1 LiveStats, 2 String). */
typealias StateTextContent = ActionButtonContent2

/** Kind 20: flips the Boolean state that shows or hides the rewards details (the first commit's BooleanToggleAction). */
typealias StateCallback = BooleanToggleAction

/** Kind 1: the resolution chip's click chooses that resolution. */
class SelectStringCallback(val viewModel: LiveViewModel, val value: String, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.setQuality(value)
    }
}

/** Kind 0: the frame-rate chip's click chooses that frame rate (the first commit's IndexClickCallback). */
typealias SelectIntCallback = IndexClickCallback

/** The resolution chip's label. */
class ShadowColor(val label: String, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(label)
    }
}

/** The frame-rate chip's label, "24 fps" (the first commit's FpsLabelContent). */
typealias PrimaryColor = FpsLabelContent
