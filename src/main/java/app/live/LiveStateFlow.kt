package app.live

import chat.StreamDestination
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of a destination's Disconnect item (SettingsClickAction mode 2, from
 * SocialAccountMenuContent): the destination is disconnected (DisconnectDestination), which the
 * caller allows only while no broadcast is starting and test mode is off. Written from its
 * callers; the decompiled form's continuation argument is unused.
 */
class LiveStateFlow(
    private val viewModel: LiveViewModel,
    private val destination: StreamDestination,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.DisconnectDestination(destination, id)
    }
}
