package app.live

import app.secure.SecurePreferences
import chat.Orientation
import host.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The studio settings screen's orientation and camera choices, through LiveViewModel. */
@RunWith(RobolectricTestRunner::class)
class StudioSettingsTest {
    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
    }

    @Test
    fun settingIsKeptInSecurePreferences() {
        val application = RuntimeEnvironment.getApplication()
        val model = LiveViewModel(application)

        model.setStreamOrientation(Orientation.LANDSCAPE)
        assertEquals(Orientation.LANDSCAPE, model.captureOrientationFlow.value)
        assertEquals("LANDSCAPE", SecurePreferences(application).getStringPref("capture.orientation"))

        // A new view model reads what was kept.
        assertEquals(Orientation.LANDSCAPE, LiveViewModel(application).captureOrientationFlow.value)
    }

    @Test
    fun studioExtrasAreKeptAfterARestart() {
        val application = RuntimeEnvironment.getApplication()
        val model = LiveViewModel(application)
        model.setTitle("Morning ride")
        model.setMarkupHotwords(true)
        model.setHotwordsText("goal, replay")
        model.addVoice("Narrator")
        val id = model.voices.value.single().first
        model.selectVoice(id)
        model.setMinMark(2.5)

        val restarted = LiveViewModel(application)
        assertEquals("Morning ride", restarted.broadcastTitleFlow.value)
        assertTrue(restarted.markupHotwords.value)
        assertEquals("goal, replay", restarted.hotwordsText.value)
        assertEquals(listOf(id to "Narrator"), restarted.voices.value)
        assertEquals(id, restarted.voice.value)
        assertEquals(2.5, restarted.minMark.value, 0.0)
    }
}
