package com.valronor.app

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.camera2.CameraViewModel
import app.camera2.CameraViewModelFactory
import app.live.ui.WearablesContent
import app.wearables.WearablesViewModel

/**
 * The glasses camera (the Home tab): its view model made through CameraViewModelFactory, and the
 * camera controls with the activity's permission requests.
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
}
