package app.live

import chat.StreamDestination
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of a destination chosen in the settings list (SettingsClickAction mode 2):
 * while no broadcast is starting, the chosen destination is prepared again (its stream key,
 * token and chat), so it is the one ready to go live. Written from its caller; the decompiled
 * form's continuation argument is unused.
 */
class LiveStateFlow(
    private val viewModel: LiveViewModel,
    private val destination: StreamDestination,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (destination.id == id) viewModel.connectDestination(destination, false)
    }
}
