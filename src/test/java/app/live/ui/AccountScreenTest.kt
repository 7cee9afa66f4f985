package app.live.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.live.LiveViewModel
import chat.Platform
import chat.StreamDestination
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.AccountServices
import standin.StandIn
import standin.StandInServer
import start.StartScreen
import store.AccountRepository

/** The account jobs from the app's start: the Live tab's connect buttons, the deep link back, the accounts setup. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var vm: LiveViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = StandInServer.start()
        AccountServices.serve(server)
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The view models' factory keeps the first application it was given; this test's is another.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        vm = ViewModelProvider(controller.get())[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        idle()
    }

    @After
    fun tearDown() {
        vm.destinationStore.save(emptyList())
        idle()
        server.close()
        // A snackbar still showing would keep a frame pending, which the next test's screen would wait for.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Presses a platform's connect button; the browser (the stand-in's page) sends the deep link back to the app. */
    private fun connect(label: String, edit: (Uri) -> Uri = { it }) {
        press(label)
        var tab: Intent? = null
        await { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { tab = it } != null }
        val page = URL(StandIn.url(tab!!.dataString!!)).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        controller.newIntent(Intent(Intent.ACTION_VIEW, edit(Uri.parse(page.getHeaderField("Location")))))
        idle()
    }

    private fun connected(count: Int) = await { vm.destinationStore.destinations.value.size == count }

    /**
     * One run from the app's start (one activity): J16/J03 connect and list, J21 the Page, J22
     * disconnect, J17 Twitch, a forged deep link, J20 the custom RTMP form, J19 the Live Producer form, and the
     * fourth account refused.
     */
    @Test
    fun accountsFromTheLiveTab() {
        press("Live")
        connect("Kick")
        connected(1)
        connect("Facebook Live")
        connected(2)
        press("Set up")
        assertTrue(texts().containsAll(listOf("Kick · alice", "Facebook · alice")))

        // J21: the Facebook account's menu chooses its Page.
        press("Facebook · alice \u22ee")
        press("Choose profile or Page")
        press("alice Page · Facebook Page")
        await { "alice Page" in texts() }

        // J22: the Kick account's menu disconnects it.
        press("Kick · alice \u22ee")
        press("Disconnect")
        await { "Kick · alice" !in texts() }
        assertNull(vm.prefs.getStringPref("KICK.session.kick-alice"))

        // J17: Twitch's device-code sign-in lists the account with its stream key.
        press("Twitch")
        await { shadowOf(app).nextStartedActivity?.dataString == "https://www.twitch.tv/activate" }
        await { vm.connectJob?.isActive != true && vm.destinationStore.destinations.value.any { it.platform == Platform.TWITCH } }
        assertTrue("Twitch · alice" in texts())

        // J03: a deep link whose state the app did not give is rejected.
        connect("Kick") { it.buildUpon().clearQuery().appendQueryParameter("state", "forged")
            .appendQueryParameter("ticket", it.getQueryParameter("ticket")).build() }
        press("Stream")
        assertTrue("Sign-in could not be verified." in texts())
        assertEquals(2, vm.destinationStore.destinations.value.size)

        // J20: the custom RTMP form saves a trimmed server URL.
        press("Live")
        press("Set up")
        press("Add custom RTMP destination")
        type("Name", "Studio")
        type("Server URL", " rtmp://127.0.0.1:1935/live ")
        type("Stream key", "studio-key")
        press("Save")
        assertTrue("Studio" in texts())
        assertEquals("rtmp://127.0.0.1:1935/live", AccountRepository(app).destinations.value.single { it.name == "Studio" }.serverUrl)

        press("Twitch · alice \u22ee")
        press("Disconnect")
        await { "Twitch · alice" !in texts() }

        // J19: the Live Producer form checks the handle, then keeps the URL and key.
        press("Instagram")
        type("Name", "instagram.com/alice")
        type("Stream URL", "rtmps://live-upload.instagram.com:443/rtmp/")
        type("Stream key", "IG-key")
        press("Save")
        assertTrue("Enter your Instagram username, without a profile URL." in texts())
        type("Name", "@alice")
        press("Save")
        assertTrue("Instagram · @alice" in texts())
        val instagram = vm.destinationStore.destinations.value.single { it.platform == Platform.INSTAGRAM }
        assertEquals("rtmps://live-upload.instagram.com:443/rtmp", instagram.serverUrl)
        assertFalse(vm.hasInstagramSession(instagram))

        // Three accounts: a fourth without Full Access is refused, a platform and a custom one alike.
        val message = "All three free destination slots are connected. Remove one or unlock Full Access."
        press("TikTok")
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
        press("Add custom RTMP destination")
        type("Server URL", "rtmp://127.0.0.1/live")
        type("Stream key", "k")
        press("Save")
        assertTrue(message in texts())
        assertEquals(3, vm.destinationStore.destinations.value.size)
        press("Stream")
        assertTrue(message in texts())
    }

    /** J18: a TikTok account whose session the relay refuses (401) is renewed from its menu through Streamlabs' login. */
    @Test
    fun tiktokRenewedThroughStreamlabs() {
        press("Live")
        connect("TikTok")
        connected(1)
        vm.prefs.putStringPref("TIKTOK.session.tiktok-alice", "expired")
        press("Set up")
        press("TikTok · alice \u22ee")
        press("Renew authorization")
        var tab: Intent? = null
        await { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { tab = it } != null }
        assertTrue(tab!!.dataString!!.startsWith("https://streamlabs.com/slobs/login?"))
        // The browser follows Streamlabs' answer back to the app's port on 127.0.0.1.
        val page = URL(StandIn.url(tab!!.dataString!!)).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(200, (URL(page.getHeaderField("Location")).openConnection() as HttpURLConnection).responseCode)
        await { vm.statusMessage.value == "TikTok · alice is connected." }
        assertFalse(vm.prefs.getStringPref("TIKTOK.session.tiktok-alice") == "expired")
        assertEquals(listOf("TikTok · alice"), vm.destinationStore.destinations.value.map { it.name })
        assertTrue("TikTok · alice" in texts())
    }

    /** J19 through the bridge: an Instagram account's Renew authorization opens the sign-in (LoginScreenContentFunction mode 0). */
    @Test
    fun instagramSignedInThroughTheBridge() {
        vm.destinationStore.save(StreamDestination(platform = Platform.INSTAGRAM, name = "Instagram · @alice", serverUrl = "",
            streamKey = "", channelId = "instagram:alice"), true)
        vm.prefs.putStringPref("INSTAGRAM.session.instagram:alice", "expired")
        press("Live")
        press("Set up")
        press("Instagram · @alice \u22ee")
        press("Renew authorization")
        type("Instagram username", "alice")
        type("Password", "secret")
        press("Sign in")
        await { vm.prefs.getStringPref("INSTAGRAM.session.instagram:alice") != "expired" && !vm.sessionBusy.value }
        assertTrue("Instagram · @alice connected. Broadlane will prepare a fresh live automatically." in texts())
        assertNull(vm.prefs.getStringPref("instagram.pending.instagram:alice"))
    }

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out; status: ${vm.statusMessage.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun press(label: String) {
        val node = nodes().firstOrNull { label in screen.texts(it) } ?: error("no $label in ${texts()}")
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun type(label: String, text: String) {
        val node = nodes().first { label in screen.texts(it) }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private val screen = StartScreen()

    private fun texts(): List<String> = nodes().flatMap { screen.texts(it) }

    private fun nodes(): List<SemanticsNode> = screen.nodes(controller.get())
}
