package app.live.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.live.LiveViewModel
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartScreen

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
    fun settingsUpdateCardChecksNow() {
        press("Settings")
        assertTrue(texts().containsAll(listOf("App updates", "Checks automatically each hour and when you open the app.")))
        press("Check for updates")
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("valronor_check_now").get().size)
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
