// Stand-in names: security-crypto's EncryptedSharedPreferences (b_2, its create as a) and its editor (a_2),
// under the minified names app.delegate.MultiDelegate's preferences kind (LiveViewModel's "valronor_secure")
// uses; they hand on to the served class, opened by app.secure.SecurePreferences.open.
package M2

import android.content.Context
import android.content.SharedPreferences
import app.secure.SecurePreferences

class b_2(private val prefs: SharedPreferences) : SharedPreferences by prefs {
    override fun edit(): SharedPreferences.Editor = a_2(prefs.edit())

    companion object {
        @JvmStatic
        fun a(context: Context, name: String, keyAlias: String): b_2 = b_2(SecurePreferences.open(context, name, keyAlias))
    }
}

class a_2(editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor
