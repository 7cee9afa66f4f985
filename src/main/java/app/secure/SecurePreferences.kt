package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.vision.text.SecureKeyProvider

/**
 * The app's encrypted preferences file "valronor_secure" (sessions, tokens, capture and live
 * settings), read and written as strings.
 */
class SecurePreferences(context: Context) {
    private val prefs =
        open(context, "valronor_secure", SecureKeyProvider(context).also { it.ensureKey() }.keyAlias())

    /** Null when the key is absent. */
    fun getStringPref(key: String): String? = prefs.getString(key, null)

    fun putStringPref(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** [putStringPref] under the name CallbackDispatcher's kinds 8, 10 and 13 use. */
    fun put(key: String, value: String) = putStringPref(key, value)

    fun removeStringPref(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        /** Opens the named file, encrypted with the key store key of [keyAlias]. */
        fun open(context: Context, name: String, keyAlias: String): SharedPreferences =
            EncryptedSharedPreferences.create(
                context,
                name,
                MasterKey.Builder(context, keyAlias).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
    }
}
