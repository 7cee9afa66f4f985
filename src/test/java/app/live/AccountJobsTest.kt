package app.live

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.work.testing.WorkManagerTestInitHelper
import com.valronor.app.MainActivity
import app.broadcast.control2.StreamEndpoints
import chat.Destination
import chat.DestinationType
import chat.Platform
import chat.StreamDestination
import host.AndroidKeyStoreStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AccountServices
import standin.StandIn
import standin.StandInServer
import start.StartScreen
import store.AccountRepository

/** The account jobs (J03, J16, J17, J20-J22) through the live view model, against the stand-in services. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var services: AccountServices
    private val viewModels = ViewModelStore()
    private lateinit var vm: LiveViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = StandInServer.start()
        services = AccountServices.serve(server)
        vm = ViewModelProvider(viewModels, ViewModelProvider.AndroidViewModelFactory(app))[LiveViewModel::class.java]
    }

    @After
    fun tearDown() {
        viewModels.clear()
        server.close()
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what; status: ${vm.statusMessage.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun customTab(): Intent {
        var intent: Intent? = null
        await("the Custom Tab") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The browser: the stand-in's page answers the Custom Tab's URL with the app's deep link. */
    private fun follow(intent: Intent): Uri {
        val page = URL(StandIn.url(intent.dataString!!)).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        return Uri.parse(page.getHeaderField("Location"))
    }

    private fun destination(platform: Platform): StreamDestination? =
        vm.destinationStore.destinations.value.firstOrNull { it.platform == platform }

    private fun signIn(platform: Platform): StreamDestination {
        vm.connectPlatform(platform, false)
        val intent = customTab()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        vm.handleRedirect(follow(intent))
        await("the ${platform.label} account") { destination(platform) != null }
        return destination(platform)!!
    }

    @Test
    fun j16RelaySignInFollowsTheCustomTabAndSavesTheAccount() {
        val kick = signIn(Platform.KICK)

        assertEquals("Kick · alice", kick.name)
        assertEquals(services.accountId("kick"), kick.channelId)
        assertNotNull(vm.prefs.getStringPref("KICK.session.kick-alice"))
        assertNull(vm.prefs.getStringPref("oauth.state.KICK"))
        await("the status") { vm.statusMessage.value.startsWith("Kick · alice is connected") }

        // The app, started, lists the account on its Stream screen.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = StartScreen()
        val tab = screen.nodes(activity).first { "Stream" in screen.texts(it) }
        generateSequence(tab) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.nodes(activity).any { "Kick · alice" in screen.texts(it) })
    }

    @Test
    fun j03YouTubeDeepLinkIsAcceptedOnlyWithItsState() {
        vm.autoConnectYoutube()
        val link = follow(customTab())
        assertEquals("youtube-oauth", link.host)

        vm.handleRedirect(link.buildUpon().clearQuery().appendQueryParameter("state", "forged")
            .appendQueryParameter("code", link.getQueryParameter("code")).build())
        assertEquals("YouTube sign-in could not be verified.", vm.statusMessage.value)

        vm.handleRedirect(link)
        await("the YouTube account") { destination(Platform.YOUTUBE) != null }
        assertEquals("YouTube · alice", destination(Platform.YOUTUBE)!!.name)
        assertNotNull(vm.prefs.getStringPref("YOUTUBE.session.youtube-alice"))
        assertNull(vm.prefs.getStringPref("oauth.verifier.YOUTUBE"))
    }

    @Test
    fun j03TicketWithAWrongStateIsRejected() {
        vm.connectPlatform(Platform.FACEBOOK, false)
        val link = follow(customTab())
        vm.handleRedirect(Uri.parse("valronor://fb-oauth?state=other&ticket=" + link.getQueryParameter("ticket")))

        assertEquals("Sign-in could not be verified.", vm.statusMessage.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.destinationStore.destinations.value.isEmpty())
        assertNotNull(vm.prefs.getStringPref("oauth.state.FACEBOOK"))
    }

    @Test
    fun j20CustomRtmpDestinationIsSaved() {
        // As DestinationAction kind 1 (the "Add custom RTMP destination" form) does.
        val endpoint = StreamEndpoints.resolve("custom", " rtmp://127.0.0.1:1935/live ", "studio-key")
        val id = UUID.randomUUID().toString()
        vm.destinationStore.save(
            Destination(id, DestinationType.CUSTOM, "Studio", endpoint.server, endpoint.streamKey, "custom:$id"),
            vm.newDestinationEnabled.value,
        ).getOrThrow()

        val saved = vm.connectedDestinations.value.single()
        assertEquals("rtmp://127.0.0.1:1935/live", saved.serverUrl)
        assertTrue(saved.isRtmpReady)
        // Kept in the secure preferences.
        assertEquals(listOf(saved), AccountRepository(app).destinations.value)
    }

    @Test
    fun j22DisableThenDisconnect() {
        val facebook = signIn(Platform.FACEBOOK)
        vm.toggleDestination(facebook.id)
        assertFalse(destination(Platform.FACEBOOK)!!.enabled)

        vm.viewModelScope.launch { vm.DisconnectDestination(facebook, facebook.id) }
        await("the disconnect") { destination(Platform.FACEBOOK) == null }
        assertNull(vm.prefs.getStringPref("FACEBOOK.session.facebook-alice"))
        assertNull(vm.prefs.getStringPref("FACEBOOK.grant.facebook-alice"))
    }

    @Test
    fun j21FacebookPageIsChosen() {
        val facebook = signIn(Platform.FACEBOOK)
        val page = vm.facebookTargets(facebook.id).single { it.type == "page" }
        var result: String? = "pending"
        vm.viewModelScope.launch { vm.connectFacebook(facebook.id, page, { result = it }) }
        await("the choice") { result != "pending" }

        assertNull(result)
        assertEquals("alice Page", destination(Platform.FACEBOOK)!!.name)
        assertTrue(vm.facebookTargets(facebook.id).single { it.type == "page" }.selected)
    }

    @Test
    fun j17TwitchDeviceCodeSignIn() {
        vm.connectChat(null)
        assertEquals("https://www.twitch.tv/activate", customTab().dataString)
        await("the Twitch account") { destination(Platform.TWITCH)?.streamKey?.isNotBlank() == true }
        assertEquals("Twitch · alice", destination(Platform.TWITCH)!!.name)
        assertEquals("live_twitch-alice", destination(Platform.TWITCH)!!.streamKey)
        assertNotNull(vm.prefs.getStringPref("twitch.refresh.twitch-alice"))
    }

    @Test
    fun j17ExpiredTwitchTokenIsRenewed() {
        vm.connectChat(null)
        customTab()
        await("the Twitch account") { destination(Platform.TWITCH)?.streamKey?.isNotBlank() == true }
        val twitch = destination(Platform.TWITCH)!!
        val refresh = vm.prefs.getStringPref("twitch.refresh.${twitch.accountId}")
        vm.prefs.putStringPref("twitch.token.${twitch.accountId}", "expired")

        var done = false
        vm.viewModelScope.launch { vm.connectDestination(twitch, false); done = true }
        await("the renewal") { done }
        assertFalse(vm.prefs.getStringPref("twitch.token.${twitch.accountId}") in listOf(null, "expired"))
        assertFalse(vm.prefs.getStringPref("twitch.refresh.${twitch.accountId}") == refresh)
    }

    @Test
    fun j19InstagramBridgeSignIn() {
        vm.viewModelScope.launch { vm.signInToInstagram("alice", "secret", "") }
        await("the Instagram account") { destination(Platform.INSTAGRAM) != null && !vm.sessionBusy.value }
        assertEquals("Instagram · @alice", destination(Platform.INSTAGRAM)!!.name)
        assertNotNull(vm.prefs.getStringPref("INSTAGRAM.session.instagram:alice"))
        assertNull(vm.prefs.getStringPref("instagram.pending.instagram:alice"))
    }

    @Test
    fun fourthAccountWithoutFullAccessIsRefused() {
        signIn(Platform.KICK)
        signIn(Platform.FACEBOOK)
        signIn(Platform.TIKTOK)

        vm.connectPlatform(Platform.YOUTUBE, false)
        val message = "All three free destination slots are connected. Remove one or unlock Full Access."
        assertEquals(message, vm.statusMessage.value)
        assertNull(shadowOf(app).nextStartedActivity)
        // A custom destination is refused the same way.
        val fourth = StreamDestination(platform = Platform.CUSTOM, name = "Studio", serverUrl = "rtmp://127.0.0.1/live",
            streamKey = "k", channelId = "custom:1")
        assertEquals(message, vm.destinationStore.save(fourth, vm.newDestinationEnabled.value).exceptionOrNull()?.message)
        assertEquals(3, vm.destinationStore.destinations.value.size)
    }
}
