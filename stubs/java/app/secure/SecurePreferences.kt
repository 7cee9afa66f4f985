package app.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

// Stand-in name: androidx.security-crypto's EncryptedSharedPreferences.create (AES256-SIV keys,
// AES256-GCM values). Where the host has no AndroidKeyStore (Robolectric: the key is null) the
// prefs file of that name is opened unencrypted.
object SecurePreferences {
    @JvmStatic fun open(context: Context, name: String, key: MasterKey?): SharedPreferences =
        if (key == null) context.getSharedPreferences(name, Context.MODE_PRIVATE)
        else EncryptedSharedPreferences.create(context, name, key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
}
