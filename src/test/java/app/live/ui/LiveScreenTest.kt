package app.live.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.live.LiveViewModel
import chat.CameraSource
import chat.Platform
import chat.StreamDestination
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import start.StartScreen
import standin.AccountServices
import standin.LiveServices
import standin.StandInServer
import java.io.File
import java.time.Duration

/** The decompiled live screens open from the app's tabs, show their texts and reach the view model. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // A snackbar still showing would keep a frame pending, which the next test's screen would wait for.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun liveTabShowsTheSetupCardsAndAChipSetsTheResolution() {
        press("Live")
        val texts = texts()
        for (text in listOf("Your live setup", "Broadcast setup", "Title for your next LIVE", "Profile & rewards", "Front-camera selfie PiP", "504p")) {
            assertTrue("$text in $texts", text in texts)
        }
        press("504p")
        assertEquals("504p", ViewModelProvider(activity)[LiveViewModel::class.java].captureQualityFlow.value)
        press("15 fps")
        assertEquals(15, ViewModelProvider(activity)[LiveViewModel::class.java].captureFpsFlow.value)
        press("LANDSCAPE")
        assertEquals(chat.Orientation.LANDSCAPE, ViewModelProvider(activity)[LiveViewModel::class.java].captureOrientationFlow.value)
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        vm.prefs.removeStringPref("oauth.state.KICK")
        press("Kick")
        assertTrue(vm.prefs.getStringPref("oauth.state.KICK") != null)
        press("Set up")
        assertTrue("Live destinations" in texts())
        press("Video quality")
        assertTrue("Choose a quality your camera supports. Lower quality can reduce data use." in texts())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the directory list composes the rows it shows
    fun anEmptyLiveDirectoryShowsTheStageWhoseGoLiveAsksForTheMicrophone() {
        press("Live")
        press("Live now")
        assertTrue("The stage is open" in texts())
        press("Go live")
        assertTrue("Allow microphone access before going live." in texts())
        press("Close")
        assertTrue("Live now" in texts())
    }

    @Test
    fun microphoneSheetOpensBluetoothSettings() {
        press("Live")
        press("Microphone")
        press("Bluetooth settings")
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun dailyClaimFromTheRewardsCardAddsItsXpOnce() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.billingStore.prefs.edit().remove("daily").apply()
        val before = vm.billingStore.stats().xp
        press("Live")
        press("Collect daily · +25 XP")
        press("Collected today")
        assertEquals(before + 25, vm.billingStore.stats().xp)
    }

    @Test
    fun promoButtonTradesFiveThousandXpForOneCredit() {
        val store = ViewModelProvider(activity)[LiveViewModel::class.java].billingStore
        store.prefs.edit().putInt("xp", 5200).putInt("lives", 0).putInt("promos", 0).apply()
        store.save()
        press("Live")
        press("View rewards")
        press("Get 1 promo \u00b7 5,000 XP")
        assertTrue("0 completed lives \u00b7 1 promo credits" in texts())
        assertEquals(200, store.stats().xp)
        // 200 XP are fewer than 5,000: the button is disabled, and a press buys nothing.
        assertTrue(control("Get 1 promo \u00b7 5,000 XP").config.contains(SemanticsProperties.Disabled))
        press("Get 1 promo \u00b7 5,000 XP")
        assertEquals(200, store.stats().xp)
    }

    @Test
    fun creatorProgressExportWritesItsJson() {
        val store = ViewModelProvider(activity)[LiveViewModel::class.java].billingStore
        store.prefs.edit().putInt("xp", 2300).putInt("lives", 2).putInt("promos", 1).apply()
        store.save()
        press("Stream")
        press("Creator progress")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("Streamwears-creator-progress.json", request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File(activity.cacheDir, "progress.json")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await { "Creator progress exported. This file contains no account tokens." in texts() }
        val json = JSONObject(file.readText())
        assertEquals(listOf("valronor-local-progress-v1", 2300, 3, 2, 1),
            listOf("format", "xp", "rank", "completedLives", "promoCredits").map { json.get(it) })
    }

    @Test
    fun studioSettingsAreKeptAfterARestart() {
        press("Stream")
        val choices = listOf("BACK_CAMERA", "LANDSCAPE", "1080p", "30 fps", "Wireless overlays", "Show my LIVE to other creators")
        choices.forEach { click(control(it)) }
        type("Stream title", "Morning ride")
        type("Commentary trigger words", "goal, replay")
        type("Min mark duration (seconds)", "2.5")
        type("New voice", "Narrator")
        press("Add")
        press("Narrator")
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        press("Stream")
        val states = (choices + "Narrator").map { control(it).config.let { c -> c.getOrNull(SemanticsProperties.Selected) ?: c.getOrNull(SemanticsProperties.ToggleableState) } }
        assertEquals(List(4) { true } + List(2) { ToggleableState.On } + true, states)
        assertEquals(listOf("Morning ride", "goal, replay", "2.5"),
            listOf("Stream title", "Commentary trigger words", "Min mark duration (seconds)").map { control(it).config[SemanticsProperties.EditableText].text })
    }

    @Test
    fun settingsUpdateCardChecksNow() {
        press("Settings")
        assertTrue(texts().containsAll(listOf("App updates", "Checks automatically each hour and when you open the app.")))
        press("Check for updates")
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("valronor_check_now").get().size)
    }

    @Test
    fun metaConnectionHelpCopiesTheAppIdentityAndSupportOpensItsPage() {
        press("Settings")
        press("Meta connection help")
        // The help (TextSectionContent 1) ends with the app's identity; Copy app identity is MultiActionTask kind 25.
        val identity = texts().single { it.startsWith("Package: com.valronor.app") }
        press("Copy app identity")
        assertEquals(identity, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        press("Close")
        press("Support")
        assertEquals("https://castwell.example/support/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun settingsListRowsReachTheViewModel() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "Studio", serverUrl = "rtmp://127.0.0.1/live",
            streamKey = "s", channelId = null), true).getOrThrow()
        press("Settings")
        press("Live settings")
        // The destination row's switch (ComposeSwitchFunction1 kind 6) turns it off for the next LIVE.
        click(control("Studio"))
        assertFalse(vm.destinationStore.destinations.value.single().enabled)
        // The key row (ComposeBlockLambda kind 2) opens the Instagram Live Producer form.
        press("Instagram Live Producer manual setup")
        assertTrue("Stream URL" in texts())
        vm.destinationStore.save(emptyList())
        idle()
    }

    @Test
    fun chatSheetShowsTheChatInOrder() {
        val server = StandInServer.start()
        val live = LiveServices.serve(server, AccountServices.serve(server))
        try {
            val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
            vm.connectChat(null)
            await { vm.connectionState.value.values.any { it == "Twitch: Chat connected" } }
            live.say("twitch-alice", "viewer1", "hi there")
            live.say("twitch-alice", "viewer2", "back again")
            await { vm.chatState.value.size == 2 }
            press("Live")
            press("Open chat center")
            val texts = texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Live chat", "Twitch: Chat connected")))
            assertEquals(listOf("hi there", "back again"), texts.filter { " \u00b7 " in it && ": " in it }.map { it.substringAfter(": ") })
        } finally {
            live.close()
            server.close()
        }
    }

    @Test
    fun unlockReportsThatPurchaseIsUnavailableAndTheLimitStays() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        repeat(3) {
            vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "u$it",
                serverUrl = "rtmp://127.0.0.1/live", streamKey = "u$it", channelId = null), false)
        }
        vm.billingManager.errorMessage.value = null
        press("Live")
        press("Available through Google Play testing")
        // Unlock asks the unready client to connect again, and Google Play's answer is shown by the button.
        assertEquals("Google Play billing is unavailable.", vm.billingManager.errorMessage.value)
        assertTrue("Google Play billing is unavailable." in texts())
        assertFalse(vm.canAddAccount())
        assertFalse(vm.fullAccessFlow.value)
        vm.destinationStore.save(emptyList())
        idle()
    }

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    @Test
    fun promoRowGoLiveAsksForTheMicrophoneThenStartsTheBroadcast() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "Promo", serverUrl = "rtmp://127.0.0.1:1935/live", streamKey = "promo", channelId = null), true).getOrThrow()
        vm.setCaptureSource(CameraSource.BACK_CAMERA)
        press("Live")
        press("Go live")
        assertEquals("Allow microphone access before going live.", vm.statusMessage.value)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        press("Go live")
        var started: Intent? = null
        repeat(100) { if (started == null) { Thread.sleep(20); idle(); started = shadowOf(activity.application).nextStartedService } }
        assertEquals(vm.statusMessage.value, "valronor.broadcast.START", started?.action)
    }

    @Test
    fun goLiveWithoutAnAccountShowsTheStatus() {
        ViewModelProvider(activity)[LiveViewModel::class.java].destinationStore.save(emptyList())
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        press("Live")
        // The settings host shows the status messages as snackbars (ReadyStatusCheck), but not the idle "Ready".
        assertFalse("Ready" in texts())
        press("Go live")
        await { "Connect and enable an account before going live." in texts() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun press(label: String) {
        val node = nodes().first { label in screen.texts(it) }
        click(generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(label: String, text: String) {
        control(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** The control a label names: the button or field around it, else the one beside it (a radio before its label). */
    private fun control(label: String): SemanticsNode {
        val node = nodes().first { label in screen.texts(it) }
        val acts = { n: SemanticsNode -> n.config.contains(SemanticsActions.OnClick) || n.config.contains(SemanticsActions.SetText) }
        val siblings = node.parent!!.children
        val at = siblings.indexOfFirst { it.id == node.id }
        return generateSequence(node) { it.parent }.firstOrNull(acts)
            ?: siblings.take(at).lastOrNull(acts) ?: siblings.drop(at).first(acts)
    }

    private val screen = StartScreen()

    private fun texts(): List<String> = nodes().flatMap { screen.texts(it) }

    private fun nodes(): List<SemanticsNode> = screen.nodes(activity)
}
