// Stand-in name: an R8-merged effect lambda under its minified name (h0.j0_2), with the kind the app
// builds: 17, the update card's DisposableEffect that listens to its preferences and bumps the
// counter (an F0.j0_2) so the card reloads, and stops listening when it leaves.
package h0

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class j0_2(private val kind: Int, private val preferences: Any, private val counter: Any) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val prefs = preferences as SharedPreferences
        val count = counter as F0.j0_2
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> count.g(count.f() + 1) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() {
                prefs.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }
}
