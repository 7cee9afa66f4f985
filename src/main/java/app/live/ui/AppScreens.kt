package app.live.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.ContentSlotFactory
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.LiveViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.lazy.LazyItemScope
import F0.Y0_2
import F0.c0_2
import P0.call
import P0.p_2
import app.updates.UpdateStatusWidget
import app.chat.preview.MultiActionTask
import app.wearables.WearablesViewModel
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.LiveTv

/** The app's screens that its tab host (PickerContent) shows by name. */
object AppScreens {
    /** The broadcast title field's placeholder (LiveSetupLabels 19). */
    @JvmField
    val titleFieldLabel = p_2(1101, LiveSetupLabels(19), false)

    /** The setup card's toggle that shows the TikTok LIVE category (LiveSetupLabels 24). */
    @JvmField
    val infoToggleButtonContent = p_2(1102, LiveUiLabel(label = LiveSetupLabels(24)), false)

    /** The rewards card's redeem button, labelled getPromoLabel (its call is LiveViewModel.redeemPromotion). */
    @JvmField
    val redeemButtonContent = p_2(1103, getPromoLabel, false)

    /**
     * The Live tab: the broadcast setup card (title, TikTok category), the resolution and frame
     * rate chips of the chosen camera, the selfie PiP, the creator rewards card (sections of
     * LiveSetupContent) and the live preferences (LiveSettingsContent), whose video quality and
     * microphone rows open their sheets below them, over the view model's state.
     */
    @JvmStatic
    @Composable
    fun showLiveScreen(app: LiveViewModel) {
        val title = app.broadcastTitleFlow.collectAsState()
        val source = app.captureSourceFlow.collectAsState()
        val quality = app.captureQualityFlow.collectAsState()
        val fps = app.captureFpsFlow.collectAsState()
        val pip = app.pipEnabledFlow.collectAsState()
        val stats = app.rewardStats.collectAsState()
        val showCategory = rememberSaveable { mutableStateOf(false) }
        val showRewards = rememberSaveable { mutableStateOf(false) }
        val discovery = app.discoveryEnabledFlow.collectAsState()
        val qualitySheet = rememberSaveable { mutableStateOf(false) }
        val micSheet = rememberSaveable { mutableStateOf(false) }
        val connected = app.connectedDestinations.collectAsState()
        val fullAccess = app.fullAccessFlow.collectAsState()
        val destinationsSetup = rememberSaveable { mutableStateOf(false) }
        val orientation = app.captureOrientationFlow.collectAsState()
        val mature = app.tiktokMatureFlow.collectAsState()
        val chatSheet = rememberSaveable { mutableStateOf(false) }
        val chatDraft = rememberSaveable { mutableStateOf("") }
        val chatSending = rememberSaveable { mutableStateOf(false) }
        val directory = rememberSaveable { mutableStateOf(false) }
        val session = broadcastSession()
        val isLive = session.value!!.isLive
        if (chatSheet.value) {
            Column(Modifier.fillMaxSize().padding(horizontal = 14.dp)) {
                TextButton({ chatSheet.value = false }) { Text("Close") }
                show(LiveChatSheet(c0_2.of(app.chatState.collectAsState()), app, c0_2.of(app.connectionState.collectAsState()),
                    c0_2.of(app.chatUrlFlow.collectAsState()), c0_2.of(app.chatEventState.collectAsState()), c0_2.of(chatDraft), c0_2.of(chatSending)))
            }
            return
        }
        // The live creators (SheetContent 0: ScreenListContent's directory), in place of the page.
        if (directory.value) {
            Column(Modifier.fillMaxSize().padding(horizontal = 14.dp)) {
                P0.call(SectionContent(8) { directory.value = false }, currentComposer, 0)
                SheetContent(app, 0)(this)
            }
            return
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TitleBar("Live", true)
            P0.call(LiveSetupContent2(Y0_2.of(connected), isLive, Y0_2.of(fullAccess), c0_2.of(destinationsSetup)), currentComposer, 0)
            // Full Access: Unlock is MultiActionTask kind 26 on this activity; its label is
            // ActionButtonContent2's last kind over the price Google Play tells.
            if (!fullAccess.value) {
                val activity = LocalActivity.current
                val price = app.billingManager.price.collectAsState()
                Button({ MultiActionTask(26, activity, app).invoke() }) { ActionButtonContent2(price, 3)(this) }
                // Google Play's answer (BillingHandler.message, set by kind 26 and the client's reconnect).
                app.billingManager.message.collectAsState().value?.let { Text(it, color = MutedText) }
            }
            // The promo row (app/compose's ContentSlotFactory kind 2 in a card): its Go live button is GoLiveStarter.
            val context = LocalContext.current
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            AppTheme.SwCard(ContentSlotFactory(2) { scope.launch { GoLiveStarter(app) { androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED }.start() } })
            if (destinationsSetup.value) {
                SectionCard {
                    show(LiveDestinationsContent({ _: Any? -> destinationsSetup.value = false }, connected.value.count { it.enabled },
                        isLive, c0_2.of(connected), app, c0_2.of(session)))
                    AccountsSection(app)
                }
            }
            show(LiveSetupContent(app, Y0_2.of(title), c0_2.of(showCategory), 0))
            if (showCategory.value) CategorySearch(app) { showCategory.value = false }
            SectionCard {
                Text("Resolution", fontSize = 18.sp)
                Row { show(LiveSetupContent(app, Y0_2.of(quality), c0_2.of(source), 3)) }
                Text("Frame rate", fontSize = 18.sp)
                Row { show(LiveSetupContent(app, Y0_2.of(fps), c0_2.of(source), 4)) }
            }
            SectionCard { show(LiveSetupContent(app, Y0_2.of(pip), c0_2.of(source), 5)) }
            SectionCard { show(LiveSetupContent(app, Y0_2.of(stats), c0_2.of(showRewards), 2)) }
            SectionCard {
                show(LiveSettingsContent(c0_2.of(quality), c0_2.of(fps), c0_2.of(qualitySheet), c0_2.of(discovery), c0_2.of(micSheet), app))
            }
            // The stream's orientation and camera radios and the TikTok mature switch (SettingsCardContent).
            SectionCard {
                Text("Orientation", fontSize = 18.sp)
                Row { SettingsCardContent(app, c0_2.of(orientation), 2)(Unit) }
                Text("Camera", fontSize = 18.sp)
                SettingsCardContent(app, c0_2.of(source), 3)(Unit)
                SettingsCardContent(app, c0_2.of(mature), 0)(Unit)
            }
            // The platforms' connect buttons (PlatformItemContent 0-4), disabled while live.
            SectionCard {
                Text("Connect a platform", fontSize = 18.sp)
                for (i in 0..4) show(PlatformItemContent(app.isLocked(), app, i))
            }
            if (qualitySheet.value) {
                SectionCard {
                    show(VideoQualitySheet(isLive, { qualitySheet.value = false }, c0_2.of(source), app, c0_2.of(quality), c0_2.of(fps)))
                }
            }
            if (micSheet.value) {
                SectionCard {
                    P0.call(LiveUiContent(10), currentComposer, 0)
                    P0.call(LiveUiContent(11), currentComposer, 0)
                    // The Android settings that route the microphone: Bluetooth, then sound.
                    val context = LocalContext.current
                    Row {
                        P0.call(ActionButtonLambda(context, 0), currentComposer, 0)
                        P0.call(ActionButtonLambda(context, 1), currentComposer, 0)
                    }
                    TextButton({ micSheet.value = false }) { Text("Done") }
                }
            }
            // The live chat of every destination (LiveChatSheet): its status lines, its messages, and
            // the draft sent to the destinations whose chat takes messages.
            OutlinedButton({ chatSheet.value = true }) { Text("Open chat center", fontSize = 11.sp) }
            // The live creators: the directory's and the user's own LIVEs with their viewers.
            OutlinedButton({ directory.value = true }) { Text("Live now") }
        }
    }

