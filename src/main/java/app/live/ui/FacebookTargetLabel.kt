package app.live.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import chat.FacebookTarget

/**
 * A Facebook profile or Page button's label (LoginScreenContentFunction mode 2): the target's name and
 * kind, ticked when it is the chosen one. This is app.capture.ActionDispatcher's kind 6, the one kind of
 * that R8 lambda group the accounts use (its other kinds are Compose internals that stay out of the build).
 */
class FacebookTargetLabel(private val target: FacebookTarget) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        Text((if (target.selected) "✓ " else "") + target.displayName())
    }
}
