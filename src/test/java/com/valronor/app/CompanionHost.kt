package com.valronor.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import companion.CompanionApp
import org.robolectric.Shadows.shadowOf

/** Robolectric as the companion app's host: installs the stand-in and hands it started intents. */
object CompanionHost {
  fun install(context: Context) {
    val pm = shadowOf(context.packageManager)
    pm.installPackage(
        PackageInfo().apply {
          packageName = CompanionApp.PACKAGE
          applicationInfo = ApplicationInfo().apply { packageName = CompanionApp.PACKAGE }
        })
    val screen = ComponentName(CompanionApp.PACKAGE, "${CompanionApp.PACKAGE}.DeepLinkActivity")
    pm.addActivityIfNotPresent(screen)
    pm.addIntentFilterForActivity(
        screen,
        IntentFilter(Intent.ACTION_VIEW).apply {
          addCategory(Intent.CATEGORY_DEFAULT)
          addCategory(Intent.CATEGORY_BROWSABLE)
          addDataScheme(CompanionApp.SCHEME)
        })
  }

  /** The companion app answers the screen [activity] started last; false if it started none. */
  fun answer(activity: Activity): Boolean {
    val started = shadowOf(activity).nextStartedActivityForResult ?: return false
    val (code, data) = CompanionApp.answer(started.intent)
    shadowOf(activity).receiveResult(started.intent, code, data)
    idle()
    return true
  }

  /** Runs the main looper until the SDK's background work has settled. */
  fun idle() {
    repeat(20) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
  }
}