    /**
     * The TikTok LIVE category under the setup card's toggle: the query, its search (ClickAction
     * kind 1, the keyboard's kind 2), the results to choose from (OptionRowContent), then [onChosen].
     */
    @Composable
    fun CategorySearch(app: LiveViewModel, onChosen: () -> Unit) = SectionCard {
        val query = rememberSaveable { mutableStateOf("") }
        val results = app.pinnedChannelsFlow.collectAsState().value
        val chosen = app.tiktokCategory.collectAsState()
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { P0.call(LiveUiContent(6), currentComposer, 0) },
            singleLine = true, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), keyboardActions = KeyboardActions(onSearch = { ClickAction(app, query, 2)() }))
        Button(ClickAction(app, query, 1), content = searchCategoriesLabel)
        LazyColumn(Modifier.heightIn(max = 280.dp)) { items(results.size) { OptionRowContent(results, app, onChosen, chosen)(this, it) } }
    }

    /** The access row's button (LiveSetupContent2): it opens the destinations setup. */
    @JvmField
    val setupButtonContent = p_2(1105, LiveUiLabel("Set up"), false)

    /** A stat of the live setup panel: its icon, its value and what it counts. */
    @JvmStatic
    fun StatCard(value: String, label: String, icon: h1.f_2, modifier: Any?, composer: Any, changed: Int) {
        F0.emit(composer) {
            Card(V0.q_2.real(modifier)) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon.vector, null, tint = AppTheme.Accent)
                    Column(Modifier.padding(start = 10.dp)) {
                        Text(value, fontSize = 20.sp)
                        Text(label, fontSize = 12.sp, color = MutedText)
                    }
                }
            }
        }
    }

    /** The chat sheet's message field label and send button (LiveChatSheet). */
    @JvmField
    val chatInputLabel = p_2(1106, @Composable { Text("Message") }, false)

    @JvmField
    val chatSendButtonContent = p_2(1107, LiveUiLabel("Send"), false)

    /** The video quality sheet's button (VideoQualitySheet). */
    @JvmField
    val qualityButtonContent = p_2(1104, LiveUiLabel("Done"), false)

    /** The app's name and installed version (LiveUiContent 14). */
    @JvmStatic
    fun showAppIdentity(changed: Int, composer: Any) {
        F0.emit(composer) {
            val context = LocalContext.current
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            Text("Valronor $version", fontSize = 18.sp)
        }
    }

    /** A decompiled section (scope, composer, changed) shown here. */
    @Composable
    private fun <S> S.show(content: Any) {
        call(content, this, currentComposer, 0)
    }

    /**
     * The Settings tab: the glasses card, the Meta connection help, the live directory and the
     * app's version with its update check.
     */
    @JvmStatic
    @Composable
    fun showSettingsScreen(wearables: WearablesViewModel, app: LiveViewModel) {
        val context = LocalContext.current
        val activity = LocalActivity.current
        val glasses = wearables.uiState.collectAsState()
        val discovery by app.discoveryEnabledFlow.collectAsState()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val liveSettings = rememberSaveable { mutableStateOf(false) }
        if (liveSettings.value) return LiveSettingsList(app) { liveSettings.value = false }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TitleBar("Settings", true)
            // The glasses card (SectionCardContent kind 1), the Meta connection help and the support page.
            Card(Modifier.fillMaxWidth()) { show(SectionCardContent(activity, wearables, glasses, 1)) }
            val help = rememberSaveable { mutableStateOf(false) }
            Row {
                TextButton({ help.value = true }, content = metaConnectionHelpLabel)
                TextButton({ SettingsIntentAction(context, 0).invoke() }) { Text("Support") }
            }
            if (help.value) {
                val identity = appIdentity(context)
                val clipboard = v1.Clipboard(androidx.compose.ui.platform.LocalClipboardManager.current)
                AlertDialog({ help.value = false }, { TextButton({ MultiActionTask(25, clipboard, identity).invoke() }, content = copyAppIdentityLabel) },
                    dismissButton = { TextButton({ help.value = false }, content = closeLabel) }, title = { Text("Meta connection help") },
                    text = { P0.call(TextSectionContent(identity, 1), currentComposer, 0) })
            }
            SectionCard {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Show me in Live now", fontSize = 18.sp)
                        Text("List my broadcasts in the live directory", color = MutedText, fontSize = 12.sp)
                    }
                    Switch(checked = discovery, onCheckedChange = { app.setDiscoveryEnabled(it) })
                }
            }
            OutlinedButton({ liveSettings.value = true }) { Text("Live settings") }
            SectionCard {
                Text("Valronor $version", fontSize = 18.sp)
                UpdateStatusWidget.updateStatus(0, F0.I_2.of(currentComposer))
            }
        }
    }

    /** The app's identity that Meta's project names (the help's Copy app identity): its package and signing certificates. */
    fun appIdentity(context: android.content.Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES)
        return "Package: ${context.packageName}\nCertificate SHA-256: " + info.signingInfo?.apkContentsSigners.orEmpty().joinToString { signer ->
            java.security.MessageDigest.getInstance("SHA-256").digest(signer.toByteArray()).joinToString(":") { "%02X".format(it) } }
    }

    /** The Bluetooth settings button's label (ActionButtonLambda mode 0: SettingsIntentAction 1). */
    @JvmField
    val debugPreviewFrame = p_2(1301, LiveUiLabel("Bluetooth settings"), false)

    /** The sound settings button's label (ActionButtonLambda's other mode: SettingsIntentAction 2). */
    @JvmField
    val debugPreviewResult = p_2(1302, androidAudioSettingsLabel, false)

    /** Sets a state the screens hold (a button's flag or selection) to [value]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setStateValue(state: androidx.compose.runtime.MutableState<*>, value: Any?) {
        (state as androidx.compose.runtime.MutableState<Any?>).value = value
    }

    /** A platform's connect button: its badge and name; disabled while [enabled] is false. */
    @JvmStatic
    fun showToggle(platform: chat.Platform, label: String, enabled: Boolean, onClick: Function0<*>, composer: Any, changed: Int) =
        F0.emit(composer) {
            OutlinedButton(onClick = { onClick.invoke() }, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
                LiveComponents.platformBadge(platform, 0, currentComposer, 0, 2)
                Text(label, Modifier.weight(1f).padding(start = 10.dp))
            }
        }

    /** A chip with its label, shown while [visible] (mask bits: modifier 2, enabled 3, visible 4 left to their defaults). */
    @JvmStatic
    fun showChip(label: String, onClick: Function0<*>, modifier: Any?, enabled: Boolean, visible: Boolean, composer: Any, changed: Int, mask: Int) =
        F0.emit(composer) {
            if (visible || F0.isDefault(mask, 4)) {
                androidx.compose.material3.AssistChip(onClick = { onClick.invoke() }, label = { Text(label) },
                    modifier = V0.q_2.real(modifier), enabled = enabled || F0.isDefault(mask, 3))
            }
        }

    /** The placeholder rows of ItemsLambda's lists when they are empty: the AI chat (kind 1), the live chat (kind 2). */
    @JvmField
    val emptyListPlaceholder = p_2(1109, @Composable { _: Any? -> Text("No messages yet") }, false)

    @JvmField
    val emptyRecentPlaceholder = p_2(1110, @Composable { _: Any? -> Text("No chat messages yet") }, false)

    /** The Instagram Live Producer form (StreamSetupLambda): its open-web button and its three fields. */
    @JvmField val openButtonLabel = p_2(1401, LiveUiLabel("Open Instagram"), false)
    @JvmField val firstFieldLabel = p_2(1402, @Composable { Text("Name") }, false)
    @JvmField val secondFieldLabel = p_2(1403, @Composable { Text("Stream URL") }, false)
    @JvmField val thirdFieldLabel = p_2(1404, @Composable { Text("Stream key") }, false)
    /** The settings list's (SettingsListContent) title, its destinations' and platforms' headers, and its empty row. */
    @JvmField val topItem: @Composable LazyItemScope.() -> Unit = { TitleBar("Live settings", true) }
    @JvmField val listHeaderItem: @Composable LazyItemScope.() -> Unit = { Text("Destinations", fontSize = 18.sp) }
    @JvmField val emptyListItem: @Composable LazyItemScope.() -> Unit = { Text("No destinations yet. Connect a platform below.", color = MutedText) }
    @JvmField val optionsHeaderItem: @Composable LazyItemScope.() -> Unit = { Text("Connect a platform", fontSize = 18.sp) }
    /** A text button of [content] (a row's content) (app/compose's ComposeSwitchFunction2 case 7). */
    @JvmStatic
    fun render(onClick: Function0<*>, modifier: Any?, content: Any, composer: Any, changed: Int) = F0.emit(composer) {
        androidx.compose.material3.TextButton({ onClick() }, V0.q_2.real(modifier)) { P0.call(content, this, currentComposer, 1) }
    }
    // Members app/compose's SwitchableContentLambda (kinds 17, 20-22: the connected accounts' list items) calls.
    @JvmField val mutedTextColor: Long = AppTheme.mutedColor
    @JvmStatic
    fun sectionHeader(title: String, large: Boolean, modifier: Any?, composer: Any, changed: Int, mask: Int) = F0.emit(composer) {
        androidx.compose.foundation.layout.Box(V0.q_2.real(modifier)) { TitleBar(title, large) }
    }
    /** The view model's connected destinations ([filter] CONNECTED), one name a row. */
    @JvmStatic
    fun platformList(modifier: Any?, filter: screens.AccountFilter, composer: Any, changed: Int) = F0.emit(composer) {
        val app = androidx.lifecycle.viewmodel.compose.viewModel<LiveViewModel>()
        androidx.compose.foundation.layout.Column(V0.q_2.real(modifier)) {
            for (destination in app.connectedDestinations.collectAsState().value) Text(destination.name)
        }
    }
    /** TranslationFormContent's error button: copies the error (MultiActionTask kind 24). */
    @JvmField val translationButtonContent = p_2(1501, @Composable { _: Any -> Icon(androidx.compose.material.icons.Icons.Filled.ContentCopy, "Copy") }, false)
    /** LoginScreenContentFunction's fields (the Instagram sign-in) and its Submit (the custom RTMP form's Save; SubmitButtonContent's, the Live Producer form's, too). */
    @JvmField val usernameLabel = p_2(1601, @Composable { Text("Instagram username") }, false)
    @JvmField val passwordLabel = p_2(1602, @Composable { Text("Password") }, false)
    @JvmField val codeLabel = p_2(1603, @Composable { Text("Verification code") }, false)
    @JvmField val submitButtonLabel = p_2(1604, LiveUiLabel("Save"), false)

    /** SectionContent (the stage, the empty live directory): its badge, its Go live button, and the close button of its other kinds. */
    @JvmField val stageBadgeContent = p_2(1611, @Composable { Icon(androidx.compose.material.icons.Icons.Filled.LiveTv, null, Modifier.padding(14.dp), tint = AppTheme.Accent) }, false)
    @JvmField val stageButtonContent = p_2(1612, LiveUiLabel("Go live"), false)
    @JvmStatic
    fun showCloseButton(onClick: Function0<*>, composer: Any, changed: Int) = F0.emit(composer) { TextButton({ onClick.invoke() }) { Text("Close") } }
    /** SectionContent kinds 0-4 and 7 (no file builds them nor names their labels): a text button's label. */
    @JvmField val firstButtonContent = p_2(1613, LiveUiLabel("OK"), false)
    @JvmField val secondButtonContent = p_2(1614, LiveUiLabel("OK"), false)
    @JvmField val thirdButtonContent = p_2(1615, LiveUiLabel("OK"), false)
    @JvmField val fourthButtonContent = p_2(1616, LiveUiLabel("OK"), false)
    @JvmField val fifthButtonContent = p_2(1617, LiveUiLabel("OK"), false)
    @JvmField val sixthButtonContent = p_2(1618, LiveUiLabel("OK"), false)
}
