// Stand-in name: an R8-merged click lambda of the app's screens under its minified name (C0.v3_2),
// with the kinds the screens build: 22 flips a Boolean state (the setup card's info toggle); 23, 28
// and 29 set a Boolean state true, opening what it shows (the access row's setup, the settings
// rows' video quality and microphone sheets).
package C0

import androidx.compose.runtime.MutableState

class v3_2(private val target: Any?, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            22 -> (target as MutableState<Any?>).let { it.value = !(it.value as Boolean) }
            else -> (target as MutableState<Any?>).value = true
        }
    }
}
