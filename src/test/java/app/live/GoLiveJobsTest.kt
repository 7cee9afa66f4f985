package app.live

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.testing.WorkManagerTestInitHelper
import app.live.ui.GoLiveStarter
import chat.CameraSource
import chat.Platform
import chat.StreamDestination
import com.valronor.app.MainActivity
import com.valronor.app.broadcast.BroadcastService
import host.AndroidKeyStoreStandIn
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaCodec
import standin.AccountServices
import standin.LiveServices
import standin.StandIn
import standin.StandInServer
import start.LocalRtmpServer
import start.Phone
import start.Screen
import start.Screen.Companion.await
import streaming.ManualIngest

/** Going live, the live status, discovery, live chat and the assistant from the app's start (MainActivity's LiveViewModel), against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class GoLiveJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var accounts: AccountServices
    private lateinit var live: LiveServices
    private lateinit var rtmp: LocalRtmpServer
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var vm: LiveViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        rtmp = LocalRtmpServer()
        server = StandInServer.start()
        accounts = AccountServices.serve(server)
        accounts.rtmpUrl = rtmp.url
        live = LiveServices.serve(server, accounts)
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The view models' factory is a process-wide singleton that keeps the first application it
        // was given; each test here has a new one (a device has one).
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        vm = ViewModelProvider(activity.get())[LiveViewModel::class.java]
        vm.destinationStore.save(emptyList())
        Screen.idle()
    }

    @After
    fun tearDown() {
        // A snackbar still showing would keep a frame pending, which the next test's screen would wait for.
        activity.pause().stop().destroy()
        Screen.idle()
        ShadowChoreographer.setPaused(false)
        Screen.idle()
        activity.get().viewModelStore.clear()
        live.close()
        runCatching { server.close() }
        rtmp.close()
        ShadowMediaCodec.clearCodecs()
    }

    /** The relay sign-in as the user does it: the Custom Tab, the stand-in's page, the deep link. */
    private fun signIn(platform: Platform): StreamDestination {
        if (platform == Platform.YOUTUBE) vm.autoConnectYoutube() else vm.connectPlatform(platform, false)
        var intent: Intent? = null
        await("the Custom Tab") { shadowOf(app).nextStartedActivity?.takeIf { it.data != null }?.also { intent = it } != null }
        vm.handleRedirect(Phone.browse(intent!!.dataString!!))
        await("the ${platform.label} account") { vm.destinationStore.destinations.value.any { it.platform == platform } }
        return vm.destinationStore.destinations.value.first { it.platform == platform }
    }

    /** The back camera and an H.264 encoder for Robolectric's camera and codecs (as BroadcastServiceTest). */
    private fun phoneCamera() {
        Phone.backCamera(app)
        Phone.h264Encoder()
        vm.setCaptureSource(CameraSource.BACK_CAMERA)
        vm.setStreamQuality("360p")
        vm.setCaptureFps(15)
    }

    private val screen = Screen { activity.get() }

    /** Android starts the service the app asked for. */
    private fun startedService(action: String): Intent {
        var intent: Intent? = null
        await(action) { shadowOf(app).nextStartedService?.also { intent = it } != null }
        assertEquals(action, intent!!.action)
        return intent!!
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp") // the directory list composes the rows it shows: all three
    fun goLiveOnTheStreamTabToCustomAndRelayDestinationsShowsViewersThenEndLiveEndsEachLive() {
        val tiktok = signIn(Platform.TIKTOK)
        val youtube = signIn(Platform.YOUTUBE)
        val custom = StreamDestination(platform = Platform.CUSTOM, name = "Studio", serverUrl = rtmp.url, streamKey = "studio", channelId = null)
        vm.destinationStore.save(custom, vm.newDestinationEnabled.value).getOrThrow()
        phoneCamera()
        vm.setTitle("Morning show")
        vm.setDiscoveryEnabled(true)
        live.say("tiktok-alice", "ann", "first")
        live.say("tiktok-alice", "bob", "second")
        live.viewers("youtube-alice", 5)

        // Go live: every enabled destination prepared, then the broadcast started.
        screen.press("Stream")
        screen.press("Go live")
        val service: ServiceController<BroadcastService> =
            Robolectric.buildService(BroadcastService::class.java, startedService("valronor.broadcast.START")).create().startCommand(0, 1)
        await("every destination live") { BroadcastService.state.get().connectedIds == setOf(custom.id, tiktok.id, youtube.id) }
        await("go-live done") { !vm.sessionBusyFlow.value && vm.broadcasting }
        assertEquals("tiktok-key-tiktok-alice", vm.destinationStore.destinations.value.first { it.id == tiktok.id }.streamKey)
        await("YouTube's confirmation") { "YouTube confirmed LIVE." in screen.texts() }
        // The camera panel's live line: the bitrate (360p's 1,000,000) and dropped frames that BitrateAdaptationJob publishes.
        screen.press("Home")
        screen.press("Camera panel")
        await("the live stats") { screen.texts().any { it.startsWith("1000 kbps \u00b7 ") } }

        // The Live tab's live creators: YouTube's viewers from its info, TikTok's from the relay's chat poll.
        live.viewers("tiktok-alice", 9)
        screen.press("Live")
        await("the viewers") { vm.destinationsFlow.value.map { it.viewers }.containsAll(listOf(9, 5)) }
        screen.press("Live now")
        await("viewers shown") { screen.texts().containsAll(listOf(tiktok.name, "Platform confirmed \u00b7 9 viewers", youtube.name, "Platform confirmed \u00b7 5 viewers", "Studio")) }
        await("chat") { vm.chatState.value.map { it.text } == listOf("first", "second") }
        // Watch on the user's own LIVE opens the account's channel: the handle after the name's middle dot.
        while (shadowOf(app).nextStartedActivity != null) continue
        screen.press("Watch")
        assertEquals("https://www.tiktok.com/@alice/live", shadowOf(app).nextStartedActivity.dataString)
        live.failNextPolls(1)
        live.say("tiktok-alice", "cy", "third")
        await("chat after a failed poll") { vm.chatState.value.map { it.text } == listOf("first", "second", "third") }
        // The chat sheet's Send (C0.r1_2, ActionRunner's kind 12) with the typed message: it reaches the relay.
        val draft = mutableStateOf<Any?>("hello all")
        val sending = mutableStateOf<Any?>(false)
        C0.r1_2(vm, draft, sending, 12)()
        await("the message sent") { live.sent == listOf("tiktok-alice: hello all") && sending.value == false && draft.value == "" }

        // With discovery on, the refresh announces the user's LIVEs in the directory (custom RTMP is not listed).
        val directory = { URL(StandIn.url(LiveServices.DIRECTORY + "list.php")).readText() }
        screen.press("Refresh live creators")
        await("the user's LIVEs announced") { directory().let { it.contains("tiktok-alice") && it.contains("youtube-alice") && !it.contains("Studio") } }
        assertTrue(directory().contains("\"account_name\":\"alice\"")) // the presence names the account's handle

        // Capture settings are locked while live: the quality sheet says so and a quality is refused.
        screen.press("Close")
        screen.press("Video quality")
        assertTrue("End the current LIVE before changing capture settings." in screen.texts())
        screen.press("720p")
        assertEquals("360p", vm.captureQualityFlow.value)

        // End live: the service stops and the relay ends the TikTok and YouTube LIVEs (custom RTMP has none).
        screen.press("Stream")
        screen.press("End live")
        service.withIntent(startedService("valronor.broadcast.STOP")).startCommand(0, 2)
        assertFalse(BroadcastService.state.get().isLive)
        await("the announcement withdrawn") { !directory().contains("alice") }
        await("the LIVEs ended") { live.ended == listOf("tiktok tiktok-alice", "youtube youtube-alice") && !vm.broadcastEnded }
        for (stream in listOf("studio", "tiktok-key-tiktok-alice", "youtube-key-youtube-alice")) {
            await("$stream recorded") { rtmp.recording(stream).length() > 0 }
            val streams = rtmp.probe(stream).getJSONArray("streams").let { a -> List(a.length()) { a.getJSONObject(it) } }
            assertTrue("$stream: $streams", streams.any { it.getString("codec_type") == "video" && it.optString("nb_read_packets", "0").toInt() > 0 })
        }
        screen.press("Live")
        screen.press("720p")
        assertEquals("720p", vm.captureQualityFlow.value)
    }

    @Test
    fun instagramGoesLiveThroughAPastedLiveProducerUrlAndKey() {
        val producer = StreamDestination(platform = Platform.INSTAGRAM, name = "Main · @alice", serverUrl = rtmp.url, streamKey = "producer-key", channelId = "instagram:alice")
        vm.destinationStore.save(producer, vm.newDestinationEnabled.value).getOrThrow()
        phoneCamera()
        vm.viewModelScope.launch { GoLiveStarter(vm) { true }.start() }
        val started = startedService("valronor.broadcast.START")
        assertEquals(rtmp.url to "producer-key", ManualIngest.registered["Main"])
        assertTrue(started.getStringExtra("targets")!!.contains("producer-key"))
    }

    @Test
    fun goLiveWithoutFullAccessIsRefusedPastThreeDestinations() {
        signIn(Platform.KICK)
        signIn(Platform.FACEBOOK)
        signIn(Platform.TIKTOK)
        vm.prepareLive()
        assertEquals("All three free destination slots are connected. Remove one or unlock Full Access.", vm.statusMessage.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the directory list composes the rows it shows
    fun discoveryListsLiveCreatorsWhoseWatchOpensOnlyKnownHttpsLinksAndATikTokCategoryIsChosen() {
        live.addCreator("Twitch", "Zed", "Speedrun", 40, "https://www.twitch.tv/zed").addCreator("Kick", "Amy", "Cooking", 12, "http://kick.com/amy")
        signIn(Platform.TIKTOK)
        screen.press("Live")
        screen.press("Live now")
        screen.press("Refresh live creators")
        // The rows take the stage's place in the list (reused nodes, whose semantics the host reads stale): reopen the list.
        await("the refresh") { vm.destinationsFlow.value.size == 2 }
        screen.press("Close")
        screen.press("Live now")
        // The creators, most viewers first.
        val zed = listOf("LIVE \u00b7 TWITCH", "Zed", "Speedrun", "Community listing \u00b7 40 reported viewers")
        val amy = listOf("LIVE \u00b7 KICK", "Amy", "Cooking", "Community listing \u00b7 12 reported viewers")
        await("the directory") { screen.texts().filter { it in zed + amy } == zed + amy }
        // Watch (DeferredTask) opens the directory's link only when it is https on a known host: Zed's, not Amy's.
        while (shadowOf(app).nextStartedActivity != null) continue
        screen.press("Watch", 1)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        screen.press("Watch")
        assertEquals("https://www.twitch.tv/zed", shadowOf(app).nextStartedActivity.dataString)

        // The setup card's TikTok LIVE category toggle shows the search; a result is chosen and kept.
        screen.press("Close")
        screen.press("TikTok LIVE category")
        screen.type("Find TikTok LIVE category", "gam")
        screen.press("Search categories")
        screen.await("Gaming")
        screen.press("Gaming")
        assertEquals("category-1" to "category-1", vm.tiktokCategory.value to vm.prefs.getStringPref("tiktok.category"))
        assertFalse("Find TikTok LIVE category" in screen.texts())
    }

    @Test
    fun twitchChatReconnectsAfterADroppedSocket() {
        vm.connectChat(null)
        await("Twitch chat connected") { vm.connectionState.value.values.any { it == "Twitch: Chat connected" } }
        live.say("twitch-alice", "viewer1", "hi there")
        await("the first message") { vm.chatState.value.map { it.author to it.text } == listOf("viewer1" to "hi there") }

        val opened = live.socketsOpened()
        val dropped = SystemClock.uptimeMillis()
        live.dropSockets()
        await("reconnected") { live.socketsOpened() > opened }
        // The code's backoff: the first retry after 1 s (the main looper's clock).
        assertTrue(SystemClock.uptimeMillis() - dropped >= 1_000)
        await("subscribed again") { vm.connectionState.value.values.any { it == "Twitch: Chat connected" } }
        live.say("twitch-alice", "viewer2", "back again")
        await("the next message") { vm.chatState.value.map { it.text } == listOf("hi there", "back again") }
    }

    @Test
    fun assistantAnswersFromTheServiceAndOfflineWhenItIsDown() {
        // The Assistant tab's Ask sheet (AiSettingsSection): the typed message and the service's answer.
        ShadowChoreographer.setPaused(true) // an open sheet asks for a frame each frame: frames come only as the clock moves
        screen.press("Assistant")
        screen.press("Ask")
        screen.type("Message", "How do I go live?")
        screen.press("Send")
        screen.await("Stand-in assistant: you asked \"How do I go live?\" (5 words, 1 messages of history).")
        assertTrue("How do I go live?" in screen.texts())

        // The service is down: the built-in answer for the topic.
        val base = System.getProperty(StandIn.BASE)
        server.close()
        System.setProperty(StandIn.BASE, base)
        vm.viewModelScope.launch { vm.requestChatReply("Can I go live now?") }
        await("the built-in answer") { vm.queuedChannelsFlow.value.size == 3 }
        assertEquals("Add a broadcast title, enable at least one connected destination, return to Studio, and tap Go live.", vm.queuedChannelsFlow.value.last().text)
        assertEquals(listOf("How do I go live?"), live.prompts)
    }
}
