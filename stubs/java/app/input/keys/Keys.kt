// Stand-in names for Compose's key event (a value class over Android's KeyEvent) and its type, as
// ComposeSwitchFunction1's key kinds (no app caller) read them: 1 key up, 2 key down, 0 other.
package app.input.keys

import android.view.KeyEvent

class KeyEventWrapper(@JvmField val event: KeyEvent)

object KeyEventUtils {
    @JvmStatic
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_UP -> 1
        KeyEvent.ACTION_DOWN -> 2
        else -> 0
    }
}
