package app.live.ui

import F0.Y0_2
import F0.c0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.live.LiveViewModel
import app.live.model.MenuChoice
import app.ui.overlay.ComposeBlockLambda
import chat.StreamDestination

/*
 * The settings list (SettingsListContent) and the parts its items and its rows (ComposeBlockLambda)
 * name, written from their calls; the Settings tab's Live settings show it.
 */

/** LazyListScope's item for a decompiled content (scope, the composer as F0.I_2, changed), as j0.f_2 hands it. */
fun LazyListScope.item(content: Function3<*, *, *, *>) = j0.f_2.a(j0.f_2.of(this), content)

/** ComposeBlockLambda takes the runtime's composer as it is. */
fun LazyListScope.item(content: ComposeBlockLambda) = item { content.invoke(this, currentComposer, 0) }

/** LazyListScope's items for a decompiled row content (scope, index, the composer as F0.I_2, changed). */
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
    j0.f_2.of(this).b(count, key, contentType, P0.p_2(1701, itemContent, true))

/** The list's second item: the live setup panel (LiveSetupContent2) over the destinations, the lock, Full Access and the Set up flag. */
fun QualityLambda(sessions: State<*>, locked: Boolean, fullAccess: State<*>, setup: MutableState<*>): @Composable LazyItemScope.() -> Unit =
    { P0.call(LiveSetupContent2(Y0_2.of(sessions), locked, Y0_2.of(fullAccess), c0_2.of(setup)), currentComposer, 0) }

/** A destination row's content type (its list read at the index; none). */
typealias ListContentTypeFunction = ListIndexAccessFunction

/** A form's switch row: kind 1 the Instagram Live Producer form (among the platforms), kind 0 the custom RTMP form; off while [locked]. */
class ToggleItemContent(val locked: Boolean, val state: MutableState<*>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        F0.emit(composer!!) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(if (kind == 1) "Instagram" else "Custom RTMP destination", Modifier.weight(1f))
                Switch(state.value == true, { AppScreens.setStateValue(state, it) }, enabled = !locked)
            }
        }
        return Unit
    }
}

/** Kind 1: the Live Producer setup row opens the form for a new Instagram account (no account chosen). */
class DialogStateLambda(val account: MutableState<*>, val form: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        AppScreens.setStateValue(account, null)
        AppScreens.setStateValue(form, true)
    }
}

/** ComposeBlockLambda kind 1's menu (no file builds it): the scanner's languages, its extra item Auto detect. */
object MenuTexts {
    @JvmField
    val extraItemText = P0.p_2(1702, OptionLabel("Auto detect", 0), false)
}

object MenuOptions {
    val options: List<Pair<String, String>> = scannerLanguages.drop(1).map { it.code to it.name }
}

/** A menu item's text: an option's label, a choice's name. */
class OptionLabel(val label: String, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = F0.emit(composer!!) { Text(label) }
}

class ChoiceLabel(val choice: MenuChoice, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = F0.emit(composer!!) { Text(choice.label) }
}

object SettingsRows {
    /** A settings row: its icon and title; a click runs [onClick] while [enabled]. */
    @JvmStatic
    fun actionRow(title: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier, enabled: Boolean,
        composer: Any, changed: Int, mask: Int) = F0.emit(composer) {
        Row(modifier.clickable(enabled, onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = AppTheme.Accent)
            Text(title, Modifier.padding(start = 12.dp), color = if (enabled) Color.Unspecified else MutedText)
        }
    }
}

/**
 * The Settings tab's Live settings: SettingsListContent as a lazy list (the live setup panel, the
 * broadcast setup card, the destinations with their switches and menus, the platforms' connect
 * buttons and the forms' rows), under the accounts' forms its rows open (AccountsSection's; its
 * account menus and buttons too while the panel's Set up is on).
 */
@Composable
fun LiveSettingsList(app: LiveViewModel, onClose: () -> Unit) {
    val connected = app.connectedDestinations.collectAsState()
    val fullAccess = app.fullAccessFlow.collectAsState()
    val title = app.broadcastTitleFlow.collectAsState()
    val setup = rememberSaveable { mutableStateOf(false) }
    val showCategory = rememberSaveable { mutableStateOf(false) }
    val facebook = remember { mutableStateOf<StreamDestination?>(null) }
    val instagram = remember { mutableStateOf<StreamDestination?>(null) }
    val producerForm = remember { mutableStateOf(false) }
    val rtmpForm = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(horizontal = 14.dp)) {
        TextButton(onClose) { Text("Close") }
        AccountsSection(app, facebook, instagram, producerForm, rtmpForm, setup.value)
        if (showCategory.value) AppScreens.CategorySearch(app) { showCategory.value = false }
        @Suppress("UNCHECKED_CAST")
        val content = SettingsListContent(c0_2.of(connected) as MutableState<List<StreamDestination>>, app.isLocked(),
            c0_2.of(fullAccess) as MutableState<String?>, setup, app, c0_2.of(title), c0_2.of(showCategory), c0_2.of(facebook),
            c0_2.of(instagram), c0_2.of(producerForm), c0_2.of(producerForm), rtmpForm)
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
    }
}
