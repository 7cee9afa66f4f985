package app.live.ui

import F0.emit
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.LiveViewModel
import chat.CameraSource

/**
 * The parts of the live preferences card (LiveSettingsContent) and the video quality sheet
 * (VideoQualitySheet), written from their callers; they take the decompiled screens' composer.
 */

/** Secondary text of the live preferences card, as the packed colour the decompiled code passes. */
val secondaryTextColor: Long = MutedText.value.toLong()

/** The dividers between the card's rows. */
val dividerColor: Long = Color(0x1FFFFFFF).value.toLong()

/** The live components' colours (LiveChatSheet, LiveDestinationsContent, VideoQualitySheet). */
object LiveComponents {
    @JvmField
    val secondaryTextColor: Long = MutedText.value.toLong()

    @JvmField
    val accentColor: Long = AppTheme.Accent.value.toLong()

    /** A small rounded label, in the accent while [active]. */
    @JvmStatic
    fun statusPill(label: String, active: Boolean, modifier: Any?, composer: Any, changed: Int, mask: Int) = emit(composer) {
        val color = if (active) AppTheme.Accent else MutedText
        Text(
            label, V0.q_2.real(modifier).background(color.copy(alpha = 0.16f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
            color = color, fontSize = 12.sp,
        )
    }

    /** The platform's initial in a round badge. */
    @JvmStatic
    fun platformBadge(platform: chat.Platform, size: Int, composer: Any, changed: Int, mask: Int) = emit(composer) {
        Text(
            platform.label.take(1), Modifier.size(32.dp).background(AppTheme.Accent.copy(alpha = 0.2f), RoundedCornerShape(50)).padding(top = 6.dp),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
    }

    /** A text button with a leading icon (the chat sheet's "Open TikTok chat"). */
    @JvmStatic
    fun iconActionButton(label: String, icon: h1.f_2, onClick: Function0<*>, modifier: Any?, enabled: Boolean,
        composer: Any, changed: Int, mask: Int) = emit(composer) {
        androidx.compose.material3.TextButton(onClick as () -> Unit, V0.q_2.real(modifier), enabled || F0.isDefault(mask, 4)) {
            Icon(icon.vector, null, Modifier.size(18.dp))
            Text(label, Modifier.padding(start = 6.dp))
        }
    }
}

/** A card's header: its icon and its title in small capitals. */
fun SectionHeader(title: String, icon: h1.f_2, composer: Any, changed: Int) = emit(composer) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(icon.vector, null, Modifier.size(18.dp), tint = MutedText)
        Text(title, fontSize = 12.sp, color = MutedText)
    }
}

/** A row's leading icon, tinted with its colour (0: the content colour). */
fun RowIcon(icon: h1.f_2, tint: Long, size: Int, composer: Any, changed: Int, mask: Int) = emit(composer) {
    Icon(icon.vector, null, Modifier.size(22.dp), tint = if (tint == 0L) MutedText else Color(tint.toULong()))
}

/** A settings row: icon, title and summary; a click opens what it sets. */
fun InfoRow(title: String, summary: String, icon: h1.f_2, tint: Long, onClick: () -> Unit, composer: Any, changed: Int) =
    emit(composer) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon.vector, null, Modifier.size(22.dp), tint = Color(tint.toULong()))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(title)
                Text(summary, fontSize = 12.sp, color = MutedText)
            }
        }
    }

/**
 * The video quality sheet's option chips for the camera in [sourceState]: kind 0 the resolutions,
 * kind 1 the frame rates (the same choices as LiveViewModel's); none can change while live.
 */
class QualityLambda(
    val sourceState: State<*>,
    val viewModel: LiveViewModel,
    val locked: Boolean,
    val selectedState: State<*>,
    val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        val glasses = sourceState.value == CameraSource.META_GLASSES
        if (kind == 0) {
            val options = if (glasses) listOf("360p", "504p", "720p") else listOf("360p", "504p", "720p", "1080p", "3K")
            for (quality in options) {
                FilterChip(selectedState.value == quality, { viewModel.setQuality(quality) }, { Text(quality) }, enabled = !locked)
            }
        } else {
            val options = if (glasses) listOf(15, 24) else listOf(15, 24, 30)
            for (fps in options) {
                FilterChip((selectedState.value as Number?)?.toInt() == fps, { viewModel.setFrameRate(fps) }, { Text("$fps fps") }, enabled = !locked)
            }
        }
    }
}

/** Kind 1: a destination row's switch turns it on or off for the next LIVE (the first commit's ForwardStringAction). */
typealias DestinationLambda = ForwardStringAction

/** Kind 1: the destinations card's button hands on to its select callback (no destination: add one). */
class CallbackLambda(val kind: Int, val onSelect: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?).invoke(null)
    }
}

/** Kind 1: the destinations card's button label, by whether any destination is connected. */
class StateContentLambda(val state: State<*>, val kind: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        Text(if ((state.value as List<*>).isEmpty()) "Connect your first platform" else "Manage connected accounts")
    }
}
