package app.live.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.live.LiveViewModel
import chat.Platform
import chat.StreamDestination
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import java.net.Socket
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
import standin.StandInServer
import start.Phone
import start.Screen
import start.Screen.Companion.await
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
        Screen.idle()
    }

    private val screen = Screen { controller.get() }

    @After
    fun tearDown() {
        vm.destinationStore.save(emptyList())
        Screen.idle()
        server.close()
        // A snackbar still showing would keep a frame pending, which the next test's screen would wait for.
        controller.pause().stop().destroy()
        Screen.idle()
    }

    /** Presses a platform's connect button; the browser (the stand-in's page) sends the deep link back to the app. */
    private fun connect(label: String, edit: (Uri) -> Uri = { it }) {
        screen.press(label)
        var tab: Intent? = null
        await("the browser") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { tab = it } != null }
        controller.newIntent(Intent(Intent.ACTION_VIEW, edit(Phone.browse(tab!!.dataString!!)!!)))
        Screen.idle()
    }

    private fun connected(count: Int) = await("$count accounts") { vm.destinationStore.destinations.value.size == count }

    /**
     * One run from the app's start (one activity): connect and list, the Page,
     * disconnect, Twitch, a forged deep link, the custom RTMP form, the Live Producer form, and the
     * fourth account refused.
     */
    @Test
    fun accountsFromTheLiveTab() {
        screen.press("Live")
        connect("Kick")
        connected(1)
        connect("Facebook Live")
        connected(2)
        screen.press("Set up")
        assertTrue(screen.texts().containsAll(listOf("Kick · alice", "Facebook · alice")))

        // The Facebook account's menu chooses its Page.
        screen.press("Facebook · alice \u22ee")
        screen.press("Choose profile or Page")
        screen.press("alice Page · Facebook Page")
        screen.await("alice Page")

        // The Kick account's menu disconnects it.
        screen.press("Kick · alice \u22ee")
        screen.press("Disconnect")
        await("Kick gone") { "Kick · alice" !in screen.texts() }
        assertNull(vm.prefs.getStringPref("KICK.session.kick-alice"))

        // Twitch's device-code sign-in lists the account with its stream key.
        screen.press("Twitch")
        await("Twitch's activation page") { shadowOf(app).nextStartedActivity?.dataString == "https://www.twitch.tv/activate" }
        await("the Twitch account") { vm.connectJob?.isActive != true && vm.destinationStore.destinations.value.any { it.platform == Platform.TWITCH } }
        assertTrue("Twitch · alice" in screen.texts())

        // A deep link whose state the app did not give is rejected.
        connect("Kick") { it.buildUpon().clearQuery().appendQueryParameter("state", "forged")
            .appendQueryParameter("ticket", it.getQueryParameter("ticket")).build() }
        screen.press("Stream")
        assertTrue("Sign-in could not be verified." in screen.texts())
        assertEquals(2, vm.destinationStore.destinations.value.size)

        // The custom RTMP form saves a trimmed server URL.
        screen.press("Live")
        screen.press("Set up")
        screen.press("Add custom RTMP destination")
        screen.type("Name", "Studio")
        screen.type("Server URL", " rtmp://127.0.0.1:1935/live ")
        screen.type("Stream key", "studio-key")
        screen.press("Save")
        assertTrue("Studio" in screen.texts())
        assertEquals("rtmp://127.0.0.1:1935/live", AccountRepository(app).destinations.value.single { it.name == "Studio" }.serverUrl)

        screen.press("Twitch · alice \u22ee")
        screen.press("Disconnect")
        await("Twitch gone") { "Twitch · alice" !in screen.texts() }

        // The Live Producer form checks the handle, then keeps the URL and key.
        screen.press("Instagram")
        screen.type("Name", "instagram.com/alice")
        screen.type("Stream URL", "rtmps://live-upload.instagram.com:443/rtmp/")
        screen.type("Stream key", "IG-key")
        screen.press("Save")
        assertTrue("Enter your Instagram username, without a profile URL." in screen.texts())
        screen.type("Name", "@alice")
        screen.press("Save")
        assertTrue("Instagram · @alice" in screen.texts())
        val instagram = vm.destinationStore.destinations.value.single { it.platform == Platform.INSTAGRAM }
        assertEquals("rtmps://live-upload.instagram.com:443/rtmp", instagram.serverUrl)
        assertFalse(vm.hasInstagramSession(instagram))

        // Three accounts: a fourth without Full Access is refused, a platform and a custom one alike.
        val message = "All three free destination slots are connected. Remove one or unlock Full Access."
        screen.press("TikTok")
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
        screen.press("Add custom RTMP destination")
        screen.type("Server URL", "rtmp://127.0.0.1/live")
        screen.type("Stream key", "k")
        screen.press("Save")
        assertTrue(message in screen.texts())
        assertEquals(3, vm.destinationStore.destinations.value.size)
        screen.press("Stream")
        assertTrue(message in screen.texts())
    }

    /** A TikTok account whose session the relay refuses (401) is renewed from its menu through Streamlabs' login. */
    @Test
    fun tiktokRenewedThroughStreamlabs() {
        screen.press("Live")
        connect("TikTok")
        connected(1)
        vm.prefs.putStringPref("TIKTOK.session.tiktok-alice", "expired")
        screen.press("Set up")
        screen.press("TikTok · alice \u22ee")
        screen.press("Renew authorization")
        var tab: Intent? = null
        await("the browser") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { tab = it } != null }
        assertTrue(tab!!.dataString!!.startsWith("https://streamlabs.com/slobs/login?"))
        // The browser follows Streamlabs' answer back to the app's port on 127.0.0.1, while a connection
        // it opened ahead there stays silent: the wait outlasts that one (3 s) and serves the redirect.
        val port = Uri.parse(tab!!.dataString).getQueryParameter("port")!!.toInt()
        Socket("127.0.0.1", port).use { assertNull(Phone.browse(tab!!.dataString!!)) }
        await("TikTok connected") { vm.statusMessage.value == "TikTok · alice is connected." }
        assertFalse(vm.prefs.getStringPref("TIKTOK.session.tiktok-alice") == "expired")
        assertEquals(listOf("TikTok · alice"), vm.destinationStore.destinations.value.map { it.name })
        assertTrue("TikTok · alice" in screen.texts())
    }

    /** Through the bridge: an Instagram account's Renew authorization opens the sign-in (LoginScreenContentFunction mode 0). */
    @Test
    fun instagramSignedInThroughTheBridge() {
        vm.destinationStore.save(StreamDestination(platform = Platform.INSTAGRAM, name = "Instagram · @alice", serverUrl = "",
            streamKey = "", channelId = "instagram:alice"), true)
        vm.prefs.putStringPref("INSTAGRAM.session.instagram:alice", "expired")
        screen.press("Live")
        screen.press("Set up")
        screen.press("Instagram · @alice \u22ee")
        screen.press("Renew authorization")
        screen.type("Instagram username", "alice")
        screen.type("Password", "secret")
        screen.press("Sign in")
        await("the Instagram session") { vm.prefs.getStringPref("INSTAGRAM.session.instagram:alice") != "expired" && !vm.sessionBusy.value }
        assertTrue("Instagram · @alice connected. Broadlane will prepare a fresh live automatically." in screen.texts())
        assertNull(vm.prefs.getStringPref("instagram.pending.instagram:alice"))
    }
}
