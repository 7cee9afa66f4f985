/*
 * Runs one of three actions chosen by kind, after casting its five untyped slots to whatever that
 * branch needs. Kind 0 updates a SavedValueHolder with the current saver, registry, key, value and
 * inputs, and registers it again when the registry or key changed. Kind 1 checks and saves a
 * custom RTMP destination through the view model's store. Any other kind starts a Facebook
 * connection in the view model's scope, as long as the broadcast is neither live nor stopping;
 * state holders report the outcome.
 */
package app.streaming

import androidx.compose.runtime.MutableState as c0_2
import androidx.lifecycle.viewModelScope
import app.broadcast.control2.StreamEndpoints
import app.live.BroadcastViewModel
import chat.Destination
import chat.DestinationType
import chat.FacebookDestinationChoice
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Each branch gives the slots a different meaning, so callers must fill them in the order that
 * kind expects; a slot of the wrong type fails with ClassCastException when invoke runs.
 */
class DestinationAction(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val composition = owner as SavedValueHolder
                val outerContext = first as ValueSaver
                val parent = second as ValueRegistry?
                val key = third as String
                val inputs = fifth as Array<Any?>
                // The registry is compared by identity, while the key below is compared by string
                // equality.
                var changed = composition.registry !== parent
                if (changed) {
                    composition.registry = parent
                }
                if (composition.key != key) {
                    composition.key = key
                    changed = true
                }
                // Saver, value and inputs are overwritten on every run, even when nothing changed,
                // so the holder always keeps the latest values.
                composition.saver = outerContext
                composition.value = fourth
                composition.inputs = inputs
                val entry = composition.entry
                // A new registry or key drops the old entry and registers the value again
                if (entry != null && changed) {
                    (entry as x3.j_2).Q()
                    // The old entry is cleared before register() runs, so the holder carries no
                    // stale entry into it.
                    composition.entry = null
                    composition.register()
                }
            }
            1 -> {
                val view = owner as BroadcastViewModel
                val destinationName = (first as c0_2<String>).value
                val server = (second as c0_2<String>).value
                val streamKey = (third as c0_2<String>).value
                val onSaved = fourth as Function0<*>
                val setError = fifth as c0_2<String?>
                // Every exception thrown inside, from the live check, resolve or save, goes to
                // onFailure and ends up as the error text instead of propagating.
                runCatching {
                    if (view.isLive) {
                        // This check runs before anything is resolved or stored, so nothing is
                        // saved while live.
                        throw IllegalArgumentException("End the broadcast before adding a destination.")
                    }
                    val endpoint = StreamEndpoints.resolve("custom", server, streamKey)
                    // A fresh random id is used both as the destination id and in the "custom:"
                    // field, so each save adds a new destination.
                    val id = UUID.randomUUID().toString()
                    val trimmedName = destinationName.trim()
                    // For example, "  Studio " becomes "Studio", and "   " falls back to "Custom
                    // RTMP".
                    val name = if (trimmedName.isBlank()) "Custom RTMP" else trimmedName
                    // getOrThrow rethrows a failed save result, so it reaches onFailure; the
                    // enabled flag comes from newDestinationEnabled.
                    view.destinationStore.save(
                        Destination(id, DestinationType.CUSTOM, name, endpoint.server, endpoint.streamKey, "custom:" + id),
                        view.newDestinationEnabled.value
                    ).getOrThrow()
                    view.statusMessage.value = "Custom destination saved."
                }.onSuccess {
                    // onSaved runs only after a successful save; the error state is left as it
                    // was.
                    onSaved()
                }.onFailure { error ->
                    setError.value = error.message
                }
            }
            else -> {
                val view = owner as BroadcastViewModel
                val target = first as Destination
                val action = second as FacebookDestinationChoice
                val setIsConnecting = third as c0_2<Boolean>
                val setError = fourth as c0_2<String?>
                val onDone = fifth as Function0<*>
                // The connecting flag is set and the error cleared before the checks; fail resets
                // both.
                setIsConnecting.value = true
                setError.value = null
                val destinationId = target.id
                // A single callback serves as both completion and error: fail(null) clears
                // connecting and error and then runs onDone, while fail("x") stores "x" and skips
                // onDone.
                val fail: (String?) -> Unit = { message ->
                    setIsConnecting.value = false
                    setError.value = message
                    if (message == null) {
                        onDone()
                    }
                }
                if (!view.isLive && !view.isStopping) {
                    // connectFacebook is launched in viewModelScope, so it is cancelled together
                    // with the view model, and it receives fail as its completion callback.
                    view.viewModelScope.launch { view.connectFacebook(destinationId, action, fail) }
                } else {
                    fail("End the broadcast before changing its Facebook destination.")
                }
            }
        }
    }
}
