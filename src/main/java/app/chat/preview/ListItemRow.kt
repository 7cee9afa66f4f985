package app.chat.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeSwitchFunction1
import app.live.LiveViewModel
import app.live.ui.AppTheme
import app.live.ui.SocialAccountMenuContent
import chat.StreamDestination

/**
 * A destination's row in its card of the settings list (ListItemContent): its platform's badge, its
 * name, the switch that turns it on or off for the next LIVE (ComposeSwitchFunction1 kind 6) and its
 * menu button; the open [menu] shows SocialAccountMenuContent over the four states of the accounts'
 * forms (the Facebook choice, the Instagram account, the Live Producer form, the Instagram sign-in).
 * While [locked] (live), neither can be used.
 */
class ListItemRow(
    val destination: StreamDestination,
    val viewModel: LiveViewModel,
    val locked: Boolean,
    val menu: F0.c0_2,
    val facebook: F0.c0_2,
    val instagram: F0.c0_2,
    val producerForm: F0.c0_2,
    val instagramLogin: F0.c0_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        F0.emit(composer!!) {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                AppTheme.PlatformIcon(destination.platform)
                Text(destination.name, Modifier.weight(1f).padding(horizontal = 10.dp))
                Switch(destination.enabled, { ComposeSwitchFunction1(6, viewModel, destination).invoke(it) }, enabled = !locked)
                TextButton({ menu.value = menu.value != true }, enabled = !locked) { Text("\u22ee") }
            }
            if (menu.value == true) Column {
                P0.call(SocialAccountMenuContent(destination, viewModel, facebook, menu, instagram, producerForm, instagramLogin),
                    this, currentComposer, 0)
            }
        }
        return Unit
    }
}
