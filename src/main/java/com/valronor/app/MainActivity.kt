/*
 * Hosts the app's Compose UI and turns Android permission results into coroutine results. Each
 * suspend request function stores a continuation and launches a request, and the matching result
 * callback resumes and clears it. A shared Mutex allows only one such request to be pending at a
 * time. onCreate passes the launch intent's data to the live view model, schedules a periodic
 * update worker and sets up edge-to-edge drawing, and onNewIntent passes later intents the same
 * way. onStart asks for the required runtime permissions and runs a one-off update check once the
 * last recorded check is at least 15 minutes old.
 */
package com.valronor.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.valronor.app.updates.UpdateWorker
import app.live.ActivityResultHandler
import app.live.LiveViewModel
import app.wearables.WearablesViewModel
import app.updates.UpdateHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import androidx.core.content.PermissionChecker
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle

class MainActivity : ComponentActivity() {
  val permissionViewModel: WearablesViewModel by viewModels()

  private val deepLinkViewModel: LiveViewModel by viewModels()

  // Required permissions to request
  companion object {
    // Requested in onStart on every start through multiPermissionLauncher, whose result callback
    // ignores the outcome.
    val REQUIRED_PERMISSIONS =
        arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)
  }

  /**
   * Launchers are registered as field initializers so that registration happens before the
   * activity is started, as the Activity Result API requires.
   */
  private val multiPermissionLauncher =
      registerForActivityResult(
          ActivityResultContracts.RequestMultiplePermissions(),
      ) { ActivityResultHandler(this, 0).onActivityResult(it) }
  val singlePermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { ActivityResultHandler(this, 1).onActivityResult(it) }
  /**
   * Holds the caller waiting on permissionsResultLauncher. It is set only while the mutex is held
   * and cleared on result or cancellation.
   */
  var permissionContinuation:
      CancellableContinuation<PermissionStatus>? =
      null
  private val mutex = Mutex()
  private val permissionsResultLauncher =
      registerForActivityResult(Wearables.RequestPermissionContract()) { result ->
        val continuation = permissionContinuation ?: return@registerForActivityResult
        permissionContinuation = null
        // A failed result falls back to Denied, so the caller receives a status instead of an
        // exception.
        continuation.resume(result.getOrDefault(PermissionStatus.Denied))
      }

  suspend fun requestWearablePermission(permission: Permission): PermissionStatus {
    // The lock is held for the whole suspension, so a second request waits until the first is
    // resumed. requestRecordAudioPermission shares this same mutex.
    return mutex.withLock {
      suspendCancellableCoroutine { continuation ->
        permissionContinuation = continuation
        continuation.invokeOnCancellation { permissionContinuation = null }
        permissionsResultLauncher.launch(permission)
      }
    }
  }

  var recordAudioContinuation: CancellableContinuation<Boolean>? = null

  private val recordAudioLauncher =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val continuation = recordAudioContinuation ?: return@registerForActivityResult
        recordAudioContinuation = null
        continuation.resume(granted)
      }

  suspend fun requestRecordAudioPermission(): Boolean {
    // An already granted permission returns true at once, without taking the mutex or showing a
    // dialog.
    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
        PermissionChecker.PERMISSION_GRANTED) {
      return true
    }
    return mutex.withLock {
      suspendCancellableCoroutine { continuation ->
        recordAudioContinuation = continuation
        continuation.invokeOnCancellation { recordAudioContinuation = null }
        recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Pass the launch intent's data to the view model
    deepLinkViewModel.handleRedirect(intent.data)

    // Schedule hourly self-update checks while connected to a network
    val updateRequest =
        PeriodicWorkRequestBuilder<UpdateWorker>(1, TimeUnit.HOURS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
    // KEEP leaves an already enqueued "valronor_updates" job in place, so running this on every
    // creation does not reset its schedule.
    WorkManager.getInstance(this)
        .enqueueUniquePeriodicWork(
            "valronor_updates", ExistingPeriodicWorkPolicy.KEEP, updateRequest)

    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        navigationBarStyle = SystemBarStyle.auto(Color.BLACK, Color.BLACK),
    )
    window.isNavigationBarContrastEnforced = false

    setContent {
      App(
          wearablesViewModel = permissionViewModel,
          liveViewModel = deepLinkViewModel,
      )
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so that later reads of intent see this one instead of the launch
    // intent.
    setIntent(intent)
    deepLinkViewModel.handleRedirect(intent.data)
  }

  override fun onStart() {
    super.onStart()
    multiPermissionLauncher.launch(REQUIRED_PERMISSIONS)

    val prefs = getSharedPreferences("app_updates", Context.MODE_PRIVATE)
    // A missing "checked_at" reads as 0, so the first start always runs a check. If the last check
    // was 10 minutes ago, the difference is 600000 ms, which is below 900000 ms, so the check is
    // skipped.
    if (System.currentTimeMillis() - prefs.getLong("checked_at", 0) >=
        TimeUnit.MINUTES.toMillis(15)) {
      UpdateHelper.scheduleUpdateCheck(this, now = false)
    }
  }
}
