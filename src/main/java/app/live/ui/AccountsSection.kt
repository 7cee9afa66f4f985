package app.live.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.live.LiveViewModel
import app.streaming.DestinationAction
import chat.StreamDestination

/**
 * The accounts part of the destinations setup (issue 7), written where the first commit's hosts are
 * missing: each destination's menu (SocialAccountMenuContent: choose the Facebook profile or Page,
 * the Live Producer key, renew, disconnect), the Facebook choice (DestinationAction kind 2), the
 * "Add custom RTMP destination" form (DestinationAction kind 1) and the Instagram Live Producer form
 * (StreamSetupLambda kind 2) with its Save (SubmitButtonContent), which keeps the checked target as a destination.
 */
@Composable
fun AccountsSection(app: LiveViewModel) {
    val connected = app.connectedDestinations.collectAsState()
    val facebook = remember { mutableStateOf<StreamDestination?>(null) }
    val instagram = remember { mutableStateOf<StreamDestination?>(null) }
    val producerForm = remember { mutableStateOf(false) }
    val instagramLogin = remember { mutableStateOf(false) }
    val rtmpForm = remember { mutableStateOf(false) }
    for (destination in connected.value) key(destination.id) {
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
        Text("Stream ${choice.name} to")
        for (target in app.facebookTargets(choice.id)) {
            TextButton(DestinationAction(app, choice, target, connecting, error, { facebook.value = null }, 2), enabled = !connecting.value) {
                Text(target.displayName())
            }
        }
        error.value?.let { Text(it) }
    }
    OutlinedButton({ rtmpForm.value = true }, enabled = !app.isLive) { Text("Add custom RTMP destination") }
    if (rtmpForm.value) {
        val name = remember { mutableStateOf("") }
        val server = remember { mutableStateOf("") }
        val streamKey = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        field(name, "Name")
        field(server, "Server URL")
        field(streamKey, "Stream key")
        error.value?.let { Text(it) }
        Button(DestinationAction(app, name, server, streamKey, { rtmpForm.value = false }, error, 1)) { Text("Save") }
    }
    OutlinedButton({ instagram.value = null; producerForm.value = true }, enabled = !app.isLive) { Text("Instagram") }
    if (producerForm.value) {
        val handle = remember { mutableStateOf(instagram.value?.name?.substringAfter('@', "") ?: "") }
        val url = remember { mutableStateOf("") }
        val streamKey = remember { mutableStateOf("") }
        val message = remember { mutableStateOf<String?>(null) }
        P0.call(StreamSetupLambda(app, c0_2.of(handle), c0_2.of(url), c0_2.of(streamKey), c0_2.of(message), !app.isLive), currentComposer, 0)
        // Its Save (SubmitButtonContent: SubmitButtonEventKeys) keeps the checked target as a destination.
        P0.call(SubmitButtonContent(app, instagram.value, c0_2.of(handle), c0_2.of(url), c0_2.of(streamKey), { producerForm.value = false }, false, c0_2.of(message)), currentComposer, 0)
    }
}

@Composable
private fun field(state: MutableState<String>, label: String) =
    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
