// Stand-in for the companion app's registrar client. The companion app, which links apps to the
// user's glasses over a secure channel with native crypto, is a host that is not rebuilt: this
// keeps the app's registration and its key in preferences and answers as the companion app would.
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("UNUSED_PARAMETER")
open class ACDCSecureRegistrarImpl(context: Context, enableBindImportant: Boolean = false) :
    ACDCSecureRegistrar {
  private val prefs = context.getSharedPreferences("acdc_registrar", Context.MODE_PRIVATE)
  private val monitors = CopyOnWriteArrayList<(Boolean) -> Unit>()

  override fun registerLinkableApp(callback: (Result<Unit, ACDCRegistrationError>) -> Unit) {
    setRegistered(true)
    callback(Result.success(Unit))
  }

  override fun unregisterLinkableApp(callback: (Result<Unit, ACDCRegistrationError>) -> Unit) {
    setRegistered(false)
    callback(Result.success(Unit))
  }

  override fun isRegistered(): Boolean = prefs.getBoolean(KEY_REGISTERED, false)

  override fun monitorState(callback: (Boolean) -> Unit): Subscription {
    monitors += callback
    callback(isRegistered())
    return object : Subscription {
      override fun dispose(): Boolean = monitors.remove(callback)
    }
  }

  override fun getOrGenerateKeyHex(): String =
      prefs.getString(KEY_PUBLIC_KEY, null)
          ?: ByteArray(32)
              .also { SecureRandom().nextBytes(it) }
              .joinToString("") { "%02x".format(it) }
              .also { prefs.edit().putString(KEY_PUBLIC_KEY, it).apply() }

  private fun setRegistered(registered: Boolean) {
    prefs.edit().putBoolean(KEY_REGISTERED, registered).apply()
    monitors.forEach { it(registered) }
  }

  private companion object {
    const val KEY_REGISTERED = "registered"
    const val KEY_PUBLIC_KEY = "public_key"
  }
}
