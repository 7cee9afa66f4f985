package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * The app's encrypted preferences files, such as "valronor_secure" (sessions, tokens, capture and
 * live settings; read and written as strings through app.delegate.MultiDelegate).
 */
object SecurePreferences {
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
