package app.live.ui

import app.broadcast.control2.createInstagramTarget
import app.live.LiveViewModel
import chat.Platform
import chat.StreamDestination

/**
 * SubmitButtonContent's save: the Instagram Live Producer form (StreamSetupLambda's name, stream URL
 * and key) kept as a destination, [destination]'s channel when the form opened from its menu; a
 * refused form shows its reason in [error], a saved one runs [onSave].
 */
class SubmitButtonEventKeys(
    val viewModel: LiveViewModel,
    val destination: StreamDestination?,
    val title: F0.c0_2,
    val url: F0.c0_2,
    val desc: F0.c0_2,
    val onSave: Function0<*>,
    val error: F0.c0_2,
) : () -> Unit {
    override fun invoke() {
        runCatching {
            val target = createInstagramTarget(title.value as String, url.value as String, desc.value as String)
            viewModel.destinationStore.save(
                StreamDestination(platform = Platform.INSTAGRAM, name = "Instagram · @" + target.username,
                    serverUrl = target.serverUrl, streamKey = target.streamKey,
                    channelId = destination?.channelId ?: ("instagram:" + target.username.lowercase())),
                viewModel.newDestinationEnabled.value,
            ).getOrThrow()
        }.onSuccess { onSave.invoke() }.onFailure { error.value = it.message }
    }
}
