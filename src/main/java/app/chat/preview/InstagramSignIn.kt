package app.chat.preview

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.live.LiveViewModel
import kotlinx.coroutines.launch

/**
 * Instagram sign-in from the entered credentials (the bridge sign-in dialog's Sign in, around
 * LoginScreenContentFunction mode 0). This is app.chat.preview.ActionDispatcher's kind 3, the one kind
 * of that R8 lambda group the accounts use (its other kinds are material3 sheet and animation
 * internals that stay out of the build). In place: `isSigningIn` → `sessionBusyFlow` (the flag
 * InstagramLoginFlow keeps while it runs), `accountStore.accounts`/`id` → `destinationStore.destinations`/
 * `channelId`, `pendingVerificationCode.set` → `.value`, `errorMessage` → `statusMessage`.
 */
class InstagramSignIn(
    private val model: LiveViewModel,
    private val instUserArg: MutableState<String>,
    private val instPassArg: MutableState<String>,
    private val instVerifyArg: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val username = instUserArg.value
        val password = instPassArg.value
        val verificationCode = instVerifyArg.value
        // Taps are ignored while the model is busy or a sign-in is already running, so one
        // sign-in never starts on top of another.
        if (!model.isBusy() && !model.sessionBusyFlow.value) {
            if (!model.canAddAccount()) {
                // Without room for a new account, only an account that is already connected may sign in again.
                val platformAlready = model.destinationStore.destinations.value.any { account ->
                    account.channelId == "instagram:" + username.trim().substringBefore('@').lowercase()
                }
                if (!platformAlready) return
            }
            // The code is stored before the blank check, so it stays set even when the input
            // is rejected.
            model.pendingVerificationCode.value = verificationCode.trim()
            val u = username.trim().substringBefore('@')
            if (!u.isBlank() && !password.isBlank()) {
                // The name is trimmed and cut at '@' but not lowercased, and the code is
                // passed untrimmed.
                model.viewModelScope.launch { model.signInToInstagram(u, password, verificationCode) }
            } else {
                model.statusMessage.value = "Enter your Instagram username and password."
            }
        }
    }
}
