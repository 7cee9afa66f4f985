// Stand-in for the companion app (Meta AI, package com.facebook.stella), a host that is not
// rebuilt. It answers the SDK's deep links as the companion app's screens would: the
// registration link (fb-viewapp://stella/dat/registration) links or unlinks the calling app, and
// the permission link (fb-viewapp://device/permissions/request) grants or denies a glasses
// permission. It keeps the links and the grants in process; the registrar client stand-in
// (ACDCSecureRegistrarImpl) reads and watches the links. Under Robolectric a test helper installs
// it in the package manager and hands it the intents that activities start.
package companion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CompanionApp {
  const val PACKAGE = "com.facebook.stella"
  const val SCHEME = "fb-viewapp"

  /** What the user answers on the companion app's consent screens. */
  @Volatile var userConsents: Boolean = true

  private val links = ConcurrentHashMap<String, String>() // app package -> app public key SHA
  private val grants = ConcurrentHashMap<String, MutableSet<String>>() // app package -> permissions
  private val watchers = CopyOnWriteArrayList<Pair<String, (Boolean) -> Unit>>()

  fun isLinked(appPackage: String, publicKeySha: String?): Boolean =
      links[appPackage]?.let { publicKeySha == null || it == publicKeySha } ?: false

  fun link(appPackage: String, publicKeySha: String) {
    links[appPackage] = publicKeySha
    notify(appPackage, true)
  }

  fun unlink(appPackage: String) {
    links.remove(appPackage)
    grants.remove(appPackage)
    notify(appPackage, false)
  }

  /** Calls [onChange] with the app's link state on every change; the returned function stops it. */
  fun watch(appPackage: String, onChange: (Boolean) -> Unit): () -> Boolean {
    val entry = appPackage to onChange
    watchers += entry
    return { watchers.remove(entry) }
  }

  fun isGranted(appPackage: String, permission: String): Boolean =
      grants[appPackage]?.contains(permission) == true

  /** The result code and data the companion app's screen returns for [intent]. */
  fun answer(intent: Intent): Pair<Int, Intent?> {
    val uri = intent.data ?: return Activity.RESULT_CANCELED to null
    if (uri.scheme != SCHEME) return Activity.RESULT_CANCELED to null
    return when ("${uri.host}${uri.path}") {
      "stella/dat/registration" -> answerRegistration(uri)
      "device/permissions/request" -> answerPermission(uri)
      else -> Activity.RESULT_CANCELED to null
    }
  }

  private fun answerRegistration(uri: Uri): Pair<Int, Intent?> {
    val appPackage = uri.getQueryParameter("appPackage") ?: return Activity.RESULT_CANCELED to null
    if (!userConsents) return Activity.RESULT_CANCELED to null
    when (uri.getQueryParameter("action")) {
      "register" -> link(appPackage, uri.getQueryParameter("appPublicKeySha").orEmpty())
      "unregister" -> unlink(appPackage)
      else -> return Activity.RESULT_CANCELED to null
    }
    // An app without a Meta app id is linked in developer mode.
    val devMode = uri.getQueryParameter("metaAppId").isNullOrEmpty()
    return Activity.RESULT_OK to Intent().putExtra("is_dev_mode", devMode)
  }

  private fun answerPermission(uri: Uri): Pair<Int, Intent?> {
    val appPackage = uri.getQueryParameter("appPackageName") ?: return Activity.RESULT_CANCELED to null
    val permission = uri.getQueryParameter("devicePermission") ?: return Activity.RESULT_CANCELED to null
    // Only a linked app may ask; the user decides.
    val granted = links.containsKey(appPackage) && userConsents
    if (granted) grants.getOrPut(appPackage) { ConcurrentHashMap.newKeySet() }.add(permission)
    val answer = Uri.Builder().scheme(SCHEME).authority("device").appendPath("permissions")
        .appendQueryParameter("permission_granted", granted.toString()).build()
    return Activity.RESULT_OK to Intent().setData(answer)
  }

  private fun notify(appPackage: String, linked: Boolean) {
    watchers.filter { it.first == appPackage }.forEach { it.second(linked) }
  }
}
