package app.live

import app.broadcast.control.BroadcastState
import app.secure.SecurePreferences
import chat.CameraSource
import chat.Orientation
import com.valronor.app.broadcast.BroadcastService
import host.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The studio settings are refused while live, through LiveViewModel (kept after a restart: LiveScreenTest). */
@RunWith(RobolectricTestRunner::class)
class StudioSettingsTest {
    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        BroadcastService.state.set(BroadcastState())
    }

    @Test
    fun settingIsRefusedWhileLive() {
        val application = RuntimeEnvironment.getApplication()
        val model = LiveViewModel(application)

        model.setStreamOrientation(Orientation.LANDSCAPE)
        BroadcastService.state.set(BroadcastState(isLive = true))
        model.setStreamOrientation(Orientation.PORTRAIT)
        model.setCaptureSource(CameraSource.FRONT_CAMERA)
        assertEquals(Orientation.LANDSCAPE, model.captureOrientationFlow.value)
        assertEquals("LANDSCAPE", SecurePreferences(application).getStringPref("capture.orientation"))
        assertEquals(CameraSource.META_GLASSES.name, SecurePreferences(application).getStringPref("capture.source"))
    }
}
