package com.meta.wearable.dat.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.WearablesImpl
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.registration.RegistrationManagerImpl
import com.meta.wearable.dat.core.internal.session.SessionManager
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.WearablesError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger

/**
 * The SDK's entry point: initialize once, then register the app with the glasses, watch the
 * devices and open sessions with them.
 */
object Wearables {
  private const val TAG = "DAT:CORE:Wearables"

  private val lock = Any()
  private var initialized = false
  internal lateinit var registrationManager: RegistrationManagerImpl
  internal lateinit var deviceManager: DeviceManager
  internal lateinit var sessionManager: SessionManager
  @Volatile
  internal var instance: WearablesImpl? = null
    private set

  /**
   * Prepares the SDK: crash reports of SDK code are kept from now on, and registration and the
   * device list start. A second call answers ALREADY_INITIALIZED.
   */
  fun initialize(context: Context): DatResult<Unit, WearablesError> {
    synchronized(lock) {
      if (initialized) return DatResult.failure(WearablesError.ALREADY_INITIALIZED)
      val app = context.applicationContext
      registrationManager = RegistrationManagerImpl(app)
      // The served SDK's core installs the crash handler (the bundled CrashExceptionHandler) and
      // holds the device list, sessions and permission checks, and is
      // what the served kits (the mock device kit, device selectors) reach through `instance`.
      val impl = WearablesImpl.create(app, registrationManager)
      deviceManager = impl.deviceManager
      sessionManager = impl.sessionManager
      instance = impl
      initialized = true
      AppLogger.info(TAG, "Initialized")
      return DatResult.success(Unit)
    }
  }

  val registrationState: StateFlow<RegistrationState>
    get() = initializedOrThrow().let { registrationManager.registrationState }

  val registrationErrorStream: Flow<RegistrationError>
    get() = initializedOrThrow().let { registrationManager.registrationErrorStream }

  val devices: StateFlow<Set<DeviceIdentifier>>
    get() = initializedOrThrow().let { deviceManager.devices }

  val devicesMetadata: Map<DeviceIdentifier, StateFlow<Device>>
    get() = initializedOrThrow().let { deviceManager.devicesMetadataMap }

  /** Opens the companion app to link this app with the user's glasses. */
  fun startRegistration(activity: Activity) {
    initializedOrThrow()
    registrationManager.askRegistration(activity, register = true)
  }

  /** Opens the companion app to remove the link. */
  fun startUnregistration(activity: Activity) {
    initializedOrThrow()
    registrationManager.askRegistration(activity, register = false)
  }

  /** A session with the device the selector chooses; NO_ELIGIBLE_DEVICE when it chooses none. */
  fun createSession(selector: DeviceSelector): DatResult<DeviceSession, DeviceSessionError> {
    initializedOrThrow()
    val device = selector.activeDevice() ?: return DatResult.failure(DeviceSessionError.NO_ELIGIBLE_DEVICE)
    return DatResult.success(
        DeviceSession(
            device,
            sessionManager,
            onStopped = {},
            deviceInfo = deviceManager.getOrCreateDeviceInfo(device),
        ))
  }

  /**
   * Asks the active glasses whether this app holds [permission] (NO_DEVICE without glasses).
   */
  suspend fun checkPermissionStatus(permission: Permission): DatResult<PermissionStatus, PermissionError> {
    initializedOrThrow()
    return instance!!.checkPermissionStatus(permission)
  }

  /**
   * Asks the user, through the companion app's permission screen, to grant a glasses permission.
   * With the mock device kit enabled, its permissions answer at once.
   */
  class RequestPermissionContract :
      ActivityResultContract<Permission, DatResult<PermissionStatus, PermissionError>>() {
    override fun createIntent(context: Context, input: Permission): Intent {
      val label = context.applicationInfo.loadLabel(context.packageManager).toString()
      val link =
          Uri.Builder()
              .scheme("fb-viewapp")
              .authority("device")
              .appendPath("permissions")
              .appendPath("request")
              .appendQueryParameter("metaAppId", DatConfiguration.fromContext(context).thirdPartyWdcApplicationId)
              .appendQueryParameter("appPackageName", context.packageName)
              .appendQueryParameter("appName", label)
              .appendQueryParameter("devicePermission", input.name)
              .build()
      return Intent(Intent.ACTION_VIEW, link)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Permission,
    ): SynchronousResult<DatResult<PermissionStatus, PermissionError>>? {
      instance?.permissionRequestHandler?.let {
        return SynchronousResult(it.handlePermissionRequest(input))
      }
      if (createIntent(context, input).resolveActivity(context.packageManager) == null) {
        return SynchronousResult(DatResult.failure(PermissionError.META_AI_NOT_INSTALLED))
      }
      return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): DatResult<PermissionStatus, PermissionError> {
      val granted = intent?.data?.getQueryParameter("permission_granted")
      return DatResult.success(
          if (resultCode == Activity.RESULT_OK && granted in setOf("true", "1", "granted")) PermissionStatus.Granted
          else PermissionStatus.Denied)
    }
  }

  private fun initializedOrThrow() {
    synchronized(lock) {
      check(initialized) { WearablesError.NOT_INITIALIZED.description }
    }
  }
}
