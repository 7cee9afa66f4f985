/*
 * Starts MainActivity under Robolectric for each test and presses its tabs and controls by their
 * text through Screen. Each test then checks what the press reached: LiveViewModel flows, the
 * billing store's XP, started activities and services, unique WorkManager work, the clipboard or
 * an exported file. The view model is fetched with ViewModelProvider on the same activity, so it
 * is the instance the screens use. Destinations and reward counts persist in app storage across
 * tests, so tests that depend on them empty or seed them first, and several empty them again at
 * the end.
 */
package app.live.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
import start.Screen
import start.Screen.Companion.await
import standin.AccountServices
import standin.LiveServices
import standin.StandInServer
import java.io.File

/** The decompiled live screens open from the app's tabs, show their texts and reach the view model. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    /**
     * Reassigned when a test restarts the app, so it cannot be a val.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on each access, so after a restart it returns the new activity.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // The test WorkManager must exist before the activity is built, since the update check
        // enqueues unique work that a test later queries.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle()
    }

    /**
     * The lambda resolves the activity on each use, so the screen follows a replaced controller.
     */
    private val screen = Screen { controller.get() }

    /** Closes the app and lets the frame an open sheet waits for come: the Choreographer outlives the test. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        Screen.idle()
    }

    @Test
    fun liveTabShowsTheSetupCardsAndAChipSetsTheResolution() {
        screen.press("Live")
        val texts = screen.texts()
        // A missing text fails with a message that names it and lists everything shown.
        for (text in listOf("Your live setup", "Broadcast setup", "Title for your next LIVE", "Profile & rewards", "Front-camera selfie PiP", "504p")) {
            assertTrue("$text in $texts", text in texts)
        }
        screen.press("504p")
        assertEquals("504p", ViewModelProvider(activity)[LiveViewModel::class.java].captureQualityFlow.value)
        screen.press("15 fps")
        assertEquals(15, ViewModelProvider(activity)[LiveViewModel::class.java].captureFpsFlow.value)
        screen.press("LANDSCAPE")
        assertEquals(chat.Orientation.LANDSCAPE, ViewModelProvider(activity)[LiveViewModel::class.java].captureOrientationFlow.value)
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        // Emptying the destinations keeps the Kick press from being refused by the slot limit.
        vm.destinationStore.save(emptyList())
        // The stored state is removed first, so a non-null value afterwards proves the press wrote
        // a new one.
        vm.prefs.removeStringPref("oauth.state.KICK")
        screen.press("Kick")
        assertTrue(vm.prefs.getStringPref("oauth.state.KICK") != null)
        screen.press("Set up")
        assertTrue("Live destinations" in screen.texts())
        screen.press("Video quality")
        assertTrue("Choose a quality your camera supports. Lower quality can reduce data use." in screen.texts())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the directory list composes the rows it shows
    fun anEmptyLiveDirectoryShowsTheStageWhoseGoLiveAsksForTheMicrophone() {
        screen.press("Live")
        screen.press("Live now")
        assertTrue("The stage is open" in screen.texts())
        // RECORD_AUDIO is never granted in this test, so Go live stops at the microphone request.
        screen.press("Go live")
        assertTrue("Allow microphone access before going live." in screen.texts())
        screen.press("Close")
        assertTrue("Live now" in screen.texts())
    }

    @Test
    fun microphoneSheetOpensBluetoothSettings() {
        screen.press("Live")
        screen.press("Microphone")
        screen.press("Bluetooth settings")
        assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun dailyClaimFromTheRewardsCardAddsItsXpOnce() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        // Removing "daily" makes the claim available whatever an earlier run stored.
        vm.billingStore.prefs.edit().remove("daily").apply()
        val before = vm.billingStore.stats().xp
        screen.press("Live")
        screen.press("Collect daily · +25 XP")
        // A second press on the now "Collected today" button must add nothing, so the total is
        // exactly 25 above the starting XP.
        screen.press("Collected today")
        assertEquals(before + 25, vm.billingStore.stats().xp)
    }

    @Test
    fun promoButtonTradesFiveThousandXpForOneCredit() {
        val store = ViewModelProvider(activity)[LiveViewModel::class.java].billingStore
        // Seeds 5,200 XP and no promos, so a single trade is affordable: 5,200 − 5,000 = 200 XP
        // left and 1 credit.
        store.prefs.edit().putInt("xp", 5200).putInt("lives", 0).putInt("promos", 0).apply()
        store.save()
        screen.press("Live")
        screen.press("View rewards")
        screen.press("Get 1 promo \u00b7 5,000 XP")
        assertTrue("0 completed lives \u00b7 1 promo credits" in screen.texts())
        assertEquals(200, store.stats().xp)
        // 200 XP are fewer than 5,000: the button is disabled, and a press buys nothing.
        assertTrue(screen.control("Get 1 promo \u00b7 5,000 XP").config.contains(SemanticsProperties.Disabled))
        screen.press("Get 1 promo \u00b7 5,000 XP")
        assertEquals(200, store.stats().xp)
    }

    @Test
    fun creatorProgressExportWritesItsJson() {
        val store = ViewModelProvider(activity)[LiveViewModel::class.java].billingStore
        store.prefs.edit().putInt("xp", 2300).putInt("lives", 2).putInt("promos", 1).apply()
        store.save()
        screen.press("Stream")
        screen.press("Creator progress")
        // The export asks for a document to create, and the suggested name travels in EXTRA_TITLE.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("Streamwears-creator-progress.json", request.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File(activity.cacheDir, "progress.json")
        // Answering with a file Uri in the cache directory lets the test read what the export
        // wrote.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.await("Creator progress exported. This file contains no account tokens.")
        val json = JSONObject(file.readText())
        // The seeded 2,300 XP, 2 lives and 1 promo are expected back, with rank 3 derived from
        // them.
        assertEquals(listOf("valronor-local-progress-v1", 2300, 3, 2, 1),
            listOf("format", "xp", "rank", "completedLives", "promoCredits").map { json.get(it) })
    }

    @Test
    fun studioSettingsAreKeptAfterARestart() {
        screen.press("Stream")
        val choices = listOf("BACK_CAMERA", "LANDSCAPE", "1080p", "30 fps", "Wireless overlays", "Show my LIVE to other creators")
        // Each control is clicked once: four are chips or choices that become selected, and two
        // are switches that turn on.
        choices.forEach { screen.click(screen.control(it)) }
        screen.type("Stream title", "Morning ride")
        screen.type("Commentary trigger words", "goal, replay")
        screen.type("Min mark duration (seconds)", "2.5")
        screen.type("New voice", "Narrator")
        screen.press("Add")
        screen.press("Narrator")
        // Destroying the activity and building a new one checks that the choices were stored, not
        // just held on screen.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle()
        screen.press("Stream")
        // Chips expose Selected and switches expose ToggleableState, so whichever property the
        // node has is read.
        val states = (choices + "Narrator").map { screen.control(it).config.let { c -> c.getOrNull(SemanticsProperties.Selected) ?: c.getOrNull(SemanticsProperties.ToggleableState) } }
        // Six choices plus the chosen voice give seven states: four selected, two switched on,
        // then Narrator selected.
        assertEquals(List(4) { true } + List(2) { ToggleableState.On } + true, states)
        assertEquals(listOf("Morning ride", "goal, replay", "2.5"),
            listOf("Stream title", "Commentary trigger words", "Min mark duration (seconds)").map { screen.control(it).config[SemanticsProperties.EditableText].text })
    }

    @Test
    fun settingsUpdateCardChecksNow() {
        screen.press("Settings")
        assertTrue(screen.texts().containsAll(listOf("App updates", "Checks automatically each hour and when you open the app.")))
        screen.press("Check for updates")
        // Exactly one work item under the unique name means one press enqueued one check.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("valronor_check_now").get().size)
    }

    @Test
    fun metaConnectionHelpCopiesTheAppIdentityAndSupportOpensItsPage() {
        screen.press("Settings")
        screen.press("Meta connection help")
        // The help (TextSectionContent 1) ends with the app's identity; Copy app identity is MultiActionTask kind 25.
        val identity = screen.texts().single { it.startsWith("Package: com.valronor.app") }
        screen.press("Copy app identity")
        // The clipboard must hold the identity line exactly as the help shows it.
        assertEquals(identity, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        screen.press("Close")
        screen.press("Support")
        // The Support press is seen only as the data of the next started activity.
        assertEquals("https://castwell.example/support/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun settingsListRowsReachTheViewModel() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "Studio", serverUrl = "rtmp://127.0.0.1/live",
            streamKey = "s", channelId = null), true).getOrThrow()
        screen.press("Settings")
        screen.press("Live settings")
        // The destination row's switch (ComposeSwitchFunction1 kind 6) turns it off for the next LIVE.
        screen.click(screen.control("Studio"))
        // single() also proves exactly one destination exists.
        assertFalse(vm.destinationStore.destinations.value.single().enabled)
        // The key row (ComposeBlockLambda kind 2) opens the Instagram Live Producer form.
        screen.press("Instagram Live Producer manual setup")
        assertTrue("Stream URL" in screen.texts())
        // The store persists between tests, so it is emptied and the screen settled before the
        // next test.
        vm.destinationStore.save(emptyList())
        Screen.idle()
    }

    @Test
    fun chatSheetShowsTheChatInOrder() {
        val server = StandInServer.start()
        // Both servers are closed in finally, even when an await times out.
        val live = LiveServices.serve(server, AccountServices.serve(server))
        try {
            val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
            vm.connectChat(null)
            // Chat messages are sent only after the connection status appears, so none are sent
            // before the client listens.
            await("Twitch chat") { vm.connectionState.value.values.any { it == "Twitch: Chat connected" } }
            live.say("twitch-alice", "viewer1", "hi there")
            live.say("twitch-alice", "viewer2", "back again")
            await("the chat") { vm.chatState.value.size == 2 }
            screen.press("Live")
            screen.press("Open chat center")
            val texts = screen.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Live chat", "Twitch: Chat connected")))
            // Chat rows are picked out by containing both " · " and ": ", and the text after ": "
            // is the message, so the order on screen is checked.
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
        // Three destinations fill the free slots, so adding a fourth needs Full Access.
        repeat(3) {
            vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "u$it",
                serverUrl = "rtmp://127.0.0.1/live", streamKey = "u$it", channelId = null), false)
        }
        // The error is cleared first, so its value afterwards comes from the unlock press.
        vm.billingManager.errorMessage.value = null
        screen.press("Live")
        screen.press("Available through Google Play testing")
        // Unlock asks the unready client to connect again, and Google Play's answer is shown by the button.
        assertEquals("Google Play billing is unavailable.", vm.billingManager.errorMessage.value)
        assertTrue("Google Play billing is unavailable." in screen.texts())
        assertFalse(vm.canAddAccount())
        assertFalse(vm.fullAccessFlow.value)
        vm.destinationStore.save(emptyList())
        Screen.idle()
    }

    @Test
    fun promoRowGoLiveAsksForTheMicrophoneThenStartsTheBroadcast() {
        val vm = ViewModelProvider(activity)[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        vm.destinationStore.save(StreamDestination(platform = Platform.CUSTOM, name = "Promo", serverUrl = "rtmp://127.0.0.1:1935/live", streamKey = "promo", channelId = null), true).getOrThrow()
        // The back camera is chosen as the capture source before Go live is pressed.
        vm.setCaptureSource(CameraSource.BACK_CAMERA)
        screen.press("Live")
        screen.press("Go live")
        // No microphone permission is granted yet, so the first press only sets this status.
        assertEquals("Allow microphone access before going live.", vm.statusMessage.value)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        screen.press("Go live")
        var started: Intent? = null
        // Polls up to 100 times with 20 ms sleeps, about 2 s in all, for the broadcast service
        // start, idling the screen between polls.
        repeat(100) { if (started == null) { Thread.sleep(20); Screen.idle(); started = shadowOf(activity.application).nextStartedService } }
        // On failure the assertion message shows the view model's status, which tells why the
        // service did not start.
        assertEquals(vm.statusMessage.value, "valronor.broadcast.START", started?.action)
    }

    @Test
    fun goLiveWithoutAnAccountShowsTheStatus() {
        ViewModelProvider(activity)[LiveViewModel::class.java].destinationStore.save(emptyList())
        // The microphone is granted, so the missing account is the only reason left for refusing
        // Go live.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        screen.press("Live")
        // The settings host shows the status messages as snackbars (ReadyStatusCheck), but not the idle "Ready".
        assertFalse("Ready" in screen.texts())
        screen.press("Go live")
        screen.await("Connect and enable an account before going live.")
    }
}
