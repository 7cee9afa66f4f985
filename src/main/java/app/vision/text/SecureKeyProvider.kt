package app.vision.text

import android.content.Context
import androidx.security.crypto.MasterKey

/** The key in the Android key store that encrypts the app's secure preferences. */
class SecureKeyProvider(private val context: Context) {
    /** Creates the key on first use; later calls find it in the key store. */
    fun ensureKey() {
        MasterKey.Builder(context, keyAlias()).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    }

    fun keyAlias(): String = MasterKey.DEFAULT_MASTER_KEY_ALIAS
}
