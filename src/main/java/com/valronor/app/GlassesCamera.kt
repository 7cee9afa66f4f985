package com.valronor.app

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera2.CameraViewModel
import app.camera2.CameraViewModelFactory
import app.camera2.EmptyValue
import app.live.LiveViewModel
import app.live.ui.CameraPanelScreen
import app.live.ui.WearablesContent
import app.wearables.WearablesViewModel
import ui.ChatPreview

/**
 * The glasses camera (the Home tab): its view model made through CameraViewModelFactory, and the
 * camera controls with the activity's permission requests; a photo or clip opens the share sheet
 * (ChatPreview), whose close drops it (EmptyValue 3). "Camera panel" shows the camera panel
 * (CameraPanelContent: camera choice, Face Cam, quality, orientation, chat, destinations, Start
 * preview, Go live) in their place, "Glasses camera" brings them back.
 */
@Composable
fun GlassesCamera(wearablesViewModel: WearablesViewModel, liveViewModel: LiveViewModel) {
    val activity = LocalActivity.current as MainActivity
    val cameraViewModel: CameraViewModel =
        viewModel(factory = CameraViewModelFactory(activity.application, wearablesViewModel))
    var showPanel by rememberSaveable { mutableStateOf(false) }
    if (showPanel) {
        Column {
            TextButton({ showPanel = false }) { Text("Glasses camera") }
            CameraPanelScreen(wearablesViewModel, cameraViewModel, liveViewModel)
        }
        return
    }
    WearablesContent(
        wearablesViewModel = wearablesViewModel,
        onRequestWearablesPermission = activity::requestWearablePermission,
        onRequestRecordAudioPermission = activity::requestRecordAudioPermission,
        isMicOn = false,
        cameraViewModel = cameraViewModel,
    )
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) { TextButton({ showPanel = true }) { Text("Camera panel") } }
    val preview = cameraViewModel.uiState.collectAsState().value.activePreview
    if (preview != null) ChatPreview.SharePreview(preview, EmptyValue(cameraViewModel, 3), Modifier, currentComposer, 0)
}
