/*
 * Runs one of several no-argument UI actions chosen by kind, reading its inputs from four untyped
 * captured values whose meaning differs per branch. Each branch casts those values to the types it
 * expects, so pairing a kind with mismatched values throws ClassCastException on invoke. Branches
 * with asynchronous work launch coroutines on a captured scope or the view model's scope and
 * return Unit without waiting for them. Kinds 0 to 5 each have a branch, and any other value,
 * negative ones included, runs the broadcast toggle.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.broadcast.control.BroadcastState as BroadcastUiState
import app.live.LiveViewModel
import app.wearables.WearablesViewModel as ConnectionManager
import app.wearables.WearablesUiState
import com.valronor.app.broadcast.BroadcastService
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Parameterless callbacks; [kind] selects which one runs and how the four captured values are read.
 */
class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Hands the motion specs to the sheet state.
        0 -> run {
            val sheetState = first as SheetState
            val showMotionSpec = second as FiniteAnimationSpec<Float>
            val hideMotionSpec = third as FiniteAnimationSpec<Float>
            val anchoredDraggableMotionSpec = fourth as FiniteAnimationSpec<Float>
            sheetState.showMotionSpec = showMotionSpec
            sheetState.hideMotionSpec = hideMotionSpec
            sheetState.anchoredDraggableMotionSpec = anchoredDraggableMotionSpec
            Unit
        }
        // Back handling: an expanded sheet falls back to its partial state, otherwise it hides and dismisses.
        1 -> run {
            val sheetState = first as SheetState
            val scope = second as CoroutineScope
            val backProgress = third as Animatable<Float, AnimationVector1D>
            val onDismiss = fourth as () -> Unit
            // Both conditions are needed for the partial path: an expanded sheet whose anchors
            // lack a partial position hides instead, as does any sheet not currently expanded.
            if (sheetState.currentValue == SheetValue.Expanded &&
                sheetState.anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)
            ) {
                // Two separate launches let the back-progress reset to 0f and the partial expand
                // run at the same time rather than one after the other.
                scope.launch { backProgress.animateTo(0f) }
                scope.launch { sheetState.partialExpand() }
            } else {
                // invokeOnCompletion fires when the hide job ends for any reason, cancellation
                // included, so onDismiss runs even if the hide is interrupted.
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            }
            Unit
        }
        // Restarts the running animation when its start or end value changed.
        2 -> run {
            val initialValue = first as Float
            val animationState = second as a0.F_2
            val targetValue = third as Float
            val animationSpec = fourth as a0.E_2
            // Only a change in either endpoint rewrites the state: with stored values 0f and 1f, a
            // call with 0f and 1f leaves every field untouched, while 0f and 0.5f rewrites Q, R,
            // T, X, U and V together.
            if (initialValue != animationState.Q || targetValue != animationState.R) {
                animationState.Q = initialValue
                animationState.R = targetValue
                animationState.T = a0.g0_2(animationSpec, a0.d_2.j, initialValue, targetValue, null)
                animationState.X.b.value = true
                animationState.U = false
                animationState.V = true
            }
            Unit
        }
        // Instagram sign-in from the entered credentials.
        3 -> run {
            val model = first as LiveViewModel
            val instUserArg = second as MutableState<String>
            val instPassArg = third as MutableState<String>
            val instVerifyArg = fourth as MutableState<String>
            val username = instUserArg.value
            val password = instPassArg.value
            val verificationCode = instVerifyArg.value
            // Invoking while the model is busy or already signing in does nothing, with no
            // message.
            if (!model.isBusy() && !model.isSigningIn.value) {
                if (!model.canAddAccount()) {
                    // Without room for a new account, only an account that is already connected may sign in again.
                    val platformAlready = model.accountStore.accounts.value.any { account ->
                        account.id == "instagram:" + username.trim().substringBefore('@').lowercase()
                    }
                    // With a username of " Alice@x " the checked id is the prefix followed by
                    // "alice"; no matching account ends the action here without an error message.
                    if (!platformAlready) return@run Unit
                }
                model.pendingVerificationCode.set(verificationCode.trim())
                val u = username.trim().substringBefore('@')
                // A username that is only whitespace or starts with '@', such as "@x", ends up
                // blank and gets the error message instead of a sign-in.
                if (!u.isBlank() && !password.isBlank()) {
                    model.viewModelScope.launch { model.signInToInstagram(u, password, verificationCode) }
                } else {
                    model.errorMessage.value = "Enter your Instagram username and password."
                }
            }
            Unit
        }
        // Removes day-old captures and opens the camera for a new one.
        4 -> run {
            val context = first as Context
            val imageUri = second as MutableState<String?>
            val cameraLauncher = third as ManagedActivityResultLauncher<Uri, Boolean>
            val cameraError = fourth as MutableState<String?>
            val dir = File(context.cacheDir, "images").apply { mkdirs() }
            // The cutoff is 24 * 60 * 60 * 1000 = 86,400,000 ms before now; only files prefixed
            // vision- and older than that are deleted, and a null from listFiles skips cleanup.
            dir.listFiles()?.filter { it.name.startsWith("vision-") && it.lastModified() < System.currentTimeMillis() - 24 * 60 * 60 * 1000 }?.forEach { it.delete() }
            val file = File(dir, "vision-${UUID.randomUUID()}.jpg")
            // The authority is the package name plus .fileprovider and has to match a FileProvider
            // declared for the app, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            // Written before launching, so the URI stays set even when the launch fails.
            imageUri.value = uri.toString()
            // A launch failure, such as no activity able to handle the request, becomes a
            // user-facing message instead of propagating.
            runCatching { cameraLauncher.launch(uri) }.onFailure { cameraError.value = "No phone camera app is available. Use Choose or Live text instead." }
            Unit
        }
        // Connects the wearable, or reports that it is already registered.
        5 -> run {
            val activity = first as Activity?
            val admin = second as ConnectionManager
            val answerVerdict = third as State<WearablesUiState>
            val onResult = fourth as MutableState<Boolean>
            // A null activity makes the connect call a no-op; onResult is only ever set to true
            // here, never cleared.
            if (!answerVerdict.value.isRegistered) { activity?.let(admin::connect) } else { onResult.value = true }
            Unit
        }
        // Stops a live broadcast, or starts one.
        else -> run {
            val model = first as LiveViewModel
            val scope = second as CoroutineScope
            val broadcastState = third as State<BroadcastUiState>
            val onStartBroadcast = fourth as (LiveViewModel) -> Unit
            // When live, the session end is launched asynchronously while the service stop intent
            // and onBroadcastStopped run right away, without waiting for endLiveSession.
            if (broadcastState.value.isLive) {
                model.viewModelScope.launch { model.endLiveSession() }
                val context = model.appContext()
                context.startService(
                    Intent(context, BroadcastService::class.java).setAction("valronor.broadcast.STOP")
                )
                model.onBroadcastStopped()
            } else {
                // Starting goes through the captured scope, so it is bound to that scope's
                // lifetime rather than the view model's.
                scope.launch { onStartBroadcast(model) }
            }
            Unit
        }
    }
}
