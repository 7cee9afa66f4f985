// Stand-in for the companion app's registrar client. The companion app, which links apps to the
// user's glasses over a secure channel with native crypto, is a host that is not rebuilt: this
// keeps the app's key in preferences and asks the companion app stand-in (companion.CompanionApp)
// whether the app is linked, watching it for changes.
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.internal.registration.RegistrationUtil
import companion.CompanionApp
import java.security.SecureRandom

@Suppress("UNUSED_PARAMETER")
open class ACDCSecureRegistrarImpl(context: Context, enableBindImportant: Boolean = false) :
    ACDCSecureRegistrar {
  private val prefs = context.getSharedPreferences("acdc_registrar", Context.MODE_PRIVATE)
  private val appPackage = context.packageName

  override fun registerLinkableApp(callback: (Result<Unit, ACDCRegistrationError>) -> Unit) {
    CompanionApp.link(appPackage, publicKeySha())
    callback(Result.success(Unit))
  }

  override fun unregisterLinkableApp(callback: (Result<Unit, ACDCRegistrationError>) -> Unit) {
    CompanionApp.unlink(appPackage)
    callback(Result.success(Unit))
  }

  override fun isRegistered(): Boolean = CompanionApp.isLinked(appPackage, publicKeySha())

  override fun monitorState(callback: (Boolean) -> Unit): Subscription {
    val stop = CompanionApp.watch(appPackage) { callback(isRegistered()) }
    callback(isRegistered())
    return object : Subscription {
      override fun dispose(): Boolean = stop()
    }
  }

  // Read once: the key stays the app's key for this client's lifetime.
  private val keyHex: String by lazy {
    prefs.getString(KEY_PUBLIC_KEY, null)
          ?: ByteArray(32)
              .also { SecureRandom().nextBytes(it) }
              .joinToString("") { "%02x".format(it) }
              .also { prefs.edit().putString(KEY_PUBLIC_KEY, it).apply() }
  }

  override fun getOrGenerateKeyHex(): String = keyHex

  private fun publicKeySha(): String = RegistrationUtil.computePublicKeySha(this)

  private companion object {
    const val KEY_PUBLIC_KEY = "public_key"
  }
}
