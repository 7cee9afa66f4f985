/*
 * Builds CameraViewModel for ViewModelProvider, passing in the application and the shared
 * WearablesViewModel.
 */
package app.camera2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wearables.WearablesViewModel

class CameraViewModelFactory(
  private val application: Application,
  private val wearablesViewModel: WearablesViewModel,
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Accepts CameraViewModel or any supertype of it; any other class reaches the exception.
    if (modelClass.isAssignableFrom(CameraViewModel::class.java)) {
      return CameraViewModel(application, wearablesViewModel) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
