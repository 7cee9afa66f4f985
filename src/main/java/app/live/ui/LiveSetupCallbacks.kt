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

/** Kind 20: flips the Boolean state that shows or hides the rewards details. */
class StateCallback(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = !(state.value as Boolean)
    }
}

/** Kind 1: the resolution chip's click chooses that resolution. */
class SelectStringCallback(val viewModel: LiveViewModel, val value: String, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.setQuality(value)
    }
}

/** Kind 0: the frame-rate chip's click chooses that frame rate. */
class SelectIntCallback(val viewModel: LiveViewModel, val value: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.setFrameRate(value)
    }
}

/** The resolution chip's label. */
class ShadowColor(val label: String, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(label)
    }
}

/** The frame-rate chip's label. */
class PrimaryColor(val fps: Int, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(fps.toString())
    }
}
