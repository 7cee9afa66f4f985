/*
 * Builds chip rows for choosing stream quality and frame rate, plus the rounded surface around the
 * setup card. Each row reads the camera source to pick its options and marks as selected the chip
 * equal to selectedState. On click, it copies the current LiveConfig, or a default BroadcastConfig
 * when that is null, changes only that one field, and passes it to viewModel.updateConfig. The
 * chips do not keep their own selection: they change only once the caller's selectedState reflects
 * the new config. When locked is true, every chip is disabled.
 */
package app.live.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.live.LiveViewModel
import chat.CameraSource

/**
 * If selectedState holds an option missing from the current list, no chip is selected. For
 * example, "1080p" stays stored after switching to META_GLASSES, and this row does not rewrite it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LiveSetupContent(sourceState: State<CameraSource>, viewModel: LiveViewModel, locked: Boolean, selectedState: State<String>) {
    FlowRow {
        val source = sourceState.value
        // Meta glasses get a shorter list of resolutions than the other sources.
        val qualities = if (source == CameraSource.META_GLASSES) {
            listOf("360p", "504p", "720p")
        } else {
            listOf("360p", "504p", "720p", "1080p", "3K")
        }
        // The click reads LiveConfig.current when it fires, not at composition, so it starts from
        // the latest config and changes only quality.
        qualities.forEach { quality ->
            FilterChip(
                selected = selectedState.value == quality,
                onClick = { viewModel.updateConfig((LiveConfig.current ?: BroadcastConfig()).copy(quality = quality)) },
                label = { Text(text = quality) },
                enabled = !locked,
            )
        }
    }
}

/**
 * Works like the quality row. For example, a stored 30 with META_GLASSES selects no chip until the
 * user picks 15 or 24.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LiveFrameRateContent(sourceState: State<CameraSource>, viewModel: LiveViewModel, locked: Boolean, selectedState: State<Int>) {
    FlowRow {
        val source = sourceState.value
        // Meta glasses get a shorter list of frame rates than the other sources.
        val frameRates = if (source == CameraSource.META_GLASSES) {
            listOf(15, 24)
        } else {
            listOf(15, 24, 30)
        }
        frameRates.forEach { fps ->
            FilterChip(
                selected = selectedState.value == fps,
                onClick = { viewModel.updateConfig((LiveConfig.current ?: BroadcastConfig()).copy(fps = fps)) },
                label = { Text(text = fps.toString()) },
                enabled = !locked,
            )
        }
    }
}

/**
 * The fill comes from c1.r_2.k. The border comes from c1.r_2.b given 0.2f and
 * AppTheme.AccentColor. Each is turned into a Compose Color from its ULong value.
 */
@Composable
internal fun LiveSetupContent2(sourceState: State<CameraSource>, locked: Boolean, selectedState: State<Int>, captured: MutableState<BroadcastSession?>) {
    Surface(
        shape = RoundedCornerShape(26.dp),
        color = androidx.compose.ui.graphics.Color(c1.r_2.k.toULong()),
        border = BorderStroke(1.dp, androidx.compose.ui.graphics.Color(c1.r_2.b(0.2f, AppTheme.AccentColor).toULong())),
    ) {
        // Takes no view model; captured is passed on unchanged to the card content.
        LiveSetupCardContent(sourceState, locked, selectedState, captured)
    }
}
