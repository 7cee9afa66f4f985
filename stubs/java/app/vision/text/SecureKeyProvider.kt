package app.vision.text

import android.content.Context
import androidx.security.crypto.MasterKey

// Stand-in name: androidx.security-crypto's MasterKey (Builder with AES256_GCM) as the code
// reaches it: ensureKey() makes the key, keyAlias() names it. On a host without AndroidKeyStore
// (Robolectric) no key is made and keyAlias() is null.
class SecureKeyProvider(private val context: Context) {
    private var key: MasterKey? = null

    fun ensureKey() {
        key = runCatching { MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build() }.getOrNull()
    }

    fun keyAlias(): MasterKey? = key
}
