package app.ui.material

import androidx.compose.runtime.MutableState
import app.live.LiveViewModel
import chat.CameraSource

/** Kind 22: a menu's extra item chooses nothing (its select callback gets null) and closes the menu. */
class MenuActionLambda(val kind: Int, val onSelect: (Any?) -> Unit, val expanded: MutableState<*>) : () -> Unit {
    override fun invoke() {
        onSelect(null)
        app.live.ui.AppScreens.setStateValue(expanded, false)
    }
}

/** A menu item chooses its option and closes the menu: kind 9 hands [key] to the select callback, kind 10 sets the camera source. */
class MenuSelectLambda(val owner: Any?, val key: Any?, val expanded: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 10) (owner as LiveViewModel).setCaptureSource(key as CameraSource) else (owner as (Any?) -> Unit)(key)
        app.live.ui.AppScreens.setStateValue(expanded, false)
    }
}
