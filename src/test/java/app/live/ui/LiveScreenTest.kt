package app.live.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.live.LiveViewModel
import chat.Platform
import chat.StreamDestination
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartScreen
import standin.AccountServices
import standin.LiveServices
import standin.StandInServer
import java.time.Duration

/** The decompiled live screens open from the app's tabs, show their texts and reach the view model. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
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
    fun settingsUpdateCardChecksNow() {
        press("Settings")
        assertTrue(texts().containsAll(listOf("App updates", "Checks automatically each hour and when you open the app.")))
        press("Check for updates")
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("valronor_check_now").get().size)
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
        // Unlock asks the unready client to connect again, and Google Play's answer is shown.
        assertEquals("Google Play billing is unavailable.", vm.billingManager.errorMessage.value)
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun press(label: String) {
        val node = nodes().first { label in screen.texts(it) }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private val screen = StartScreen()

    private fun texts(): List<String> = nodes().flatMap { screen.texts(it) }

    private fun nodes(): List<SemanticsNode> = screen.nodes(activity)
}
