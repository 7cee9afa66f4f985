package app.live.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.dispatch.ReferenceInvoker
import app.live.LiveViewModel
import kotlinx.coroutines.launch

/** ScreenListContent's content type per row: ListIndexAccessFunction, the same (list, mode) lambda. */
typealias LiveState = ListIndexAccessFunction

/**
 * The live directory's sheet (SheetContent 0): the live creators (ScreenListContent's list over the
 * view model's channels and its status message); going live is the list's add (GoLiveStarter, with
 * the microphone check the Live tab's Go live makes).
 */
@Composable
fun showSheetBody(viewModel: LiveViewModel) {
    val channels = viewModel.destinationsFlow.collectAsState()
    val message = viewModel.statusMessageFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onAddClick = {
        scope.launch {
            GoLiveStarter(viewModel) { ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED }.start()
        }
        Unit
    }
    LazyColumn { ScreenListContent(viewModel, onAddClick, F0.c0_2.of(channels), F0.c0_2.of(message))(j0.f_2.of(this)) }
}

/** A list's heading: its label, and [content] (a decompiled or readable content lambda) at its end. */
@Composable
fun showLiveLabel(label: String, content: Any) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 22.sp, modifier = Modifier.weight(1f))
        P0.call(content, currentComposer, 0)
    }
}

/** The directory heading's content (kind 3, the one built): the refresh icon, running startDiscovery (ReferenceInvoker 11). */
class LiveSectionContent(val viewModel: LiveViewModel, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(ReferenceInvoker(0, viewModel, LiveViewModel::class.java, "refreshLiveChannels", "refreshLiveChannels()V", 0, 11)::invoke) {
            P0.call(LiveUiContent(0), currentComposer, 0)
        }
    }
}

/** The rows of ScreenListContent's first form (which no file builds): each a directory row, as LanguageListItem draws it. */
class Selection(val items: List<*>, val viewModel: LiveViewModel, val onAddClick: () -> Unit, val messageState: F0.Y0_2) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        LanguageListItem(viewModel, items).invoke(scope, index, composer, changed)
}
