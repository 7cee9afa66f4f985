// Stand-in name: the key store key of the app's secure preferences (o = ensure it, i = its alias), as
// app.delegate.MultiDelegate's preferences kind calls it; hands on to app.vision.text.SecureKeyProvider.
package A4

import android.content.Context
import app.vision.text.SecureKeyProvider

class h8_2(context: Context) {
    private val provider = SecureKeyProvider(context)

    fun o() = provider.ensureKey()

    fun i(): String = provider.keyAlias()
}
