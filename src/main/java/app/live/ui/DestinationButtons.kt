package app.live.ui

import F0.emit
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.Platform

/**
 * The destinations card's add buttons (ComposeItemLambda), written from their calls; they take the
 * decompiled screens' composer.
 */

/** An outlined button with a leading icon (add a custom RTMP destination). */
fun actionButton(label: String, icon: h1.f_2, onClick: Function0<Any?>, modifier: Any?, enabled: Boolean,
    composer: Any, changed: Int, mask: Int) = emit(composer) {
    OutlinedButton({ onClick() }, V0.q_2.real(modifier), enabled) {
        Icon(icon.vector, null, Modifier.size(18.dp))
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/** An outlined button with the platform's badge (add an Instagram destination). */
fun platformButton(platform: Platform, label: String, enabled: Boolean, onClick: Function0<Any?>, composer: Any,
    changed: Int) = emit(composer) {
    OutlinedButton({ onClick() }, enabled = enabled) {
        LiveComponents.platformBadge(platform, 0, currentComposer, 0, 2)
        Text(label, Modifier.padding(start = 8.dp))
    }
}
