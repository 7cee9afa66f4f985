package app.live.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import F0.c0_2
import app.chat.preview.ActionDispatcher
import app.live.LiveViewModel
import chat.StreamDestination

/**
 * The accounts part of the destinations setup, written where the first commit's hosts are
 * missing: each destination's menu (SocialAccountMenuContent: choose the Facebook profile or Page,
 * the Live Producer key, renew, disconnect), the Facebook choice (a dialog of LoginScreenContentFunction
 * mode 2), the "Add custom RTMP destination" form (its Save is LoginScreenContentFunction mode 1) and the Instagram Live Producer form
 * (StreamSetupLambda kind 2) with its Save (SubmitButtonContent), which keeps the checked target as a destination. The
 * settings list (LiveSettingsList) shows the forms alone ([rows] false) over the states its rows set.
 */
@Composable
fun AccountsSection(app: LiveViewModel, facebook: MutableState<StreamDestination?> = remember { mutableStateOf(null) },
    instagram: MutableState<StreamDestination?> = remember { mutableStateOf(null) },
    producerForm: MutableState<Boolean> = remember { mutableStateOf(false) },
    rtmpForm: MutableState<Boolean> = remember { mutableStateOf(false) }, rows: Boolean = true) {
    val connected = app.connectedDestinations.collectAsState()
    val instagramLogin = remember { mutableStateOf(false) }
    if (rows) for (destination in connected.value) key(destination.id) {
        val menu = remember { mutableStateOf(false) }
        TextButton({ menu.value = !menu.value }) { Text(destination.name + " \u22ee") }
        if (menu.value) Column {
            P0.call(SocialAccountMenuContent(destination, app, c0_2.of(facebook), c0_2.of(menu), c0_2.of(instagram),
                c0_2.of(producerForm), c0_2.of(instagramLogin)), this, currentComposer, 0)
        }
    }
    facebook.value?.let { choice ->
        val connecting = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        // LoginScreenContentFunction mode 2: a button per target (DestinationAction kind 2), the progress, the error.
        AlertDialog({ facebook.value = null }, { TextButton({ facebook.value = null }) { Text("Cancel") } },
            title = { Text("Stream ${choice.name} to") },
            text = { P0.call(LoginScreenContentFunction(app.facebookTargets(choice.id), app, choice, { facebook.value = null }, connecting, error), currentComposer, 0) })
    }
    // An Instagram account's Renew authorization (StreamActionCallback kind 1): the bridge sign-in, LoginScreenContentFunction
    // mode 0's fields under the view model's busy flag and status; Sign in is app.chat.preview.ActionDispatcher's kind 3.
    if (instagramLogin.value) {
        val username = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val code = remember { mutableStateOf("") }
        val busy = app.sessionBusyFlow.collectAsState()
        val status = app.statusMessageFlow.collectAsState()
        AlertDialog({ instagramLogin.value = false }, { TextButton({ ActionDispatcher(app, username, password, code, 3)() }) { Text("Sign in") } },
            dismissButton = { TextButton({ instagramLogin.value = false }) { Text("Close") } },
            title = { Text("Instagram") },
            text = { P0.call(LoginScreenContentFunction(username, c0_2.of(busy), password, code, c0_2.of(status), app), currentComposer, 0) })
    }
    if (rows) OutlinedButton({ rtmpForm.value = true }, enabled = !app.isLive) { Text("Add custom RTMP destination") }
    if (rtmpForm.value) {
        val name = remember { mutableStateOf("") }
        val server = remember { mutableStateOf("") }
        val streamKey = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        field(name, "Name")
        field(server, "Server URL")
        field(streamKey, "Stream key")
        error.value?.let { Text(it) }
        // LoginScreenContentFunction mode 1: Save (DestinationAction kind 1), enabled once the server and key are filled.
        Row { P0.call(LoginScreenContentFunction(app, { rtmpForm.value = false }, name, server, streamKey, error), currentComposer, 0) }
    }
    if (rows) OutlinedButton({ instagram.value = null; producerForm.value = true }, enabled = !app.isLive) { Text("Instagram") }
    if (producerForm.value) {
        val handle = remember { mutableStateOf(instagram.value?.name?.substringAfter('@', "") ?: "") }
        val url = remember { mutableStateOf("") }
        val streamKey = remember { mutableStateOf("") }
        val message = remember { mutableStateOf<String?>(null) }
        // In a dialog: the form scrolls, which it can't inside the scrolling page or list. Its Save
        // (SubmitButtonContent: SubmitButtonEventKeys) keeps the checked target as a destination.
        AlertDialog({ producerForm.value = false }, {
            P0.call(SubmitButtonContent(app, instagram.value, c0_2.of(handle), c0_2.of(url), c0_2.of(streamKey), { producerForm.value = false }, false, c0_2.of(message)), currentComposer, 0)
        }, text = { P0.call(StreamSetupLambda(app, c0_2.of(handle), c0_2.of(url), c0_2.of(streamKey), c0_2.of(message), !app.isLive), currentComposer, 0) })
    }
}

@Composable
private fun field(state: MutableState<String>, label: String) =
    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
