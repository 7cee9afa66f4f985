package com.valronor.app

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import app.live.LiveViewModel
import app.live.ui.StreamSettingsWithPermissions
import app.wearables.WearablesViewModel

/**
 * The root of the UI: the settings host (its tabs, StreamSettingsTabs), which asks for the glasses
 * camera through the activity once registration completes and shows the glasses errors and the
 * status messages as snackbars.
 */
@Composable
fun App(wearablesViewModel: WearablesViewModel, liveViewModel: LiveViewModel) {
    val activity = LocalActivity.current as MainActivity
    StreamSettingsWithPermissions(wearablesViewModel, liveViewModel, activity::requestWearablePermission, activity::requestRecordAudioPermission)
}
