package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.secure.SecurePreferences
import app.vision.text.SecureKeyProvider

/** The encrypted preferences "valronor_secure" as the camera view model reads and watches them. */
class EncryptedPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        SecurePreferences.open(context, "valronor_secure", SecureKeyProvider(context).also { it.ensureKey() }.keyAlias())

    /** Null when the key is absent. */
    fun getString(key: String): String? = sharedPreferences.getString(key, null)
}
