/*
 * Click handler whose untyped fields are cast according to mode. Mode 0 saves a category id on the
 * view model and calls onDone. Mode 1 stores a destination into a state and passes onDone with
 * false to AppScreens.setStateValue. Any other mode may launch a destination switch and then
 * handles onDone the same way.
 */
package app.live.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.live.LiveStateFlow
import app.live.LiveViewModel
import app.broadcast.control2.BroadcastControl
import chat.StreamDestination
import com.valronor.app.broadcast.BroadcastService
import kotlinx.coroutines.launch

class SettingsClickAction(
    val target: Any,
    val value: Any,
    val onDone: Any,
    val mode: Int,
) : (() -> Unit) {
    override operator fun invoke() {
        when (mode) {
            0 -> {
                val vm = target as LiveViewModel
                val id = value as String
                vm.tiktokCategory.value = id
                vm.prefs.putStringPref("tiktok.category", id)
                (onDone as () -> Unit)()
            }
            1 -> {
                (value as MutableState<StreamDestination>).value = target as StreamDestination
                AppScreens.setStateValue(onDone as MutableState<Boolean>, false)
            }
            else -> {
                val vm = target as LiveViewModel
                val id = (value as StreamDestination).id
                val svc = BroadcastService.instance
                // Switch destinations only when the session flag is clear and test mode is off
                if (!BroadcastControl.wasStartedRecently() && !(vm.testMode.value as Boolean)) {
                    // Looks up the destination by id in the store's current list; if no entry
                    // matches, nothing is launched, but onDone is still handled below.
                    val dest = (vm.destinationStore.destinations.value as Iterable<*>)
                        .firstOrNull { (it as StreamDestination).id == id } as StreamDestination?
                    if (dest != null) {
                        vm.viewModelScope.launch(block = LiveStateFlow(vm, dest, id, null))
                    }
                }
                // Runs whether or not the switch was launched.
                AppScreens.setStateValue(onDone as MutableState<Boolean>, false)
            }
        }
    }
}
