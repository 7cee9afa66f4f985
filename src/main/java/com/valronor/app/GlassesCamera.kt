package com.valronor.app

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera2.CameraViewModel
import app.camera2.CameraViewModelFactory
import app.camera2.EmptyValue
import app.live.ui.WearablesContent
import app.wearables.WearablesViewModel
import ui.ChatPreview

/**
 * The glasses camera (the Home tab): its view model made through CameraViewModelFactory, and the
 * camera controls with the activity's permission requests; a photo or clip opens the share sheet
 * (ChatPreview), whose close drops it (EmptyValue 3).
 */
@Composable
fun GlassesCamera(wearablesViewModel: WearablesViewModel) {
    val activity = LocalActivity.current as MainActivity
    val cameraViewModel: CameraViewModel =
        viewModel(factory = CameraViewModelFactory(activity.application, wearablesViewModel))
    WearablesContent(
        wearablesViewModel = wearablesViewModel,
        onRequestWearablesPermission = activity::requestWearablePermission,
        onRequestRecordAudioPermission = activity::requestRecordAudioPermission,
        isMicOn = false,
        cameraViewModel = cameraViewModel,
    )
    val preview = cameraViewModel.uiState.collectAsState().value.activePreview
    if (preview != null) ChatPreview.SharePreview(preview, EmptyValue(cameraViewModel, 3), Modifier, currentComposer, 0)
}
