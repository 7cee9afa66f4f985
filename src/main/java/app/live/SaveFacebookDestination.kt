/*
 * Runs the whole Facebook target change under the scheduler mutex: it rejects the change while
 * locked, finds the destination, checks the target against the fresh list and posts it to the
 * relay. It then checks the echoed id and type and merges the choice into the stored grant JSON.
 * Last, it renames the destination and sets a status line. Any failure reaches the caller as a
 * message through onDone.
 */
package app.live

import chat.FacebookTarget
import chat.Platform
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

/**
     * Choose which Facebook target the destination streams to. The selection must
     * be one of the targets currently listed for the account, and the relay's
     * answer must confirm it before the choice is stored locally.
     */
    suspend fun Backend.SaveFacebookDestination(
        destinationId: String,
        selectedTarget: FacebookTarget,
        onDone: (String?) -> Unit,
    ) {
        // require failures and the lookup's NoSuchElementException both land in the generic catch,
        // where their message becomes the onDone text.
        try {
            // Holding scheduler for the whole exchange serializes this with other work on the same
            // mutex, such as DisconnectDestination.
            scheduler.withLock {
                require(!isLocked()) {
                    "End the broadcast before changing its Facebook destination."
                }
                val destination = destinationStore.destinations.value.first {
                    it.id == destinationId && it.platform == Platform.FACEBOOK
                }
                val targets = facebookTargets(destinationId)
                // Both id and type must match, so a listed id with a different type is rejected.
                require(targets.any { it.id == selectedTarget.id && it.type == selectedTarget.type }) {
                    "Renew Facebook authorization to refresh the available destinations."
                }
                val response = postAuthorized(
                    destination = destination,
                    path = "save-target.php",
                    body = JSONObject().put("target_id", selectedTarget.id).put("target_type", selectedTarget.type)
                )
                require(
                    response.optString("target_id") == selectedTarget.id &&
                        response.optString("target_type") == selectedTarget.type
                ) {
                    "Facebook did not confirm the selected destination."
                }
                // A blank or missing target_name falls back to the caller's selected name.
                val confirmedName = response.optString("target_name")
                    .ifBlank { selectedTarget.name }
                // Existing grant fields are kept; only the three selected_target keys are
                // overwritten.
                prefs.putStringPref(
                    key = "FACEBOOK.grant.${destination.channelId}",
                    value = JSONObject(prefs.getStringPref("FACEBOOK.grant.${destination.channelId}").orEmpty())
                        .put("selected_target_id", selectedTarget.id)
                        .put("selected_target_type", selectedTarget.type)
                        .put("selected_target_name", confirmedName)
                        .toString()
                )
                destinationStore.update(destination.id) { it.copy(name = confirmedName) }
                statusMessage.value = "Facebook will stream to ${selectedTarget.displayName()}."
            }
            // Success is reported only after the lock is released and all local state is written.
            onDone(null)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of reporting it as a
            // save error.
            throw error
        } catch (error: Exception) {
            onDone(error.message ?: "Could not save the Facebook destination.")
        }
    }
