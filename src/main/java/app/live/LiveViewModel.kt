/*
 * Drives a live-streaming screen: capture settings, connected destinations, platform sign-in,
 * going live and ending, viewer counts, directory presence, studio settings and Full Access. Each
 * setting is a MutableStateFlow seeded from the string prefs in MultiDelegate and written back by
 * its setter, while screens observe the read-only StateFlow views. Network calls pass through
 * getJson, postJson, postWithSession or callProvider into executeJson, which blocks on
 * Dispatchers.IO and turns HTTP errors and {"ok": false} bodies into HttpStatusException.
 * Per-account state lives in prefs under keys such as "<PLATFORM>.session.<accountId>" and
 * "<PLATFORM>.broadcast.<accountId>": reserveBroadcast writes them, and the polling, presence and
 * end-live paths read them. Capture setters and account changes are ignored while isLocked reports
 * a live broadcast or test mode.
 */
package app.live

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.delegate.MultiDelegate

import billing.BillingConnectionListener
import billing.BillingHandler
import billing.BillingStore

import capture.getFrameRates
import capture.getResolutionLabels

import app.broadcast.control.BroadcastState
import chat.AiMessage
import chat.CaptureSettings
import chat.CameraSource
import chat.ChatManager
import chat.FacebookTarget
import chat.LiveChannel
import chat.LiveStats
import chat.OAuthSession
import chat.OAuthCallbackWaiter
import chat.Orientation
import chat.Platform
import chat.StreamDestination

import com.valronor.app.broadcast.BroadcastService

import java.net.URI
import app.dispatch.ReferenceInvoker
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.sync.Mutex
import standin.StandIn
import store.AccountRepository
import chat.DestinationStore

class LiveViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * stopBroadcast ends the remote LIVEs only while broadcasting is true and broadcastEnded is
     * false. prepareEnabledDestinations and publishLiveState set the pair to true/false, and
     * stopBroadcast flips it, so a second stop does nothing remote.
     */
    var broadcastEnded: Boolean = false
    var broadcasting: Boolean = false
    var instagramLive: Boolean = false
    /**
     * startSignIn, startTikTokSignIn, connectTwitch, startPlatformLogin and startTiktokConnect all
     * return while this job is active, so only one sign-in launch runs at a time.
     */
    var connectJob: Job? = null
    /**
     * Holds the TikTok connect session while its login is open. startTiktokConnect closes any
     * earlier session before storing a new one and clears this field in its finally block.
     * onCleared closes it if a connect is still running.
     */
    var eventSocket: OAuthSession? = null
    /**
     * Set by handleRedirect before a YouTube code exchange and reset in that coroutine's finally
     * block. Any further redirect that arrives while it is set falls through to the "could not be
     * verified" message.
     */
    var youtubeExchangeStarted: Boolean = false
    /**
     * startPresence publishes only on its first call. Nothing here resets this flag, although
     * setDiscoveryEnabled and stopBroadcast still publish on their own.
     */
    var started: Boolean = false

    internal val destinationStore = AccountRepository(application)
    internal val prefs: MultiDelegate = MultiDelegate(application)
    /**
     * Redirects are not followed, so a 3xx reply counts as unsuccessful and executeJson throws.
     * executeJson derives a client per call from this one through newBuilder, which shares the
     * connection pool and dispatcher.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .followRedirects(false)
        .build()
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    internal val chat = ChatManager(viewModelScope)
    val chatState = chat.messages
    val chatEventState = chat.events
    val connectionState = chat.statuses
    val viewerCounts = chat.viewerCounts
    /**
     * The same instance as destinationStore, exposed under a second name.
     */
    internal val accountRepository = destinationStore
    val accounts = accountRepository.accounts
    private val destinationList = MutableStateFlow<List<LiveChannel>>(emptyList())
    val destinationsFlow: StateFlow<List<LiveChannel>> = destinationList.asStateFlow()
    private val draftText = MutableStateFlow("")
    val draftTextFlow: StateFlow<String> = draftText.asStateFlow()
    /**
     * Filled by loadDirectory. It comes first in refreshChannels' merge, so its rows win over own
     * and polled rows for the same account.
     */
    var directoryChannels: List<LiveChannel> = emptyList()
    /**
     * Discovery is on only when the stored value is exactly "true". A missing or any other value
     * starts it off.
     */
    private val discoveryEnabled = MutableStateFlow(prefs.getStringPref("live.discovery") == "true")
    val discoveryEnabledFlow: StateFlow<Boolean> = discoveryEnabled.asStateFlow()
    var platformChannels: List<LiveChannel> = emptyList()
    /**
     * trackViewers keeps one row per destination here, replacing the old one. publishPresence
     * reads its viewer counts from these rows.
     */
    var viewerChannels: List<LiveChannel> = emptyList()
    /**
     * While true, isLocked is true, so capture setters, toggleDestination, connectAccount and
     * connectTwitch do nothing.
     */
    val testMode = MutableStateFlow(false)
    val testModeFlow: StateFlow<Boolean> = testMode.asStateFlow()
    /**
     * Set only by startProviderChat after its host check, cleared by stopBroadcast, and read by
     * openTikTokChat.
     */
    private val chatUrl = MutableStateFlow<String?>(null)
    val chatUrlFlow: StateFlow<String?> = chatUrl.asStateFlow()
    internal val tiktokCategory = MutableStateFlow(prefs.getStringPref("tiktok.category") ?: "")
    val tiktokCategoryFlow: StateFlow<String> = tiktokCategory.asStateFlow()
    internal val tiktokMature = MutableStateFlow(prefs.getStringPref("tiktok.mature") == "true")
    val tiktokMatureFlow: StateFlow<Boolean> = tiktokMature.asStateFlow()
    internal val pinnedChannels = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val pinnedChannelsFlow: StateFlow<List<Pair<String, String>>> = pinnedChannels.asStateFlow()
    /**
     * Starts eagerly with the store's current value, so canAddDestination can count destinations
     * at once without waiting for a first emission.
     */
    val connectedDestinations: StateFlow<List<StreamDestination>> = destinationStore.destinations.stateIn(
        viewModelScope, SharingStarted.Eagerly, destinationStore.destinations.value
    )
    internal val statusMessage = MutableStateFlow("Ready")
    val statusMessageFlow: StateFlow<String> = statusMessage.asStateFlow()
    /**
     * valueOf throws for a missing or unknown stored name, and runCatching turns that into
     * META_GLASSES.
     */
    private val captureSource = MutableStateFlow(
        runCatching { CameraSource.valueOf(prefs.getStringPref("capture.source") ?: "") }
            .getOrDefault(CameraSource.META_GLASSES)
    )
    val captureSourceFlow: StateFlow<CameraSource> = captureSource.asStateFlow()
    private val captureOrientation = MutableStateFlow(
        runCatching { Orientation.valueOf(prefs.getStringPref("capture.orientation") ?: "") }
            .getOrDefault(Orientation.PORTRAIT)
    )
    val captureOrientationFlow: StateFlow<Orientation> = captureOrientation.asStateFlow()
    /**
     * Reads captureSource.value, so it must stay declared after captureSource. The allowed labels
     * depend on the source: a stored "1080p" with META_GLASSES is not among the three allowed
     * labels and becomes "720p".
     */
    private val captureQuality = MutableStateFlow(
        prefs.getStringPref("capture.quality")?.takeIf {
            it in (if (captureSource.value == CameraSource.META_GLASSES) listOf("360p", "504p", "720p")
            else listOf("360p", "504p", "720p", "1080p", "3K"))
        } ?: "720p"
    )
    val captureQualityFlow: StateFlow<String> = captureQuality.asStateFlow()
    /**
     * A stored value that is not a number or is not allowed for the source falls back to 24 for
     * META_GLASSES or 30 otherwise. For example, a stored "30" with META_GLASSES is outside [15,
     * 24] and gives 24.
     */
    private val captureFps = MutableStateFlow(
        prefs.getStringPref("capture.fps")?.toIntOrNull()?.takeIf {
            it in (if (captureSource.value == CameraSource.META_GLASSES) listOf(15, 24) else listOf(15, 24, 30))
        } ?: if (captureSource.value == CameraSource.META_GLASSES) 24 else 30
    )
    val captureFpsFlow: StateFlow<Int> = captureFps.asStateFlow()
    private val pipEnabled = MutableStateFlow(prefs.getStringPref("capture.pip") == "true")
    val pipEnabledFlow: StateFlow<Boolean> = pipEnabled.asStateFlow()
    internal val broadcastTitle = MutableStateFlow(prefs.getStringPref("broadcast.title") ?: "")
    val broadcastTitleFlow: StateFlow<String> = broadcastTitle.asStateFlow()
    /**
     * Set to true and persisted by the purchase callback below. canAddDestination reads it to lift
     * the three-slot limit.
     */
    internal val fullAccess = MutableStateFlow(prefs.getStringPref("full_access") == "true")
    val fullAccessFlow: StateFlow<Boolean> = fullAccess.asStateFlow()
    /**
     * True while destinations are prepared. prepareLive, connectAccount, connectTwitch and
     * sendAiMessage return early while it is set, and goLiveInternal sets it first.
     */
    internal val sessionBusy = MutableStateFlow(false)
    val sessionBusyFlow: StateFlow<Boolean> = sessionBusy.asStateFlow()
    /**
     * Holds the AiMessage list that sendAiMessage appends to, capped there at the newest 100.
     */
    val queuedChannels = MutableStateFlow<List<AiMessage>>(emptyList())
    val queuedChannelsFlow: StateFlow<List<AiMessage>> = queuedChannels.asStateFlow()
    /**
     * The callback runs on a completed purchase. It unlocks Full Access in memory and persists the
     * flag, so the next launch starts unlocked.
     */
    private val purchaseHandler = BillingHandler(application) {
        fullAccess.value = true
        prefs.putStringPref("full_access", "true")
    }
    val purchaseResultFlow = purchaseHandler.resultFlow
    val purchaseMessageFlow = purchaseHandler.message
    val youtubeAuthPending = MutableStateFlow("")
    /**
     * Viewer jobs are keyed by destination id and publishLiveState's confirmation jobs by
     * "confirm:" plus the id, so the two kinds do not replace each other. stopBroadcast cancels
     * and clears both kinds.
     */
    private val broadcastJobs = LinkedHashMap<String, Job>()

    init {
        // With a ready billing client, purchases are queried at once. Otherwise, the connection is
        // started and BillingConnectionListener takes over.
        if (purchaseHandler.client.isReady) {
            purchaseHandler.queryPurchases()
        } else {
            purchaseHandler.client.startConnection(BillingConnectionListener(purchaseHandler))
        }
        // Every change to viewer counts rebuilds the merged channel list (destinations: below).
        viewModelScope.launch { chat.viewerCounts.collect { refreshChannels() } }
        // The directory loads before the first merge, so the first list already contains directory
        // rows. A failed load leaves it empty.
        viewModelScope.launch {
            loadDirectory()
            refreshChannels()
        }
    }

    /**
     * A destination without an account id is skipped. Instagram needs both the stored session and
     * the broadcast id. The broadcast id is removed only after the end request returns, so a
     * failed request keeps it for a later try. Other platforms go through callProvider, which
     * throws without a session and, through providerBaseUrl, for platforms without a relay base
     * URL.
     */
    internal suspend fun endRemoteBroadcast(destination: StreamDestination) {
        val accountId = destination.accountId ?: return
        if (destination.platform == Platform.INSTAGRAM) {
            val session = prefs.getStringPref("INSTAGRAM.session.$accountId") ?: return
            val broadcastId = prefs.getStringPref("INSTAGRAM.broadcast.$accountId") ?: return
            val body = JSONObject().put("session", session).put("broadcast_id", broadcastId)
            postJson("https://relay.example/instagram-live-bridge/live/end", body, 60L)
            prefs.removeStringPref("INSTAGRAM.broadcast.$accountId")
            return
        }
        callProvider(destination, "end.php")
        // The YouTube broadcast id is dropped only after end.php succeeds, because an exception
        // from callProvider skips this step.
        if (destination.platform == Platform.YOUTUBE) {
            prefs.removeStringPref("YOUTUBE.broadcast.$accountId")
        }
    }

    /**
     * Destinations are ended one after another. kotlinx's CancellationException is
     * java.util.concurrent.CancellationException on the JVM, so rethrowing it keeps coroutine
     * cancellation working while other failures are swallowed.
     */
    private suspend fun endRemoteBroadcasts() {
        for (destination in destinationStore.destinations.value.filter { it.enabled }) {
            try {
                endRemoteBroadcast(destination)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure on one provider must not keep the others running.
            }
        }
    }

    /** Merges directory, fetched and own live destinations into one list without duplicate accounts. */
    internal fun refreshChannels() {
        val destinations = destinationStore.destinations.value
        val candidates = platformChannels + viewerChannels
        // matched keeps polled rows whose destination still exists. A row for a removed
        // destination drops out here.
        val matched = candidates.filter { channel -> destinations.any { it.id == channel.destinationId } }
        // pending is each stored destination that the broadcast service reports as connected but
        // that has no polled row yet. It gets a row built from current values.
        val pending = destinations.filter { destination ->
            destination.id in BroadcastService.currentState().connectedIds &&
                matched.none { it.destinationId == destination.id }
        }
        // Own rows use the current title, the chat's viewer count for that id (null if none), and
        // watchUrl, which can be null.
        val own = pending.map {
            LiveChannel(
                it.id,
                it.platform,
                it.name,
                broadcastTitle.value,
                chat.viewerCounts.value[it.id],
                watchUrl(it),
            )
        }
        val seen = HashSet<String>()
        val merged = (directoryChannels + (own + matched)).filter {
            // Duplicates are found by platform plus the account part of the name after the middle
            // dot, trimmed and lower-cased. The first entry wins, so directory rows beat own and
            // matched rows. For example, "Twitch · Alice" and "alice" on TWITCH both give
            // "TWITCH:alice".
            val account = it.name.substringAfter('\u00b7').trim().lowercase(Locale.ROOT)
            seen.add(it.platform.name + ":" + account)
        }
        // A null viewer count sorts as 0. sortedWith is stable, so rows with equal counts keep
        // their merge order, with directory rows first.
        destinationList.value = merged.sortedWith(compareByDescending { it.viewers ?: 0 })
    }

    /**
     * Reads at most 250 entries: with 300 in the reply, indexes 250 to 299 are never read.
     * Non-object entries and entries whose platform label matches no Platform are skipped. The id
     * is "directory:" plus the entry's id, or its index when none is given. Negative viewer counts
     * become 0. Any failure replaces the previous directory with an empty list.
     */
    private suspend fun loadDirectory() {
        directoryChannels = try {
            val response = getJson("https://relay.example/api/live/list.php", emptyMap())
            val array = response.optJSONArray("channels") ?: JSONArray()
            (0 until minOf(array.length(), 250)).mapNotNull { index ->
                val item = array.optJSONObject(index) ?: return@mapNotNull null
                val platform = Platform.entries.firstOrNull { it.label == item.optString("platform") }
                    ?: return@mapNotNull null
                val watchUrl = item.optString("watch_url")
                LiveChannel(
                    "directory:" + item.optString("id", index.toString()),
                    platform,
                    item.optString("account_name"),
                    item.optString("title"),
                    item.optInt("viewer_count").coerceAtLeast(0),
                    if (watchUrl.isBlank()) null else watchUrl,
                    false,
                    true,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Only enabled YouTube and Instagram destinations that have an account id, a stored session
     * and a stored broadcast id are tracked. Each launched job makes one info request through
     * trackViewers, and a repeated call cancels the destination's earlier job first.
     */
    fun startViewerPolling() {
        val startedAt = BroadcastService.currentState().startedAtMs
        val tracked = destinationStore.destinations.value.filter {
            it.enabled && it.platform in listOf(Platform.YOUTUBE, Platform.INSTAGRAM)
        }
        for (destination in tracked) {
            val accountId = destination.accountId ?: continue
            val session = prefs.getStringPref(destination.platform.name + ".session." + accountId) ?: continue
            val broadcastId = prefs.getStringPref(destination.platform.name + ".broadcast." + accountId) ?: continue
            broadcastJobs[destination.id]?.cancel()
            broadcastJobs[destination.id] = viewModelScope.launch {
                trackViewers(startedAt, destination, session, broadcastId)
            }
        }
    }

    /**
     * YouTube is asked with the bearer session, the broadcast id and the broadcast start time.
     * Instagram passes its session in the body with a 20-second timeout. A failed request returns
     * quietly and leaves the destination's previous row as it was.
     */
    private suspend fun trackViewers(
        startedAt: Long,
        destination: StreamDestination,
        session: String,
        broadcastId: String,
    ) {
        val response = try {
            if (destination.platform == Platform.YOUTUBE) {
                postWithSession(
                    "https://relay.example/api/youtube/info.php",
                    JSONObject().put("broadcast_id", broadcastId).put("started_at", startedAt),
                    session,
                )
            } else {
                postJson(
                    "https://relay.example/instagram-live-bridge/live/info",
                    JSONObject().put("session", session).put("broadcast_id", broadcastId),
                    20L,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        // optInt gives 0 when viewer_count is missing, so a reply without it shows 0 viewers
        // rather than removing the row.
        viewerChannels = viewerChannels.filterNot { it.destinationId == destination.id } + LiveChannel(
            destination.id,
            destination.platform,
            destination.name,
            broadcastTitle.value,
            response.optInt("viewer_count"),
            watchUrl(destination),
        )
        refreshChannels()
    }

    fun prepareLive() {
        // Ignored while live, in test mode or while a session is busy.
        if (isLocked() || sessionBusy.value) return
        // When the free slots are full without Full Access, canAddDestination posts its message
        // and returns false. Going live then continues only if some destination is on YouTube.
        if (!canAddDestination() && destinationStore.destinations.value.none { it.platform == Platform.YOUTUBE }) {
            return
        }
        viewModelScope.launch { goLiveInternal() }
    }

    /**
     * Enabled destinations are prepared in order with goingLive true. The first exception stops
     * the rest and becomes the status message, and the broadcasting flags and viewer polling are
     * set only when all succeed. sessionBusy is cleared in finally on every path.
     */
    private suspend fun prepareEnabledDestinations() {
        sessionBusy.value = true
        try {
            destinationStore.destinations.value.filter { it.enabled }.forEach { prepareDestination(it, true) }
            broadcasting = true
            broadcastEnded = false
            startViewerPolling()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statusMessage.value = e.message ?: e.toString()
        } finally {
            sessionBusy.value = false
        }
    }

    /** Blocking request on the caller's thread; fails with [HttpStatusException] for error responses. */
    private fun executeJson(request: Request, timeoutSeconds: Long): JSONObject {
        // Each call gets its own client with the caller's call and read timeouts. Because the
        // client comes from newBuilder, it shares httpClient's connection pool.
        val client = httpClient.newBuilder()
            .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
        client.newCall(request.newBuilder().url(StandIn.url(request.url.toString())).build()).execute().use { response ->
            val code = response.code
            // The body can be read only once, so it is read here before any checks. A null body
            // counts as "".
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                // The error text comes from "message", then "error", then "Request failed
                // (<code>)" when both are blank. runCatching covers bodies that are not JSON, so a
                // 403 with a plain-text body gives "Request failed (403)".
                val message = runCatching {
                    JSONObject(text).optString("message", JSONObject(text).optString("error"))
                }.getOrNull()
                throw HttpStatusException(code, message?.takeIf { it.isNotBlank() } ?: "Request failed ($code)")
            }
            // A blank success body gives an empty object. A non-blank body that is not JSON throws
            // JSONException to the caller.
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            // A 2xx reply carrying "ok": false is also treated as a failure, with the provider's
            // "error" text or a default message.
            if (json.has("ok") && !json.optBoolean("ok")) {
                throw HttpStatusException(code, json.optString("error", "The provider could not complete the request."))
            }
            return json
        }
    }

    fun facebookTargets(destinationId: String): List<FacebookTarget> {
        // The whole build runs in runCatching, so a missing Facebook destination (first throws),
        // an unreadable grant or a non-object array item gives an empty list. The return inside
        // the lambda returns from facebookTargets itself, since runCatching is inline.
        return runCatching {
            val destination = destinationStore.destinations.value.first {
                it.id == destinationId && it.platform == Platform.FACEBOOK
            }
            val accountId = destination.accountId
            val grant = prefs.getStringPref("FACEBOOK.grant.$accountId") ?: return emptyList()
            val json = JSONObject(grant)
            // The selected id falls back from selected_target_id to selected_page_id, then to the
            // account id, and finally to "".
            var selectedId = json.optString("selected_target_id")
            if (selectedId.isBlank()) {
                selectedId = json.optString("selected_page_id")
                if (selectedId.isBlank()) {
                    selectedId = accountId ?: ""
                }
            }
            var selectedType = json.optString("selected_target_type")
            if (selectedType.isBlank()) {
                // Without an explicit type, a grant with a selected page counts as a page
                // selection, otherwise as a profile.
                selectedType = if (json.optString("selected_page_id").isNotBlank()) "page" else "profile"
            }
            val targets = ArrayList<FacebookTarget>()
            val array = json.optJSONArray("targets")
            if (array != null) {
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    val id = item.optString("id")
                    val type = item.optString("type")
                    // Only entries with a non-blank id and a type of "profile" or "page" are kept.
                    // A missing name shows the id.
                    if (id.isNotBlank() && type in listOf("profile", "page")) {
                        targets.add(FacebookTarget(id, item.optString("name", id), type, id == selectedId && type == selectedType))
                    }
                }
            }
            // Without a usable targets array, the list is rebuilt from the account's own profile
            // and the grant's pages array.
            if (targets.isEmpty()) {
                if (accountId != null) {
                    targets.add(
                        FacebookTarget(
                            accountId,
                            json.optString("name", "Personal profile"),
                            "profile",
                            accountId == selectedId && selectedType == "profile",
                        )
                    )
                }
                val pages = json.optJSONArray("pages")
                if (pages != null) {
                    for (i in 0 until pages.length()) {
                        val page = pages.getJSONObject(i)
                        val id = page.optString("id")
                        if (id.isNotBlank()) {
                            targets.add(FacebookTarget(id, page.optString("name", id), "page", id == selectedId && selectedType == "page"))
                        }
                    }
                }
            }
            // Duplicates are dropped by type plus id, and the first entry wins. For example, two
            // "page:42" entries leave one, while "profile:42" and "page:42" both stay.
            val seen = HashSet<String>()
            targets.filter { seen.add(it.type + ":" + it.id) }
        }.getOrDefault(emptyList())
    }

    fun stopBroadcast() {
        // The broadcast service is told to stop first, as the notification's End live does.
        if (BroadcastService.instance != null) getApplication<Application>().startService(Intent(getApplication(), BroadcastService::class.java).setAction("valronor.broadcast.STOP"))
        // The live session is cleared and every viewer and confirmation job is cancelled before
        // anything remote is ended, so no poll writes rows after the stop.
        liveSession.value = null
        broadcastJobs.values.forEach { it.cancel() }
        broadcastJobs.clear()
        // publishPresence(true) posts an empty channel list, which withdraws this installation
        // from the directory.
        viewModelScope.launch { publishPresence(true) }
        val wasInstagram = instagramLive
        instagramLive = false
        if (wasInstagram) {
            // Enabled Instagram destinations without a stored session use a manually prepared key.
            // They are disabled so the next broadcast requires a fresh key.
            destinationStore.destinations.value
                .filter {
                    it.enabled && it.platform == Platform.INSTAGRAM &&
                        prefs.getStringPref("INSTAGRAM.session." + it.accountId) == null
                }
                .forEach { destination -> destinationStore.update(destination.id) { it.copy(enabled = false) } }
            statusMessage.value = "Video stopped. End the LIVE in Instagram Live Producer; prepare a fresh key next time."
        }
        stopTikTokChats()
        chatUrl.value = null
        // Remote LIVEs are ended once: a repeated stop, or one after endLiveSession cleared
        // broadcasting, returns here.
        if (!broadcasting || broadcastEnded) return
        broadcasting = false
        broadcastEnded = true
        viewModelScope.launch { endLiveSession() }
        statusMessage.value = if (wasInstagram) "Video stopped. End the LIVE in Instagram Live Producer." else "Broadcast ended."
    }

    /**
     * header() replaces any earlier value with the same name. The call runs on the IO dispatcher
     * with a 20-second timeout.
     */
    suspend fun getJson(url: String, headers: Map<String, String>): JSONObject = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        executeJson(request, 20L)
    }

    fun handleRedirect(uri: Uri?) {
        // Only redirects to the app's own scheme are handled, and all others are ignored silently.
        if (uri == null || uri.scheme != "valronor") return
        if (uri.host == "youtube-oauth") {
            val state = uri.getQueryParameter("state")
            val code = uri.getQueryParameter("code")
            val verifier = prefs.getStringPref("oauth.verifier.YOUTUBE")
            // While an exchange is already running, the redirect skips the check and reports that
            // sign-in could not be verified.
            if (!youtubeExchangeStarted) {
                val expectedState = prefs.getStringPref("oauth.state.YOUTUBE")
                val startedAt = prefs.getStringPref("oauth.started.YOUTUBE")?.toLongOrNull() ?: 0L
                // For example, a sign-in started at T and returning at T plus 16 minutes is
                // 960,000 ms old, which exceeds 900,000, so it is rejected. A start time later
                // than now, or a missing one (0), also fails.
                val now = System.currentTimeMillis()
                // The sign-in must come back with the same state within 15 minutes of starting.
                if (!expectedState.isNullOrBlank() && !state.isNullOrBlank() && expectedState == state &&
                    startedAt > 0L && now >= startedAt && now - startedAt <= 900_000L &&
                    !code.isNullOrBlank() && !verifier.isNullOrBlank()
                ) {
                    youtubeExchangeStarted = true
                    viewModelScope.launch {
                        try {
                            completeYouTubeSignIn(code, verifier)
                        } finally {
                            youtubeExchangeStarted = false
                        }
                    }
                    return
                }
            }
            statusMessage.value = "YouTube sign-in could not be verified."
            return
        }
        val host = uri.host ?: return
        // An unknown host returns without any message.
        val platform = when (host) {
            "kick-oauth" -> Platform.KICK
            "fb-oauth", "facebook-oauth" -> Platform.FACEBOOK
            "tiktok-oauth" -> Platform.TIKTOK
            "instagram-oauth" -> Platform.INSTAGRAM
            else -> return
        }
        val label = platform.label
        val state = uri.getQueryParameter("state") ?: return
        // A mismatched state reports a failure but keeps the stored state, so the right redirect
        // can still arrive later.
        if (state != prefs.getStringPref("oauth.state." + platform.name)) {
            statusMessage.value = "Sign-in could not be verified."
            return
        }
        val error = uri.getQueryParameter("error")?.takeIf { it.isNotBlank() }
        if (error != null) {
            // The stored state is cleared on a provider error, so the same redirect cannot be
            // replayed afterwards.
            prefs.removeStringPref("oauth.state." + platform.name)
            statusMessage.value = label +
                if (error == "access_denied") " sign-in was cancelled." else " sign-in could not be completed. Try again."
            return
        }
        val ticket = uri.getQueryParameter("ticket")
        if (ticket == null) {
            statusMessage.value = label + " sign-in returned without authorization. Try again."
            return
        }
        // providerBaseUrl is resolved before launching. Every platform mapped above except
        // Instagram has a base URL, and for Instagram it throws here on the calling thread.
        val baseUrl = providerBaseUrl(platform)
        viewModelScope.launch {
            completeProviderOAuth(baseUrl, ticket, state, platform)
        }
    }

    /**
     * The session is stored under "<PLATFORM>.session.<account_id>" and the state is removed only
     * after the reply succeeds. A reply without account_id or session makes getString throw, which
     * ends in the retry message.
     */
    private suspend fun completeSignIn(platform: Platform, url: String, body: JSONObject) {
        try {
            val response = postJson(url, body, 60L)
            prefs.putStringPref(platform.name + ".session." + response.getString("account_id"), response.getString("session"))
            prefs.removeStringPref("oauth.state." + platform.name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            statusMessage.value = platform.label + " sign-in could not be completed. Try again."
        }
    }

    fun hasInstagramSession(destination: StreamDestination): Boolean =
        prefs.getStringPref("INSTAGRAM.session." + destination.accountId) != null

    private fun openBrowser(partialHeight: Boolean, uri: Uri) {
        val context = getApplication<Application>()
        // The browser package is looked up once and cached in prefs. If CustomTabsClient finds no
        // Custom Tabs browser, nothing is cached and the intent has no package, so the system
        // picks an app.
        var packageName = prefs.getStringPref("browser.package")
        if (packageName == null) {
            packageName = CustomTabsClient.getPackageName(context, null)
            if (packageName != null) {
                prefs.putStringPref("browser.package", packageName)
            }
        }
        val builder = CustomTabsIntent.Builder().setShowTitle(true)
        if (partialHeight) {
            // A partial-height tab starts at 65% of the screen height: 2400 px gives 1560 px.
            builder.setInitialActivityHeightPx((context.resources.displayMetrics.heightPixels * 0.65f).toInt())
        }
        val intent = builder.build().intent
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (packageName != null) {
            intent.setPackage(packageName)
        }
        intent.data = uri
        getApplication<Application>().startActivity(intent)
    }

    /**
     * All four capture settings are written together, so any one setter also persists the other
     * current values.
     */
    private fun saveCaptureSettings() {
        prefs.putStringPref("capture.source", captureSource.value.name)
        prefs.putStringPref("capture.orientation", captureOrientation.value.name)
        prefs.putStringPref("capture.quality", captureQuality.value)
        prefs.putStringPref("capture.fps", captureFps.value.toString())
    }

    suspend fun postJson(url: String, body: JSONObject, timeoutSeconds: Long): JSONObject = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .post(body.toString().toRequestBody(jsonMediaType))
            .build()
        executeJson(request, timeoutSeconds)
    }

    suspend fun postWithSession(url: String, body: JSONObject, session: String): JSONObject = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $session")
            .post(body.toString().toRequestBody(jsonMediaType))
            .build()
        executeJson(request, 20L)
    }

    /**
     * A destination without an account id is skipped. Twitch refreshes and validates its token,
     * saves the stream key and (re)starts chat. YouTube and Instagram reserve a LIVE only when
     * goingLive. Custom does nothing. Kick, TikTok and Facebook go through the relay, and their
     * returned server and key are checked before being saved.
     */
    suspend fun prepareDestination(destination: StreamDestination, goingLive: Boolean) {
        val accountId = destination.accountId ?: return
        val platform = destination.platform
        if (platform == Platform.TWITCH) {
            var token = prefs.getStringPref("twitch.token.$accountId")
                ?: throw IllegalStateException("Reconnect ${destination.name}.")
            // A 401 is the only failure that triggers a refresh. Any other HttpStatusException
            // propagates unchanged.
            val validation = try {
                getJson("https://id.twitch.tv/oauth2/validate", mapOf("Authorization" to "OAuth $token"))
            } catch (e: HttpStatusException) {
                if (e.statusCode != 401) throw e
                val refreshToken = prefs.getStringPref("twitch.refresh.$accountId")
                    ?: throw IllegalStateException("Reconnect ${destination.name}. Its older sign-in cannot be refreshed.")
                val params = mapOf(
                    "client_id" to "YOUR_TWITCH_CLIENT_ID",
                    "grant_type" to "refresh_token",
                    "refresh_token" to refreshToken,
                )
                val refreshed = withContext(Dispatchers.IO) {
                    val form = FormBody.Builder()
                        .apply { params.forEach { (name, value) -> add(name, value) } }
                        .build()
                    executeJson(Request.Builder().url("https://id.twitch.tv/oauth2/token").post(form).build(), 20L)
                }
                // The destination may have been removed during the refresh. In that case, nothing
                // is saved and preparation stops.
                if (destinationStore.destinations.value.none { it.id == destination.id }) return
                token = refreshed.getString("access_token")
                prefs.putStringPref("twitch.token.$accountId", token)
                // Only a non-blank refresh token replaces the stored one, and the old one is kept
                // otherwise.
                val newRefreshToken = refreshed.optString("refresh_token").takeIf { it.isNotBlank() }
                if (newRefreshToken != null) {
                    prefs.putStringPref("twitch.refresh.$accountId", newRefreshToken)
                }
                // The refreshed token is validated again, and that reply becomes validation for
                // the scope checks below.
                getJson("https://id.twitch.tv/oauth2/validate", mapOf("Authorization" to "OAuth $token"))
            }
            requireStreamKeyScope(validation, accountId)
            val keyResponse = getJson("https://api.twitch.tv/helix/streams/key?broadcaster_id=$accountId", twitchHeaders(token))
            // data[0].stream_key is required: an empty data array or a missing field throws
            // JSONException.
            val streamKey = keyResponse.getJSONArray("data").getJSONObject(0).getString("stream_key")
            if (destinationStore.destinations.value.none { it.id == destination.id }) return
            destinationStore.update(destination.id) { it.copy(streamKey = streamKey) }
            val scopes = validation.getJSONArray("scopes")
            // The stream key is already saved at this point. A token without chat scope only
            // reports a chat error instead of failing the preparation.
            if ((0 until scopes.length()).none { scopes.getString(it) == "user:read:chat" }) {
                chat.reportError(destination, "Reconnect this account to approve chat.")
                return
            }
            val chatToken = token
            val socketUrl = "wss://eventsub.wss.twitch.tv/ws"
            // The key combines token and socket URL. If neither changed and the chat job is still
            // active, the running chat is kept. A refreshed token changes the key and restarts
            // chat.
            val connectionKey = "$chatToken\n$socketUrl"
            if (chat.connectionKeys[destination.id] == connectionKey && chat.jobs[destination.id]?.isActive == true) {
                return
            }
            chat.jobs.remove(destination.id)?.cancel()
            chat.connectionKeys[destination.id] = connectionKey
            chat.jobs[destination.id] = chat.scope.launch { chat.runTwitchChat(destination, socketUrl, chatToken) }
            return
        }
        if (platform in listOf(Platform.YOUTUBE, Platform.INSTAGRAM)) {
            // A LIVE is reserved only when going live. Plain reconnects leave YouTube and
            // Instagram untouched.
            if (goingLive) {
                reserveBroadcast(destination)
            }
            return
        }
        if (platform == Platform.CUSTOM) return
        val response = when (platform) {
            Platform.KICK -> callProvider(destination, "stream.php")
            Platform.TIKTOK -> if (goingLive) {
                // The title is trimmed when sent. Audience type "1" marks mature content and "0"
                // marks everyone.
                if (broadcastTitle.value.isBlank()) {
                    throw IllegalArgumentException("Add a TikTok LIVE title in Settings before going live.")
                }
                val body = JSONObject()
                    .put("title", broadcastTitle.value.trim())
                    .put("category", tiktokCategory.value)
                    .put("audience_type", if (tiktokMature.value) "1" else "0")
                callProvider(destination, "stream.php", body)
            } else {
                callProvider(destination, "info.php")
            }
            Platform.FACEBOOK -> {
                // Facebook has nothing to do unless going live.
                if (!goingLive) return
                if (broadcastTitle.value.isBlank()) {
                    throw IllegalArgumentException("Add a Facebook LIVE title in Settings.")
                }
                val body = JSONObject()
                    .put("title", broadcastTitle.value.trim())
                    .put("description", "")
                callProvider(destination, "stream.php", body)
            }
            else -> return
        }
        // A destination removed while the request ran is not updated.
        if (destinationStore.destinations.value.none { it.id == destination.id }) return
        if (goingLive || platform == Platform.KICK) {
            // Kick's reply must name the same account id, otherwise nothing is saved.
            if (platform == Platform.KICK && response.optString("id") != accountId) {
                throw IllegalArgumentException("The returned destination belongs to a different account.")
            }
            val serverUrl = response.optString("server_url")
            val streamKey = response.optString("stream_key")
            // The server must be an rtmp or rtmps URL with a non-blank key. An https server URL,
            // for example, throws. TikTok's info.php path (not going live) skips this check and
            // the update.
            if (Uri.parse(serverUrl).scheme in listOf("rtmp", "rtmps") && streamKey.isNotBlank()) {
                destinationStore.update(destination.id) { it.copy(serverUrl = serverUrl, streamKey = streamKey) }
            } else {
                throw IllegalArgumentException(platform.label + " did not return a LIVE destination.")
            }
        }
        // A missing session is passed on as "".
        val session = prefs.getStringPref(platform.name + ".session." + accountId)
        startProviderChat(destination, response, session ?: "")
    }

    @Throws(JSONException::class)
    private suspend fun reserveBroadcast(destination: StreamDestination) {
        // Without an account id the user must reconnect. An Instagram destination without a
        // session returns quietly and keeps whatever server and key it already has.
        val accountId = destination.accountId ?: throw IllegalStateException("Reconnect ${destination.name}.")
        val platform = destination.platform
        val session = prefs.getStringPref(platform.name + ".session." + accountId)
        if (platform == Platform.INSTAGRAM && session == null) return
        if (session == null || session.isBlank()) {
            throw IllegalArgumentException("Reconnect ${destination.name}.")
        }
        if (platform == Platform.YOUTUBE && broadcastTitle.value.isBlank()) {
            throw IllegalArgumentException("Add a YouTube LIVE title in Settings.")
        }
        val response = if (platform == Platform.YOUTUBE) {
            val body = JSONObject()
                .put("title", broadcastTitle.value.trim())
                .put("privacy", "public")
                .put("made_for_kids", false)
            postWithSession("https://relay.example/api/youtube/stream.php", body, session)
        } else {
            val body = JSONObject().put("session", session).put("title", broadcastTitle.value)
            postJson("https://relay.example/instagram-live-bridge/live/reserve", body, 90L)
        }
        // YouTube sends the server in stream_url, falling back to server_url. The Instagram bridge
        // sends it in stream_server.
        val serverUrl = if (platform == Platform.YOUTUBE) {
            response.optString("stream_url", response.optString("server_url"))
        } else {
            response.optString("stream_server")
        }
        val streamKey = response.optString("stream_key")
        val broadcastId = response.optString("broadcast_id")
        // All three of an rtmp or rtmps server, a key and a broadcast id are required. Otherwise
        // nothing is stored and the call throws.
        if (Uri.parse(serverUrl).scheme in listOf("rtmp", "rtmps") && streamKey.isNotBlank() && broadcastId.isNotBlank()) {
            if (platform == Platform.YOUTUBE) {
                val watchUrl = response.optString("watch_url").takeIf { it.isNotBlank() }
                if (watchUrl != null) {
                    prefs.putStringPref("YOUTUBE.watch.$accountId", watchUrl)
                }
            }
            // The broadcast id is what startViewerPolling, publishLiveState and endRemoteBroadcast
            // later read for this account.
            prefs.putStringPref(platform.name + ".broadcast." + accountId, broadcastId)
            destinationStore.update(destination.id) { it.copy(serverUrl = serverUrl, streamKey = streamKey) }
            return
        }
        throw IllegalArgumentException(platform.label + " did not return a valid LIVE destination.")
    }

    /** Announces the running destinations to the live directory, or withdraws them when [clear] is set. */
    internal suspend fun publishPresence(clear: Boolean) {
        val channels = JSONArray()
        // Channels are listed only when not clearing, discovery is on and the service is live. In
        // every other case the empty array is posted, which withdraws earlier entries.
        if (!clear && discoveryEnabled.value && BroadcastService.currentState().isLive) {
            val live = destinationStore.destinations.value.filter {
                it.id in BroadcastService.currentState().connectedIds && it.platform != Platform.CUSTOM
            }
            for (destination in live) {
                val accountId = destination.accountId
                // Viewer counts come from the latest polled rows, and a destination without one is
                // announced with 0.
                val viewers = viewerChannels.firstOrNull { it.destinationId == destination.id }?.viewers ?: 0
                val channel = JSONObject()
                    .put("id", destination.platform.label + ":" + (accountId ?: destination.id))
                    .put("platform", destination.platform.label)
                    .put("account_id", accountId ?: destination.id)
                    .put("account_name", destination.name.substringAfter('\u00b7').trim())
                    .put("title", broadcastTitle.value)
                    .put("viewer_count", viewers)
                    .put("watch_url", watchUrl(destination))
                    .put("verified", false)
                channels.put(channel)
            }
        }
        try {
            // The installation id is created on first use and reused afterwards, so the directory
            // can replace this device's earlier entry.
            var installationId = prefs.getStringPref("installation.id")
            if (installationId == null) {
                installationId = UUID.randomUUID().toString()
                prefs.putStringPref("installation.id", installationId)
            }
            val body = JSONObject().put("installation_id", installationId).put("channels", channels)
            postJson("https://relay.example/api/live/presence.php", body, 20L)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Presence is best effort.
        }
    }

    fun startPresence() {
        if (started) return
        started = true
        viewModelScope.launch { publishPresence(false) }
    }

    fun setDiscoveryEnabled(enabled: Boolean) {
        discoveryEnabled.value = enabled
        prefs.putStringPref("live.discovery", enabled.toString())
        // It also posts when discovery is turned off, and publishPresence then sends an empty list
        // that withdraws the device.
        viewModelScope.launch { publishPresence(false) }
    }

    fun setFrameRate(fps: Int) {
        if (isLocked()) return
        // For example, 30 fps on META_GLASSES is not in [15, 24] and is ignored without a message.
        val options = if (captureSource.value == CameraSource.META_GLASSES) listOf(15, 24) else listOf(15, 24, 30)
        if (fps in options) {
            captureFps.value = fps
            saveCaptureSettings()
        }
    }

    /** The live setup card's PiP switch (LiveSetupContent) calls it by this name. */
    fun setPip(enabled: Boolean) = setPipEnabled(enabled)

    fun setPipEnabled(enabled: Boolean) {
        if (isLocked()) return
        pipEnabled.value = enabled
        prefs.putStringPref("capture.pip", enabled.toString())
    }

    fun setQuality(value: String) {
        if (isLocked()) return
        // For example, "1080p" on META_GLASSES is not allowed and is ignored.
        val options = if (captureSource.value == CameraSource.META_GLASSES) listOf("360p", "504p", "720p")
        else listOf("360p", "504p", "720p", "1080p", "3K")
        if (value in options) {
            captureQuality.value = value
            saveCaptureSettings()
        }
    }

    fun setCaptureSource(value: CameraSource) {
        if (isLocked()) return
        // The source changes first, then quality and frame rate are checked against it through
        // getResolutionLabels and getFrameRates. Values that are not allowed reset to 720p and to
        // 24 (META_GLASSES) or 30 fps.
        captureSource.value = value
        var quality = captureQuality.value
        var fps = captureFps.value
        if (quality !in getResolutionLabels(value)) {
            quality = "720p"
        }
        if (fps !in getFrameRates(value)) {
            fps = if (value == CameraSource.META_GLASSES) 24 else 30
        }
        captureQuality.value = quality
        captureFps.value = fps
        saveCaptureSettings()
    }

    fun startSignIn(platform: Platform) {
        // Only Kick, Facebook and YouTube sign in here. Every other platform returns without a
        // message.
        val baseUrl = when (platform) {
            Platform.KICK -> "https://relay.example/api/kick/"
            Platform.FACEBOOK -> "https://relay.example/api/facebook/"
            Platform.YOUTUBE -> "https://relay.example/api/youtube/"
            else -> return
        }
        if (connectJob?.isActive == true) return
        connectJob = viewModelScope.launch { beginSignIn(baseUrl, platform) }
    }

    private fun beginSignIn(baseUrl: String, platform: Platform) {
        // A fresh random state replaces any earlier one, so a redirect from an older sign-in no
        // longer matches in handleRedirect.
        val state = UUID.randomUUID().toString()
        prefs.putStringPref("oauth.state." + platform.name, state)
        val uri = Uri.parse(baseUrl + "login.php").buildUpon()
            .appendQueryParameter("state", state)
            .build()
        // Only a TikTok sign-in opens in a partial-height tab.
        openBrowser(platform == Platform.TIKTOK, uri)
    }

    private fun stopTikTokChats() {
        destinationStore.destinations.value
            .filter { it.platform == Platform.TIKTOK }
            .forEach { chat.disconnect(it.id) }
    }

    fun toggleDestination(id: String) {
        // Ignored while live or in test mode. The whole list is saved with one destination's
        // enabled flag flipped.
        if (BroadcastService.currentState().isLive || testMode.value) return
        val updated = destinationStore.destinations.value.map {
            if (it.id == id) it.copy(enabled = !it.enabled) else it
        }
        destinationStore.save(updated)
    }

    fun watchUrl(destination: StreamDestination): String? {
        // The handle is the name after the middle dot, trimmed, with text up to the first '@'
        // removed, then URL-encoded. For example, "Instagram · @alice" gives "alice". A name without
        // '@' is used whole.
        val handle = Uri.encode(destination.name.substringAfter('\u00b7').trim().substringAfter('@'))
        return when (destination.platform) {
            Platform.TWITCH -> "https://www.twitch.tv/$handle"
            Platform.KICK -> "https://kick.com/$handle"
            Platform.TIKTOK -> "https://www.tiktok.com/@$handle/live"
            Platform.INSTAGRAM -> "https://www.instagram.com/$handle/live/"
            // YouTube uses the watch URL saved by reserveBroadcast, and null without one. Facebook
            // and Custom get null.
            Platform.YOUTUBE -> prefs.getStringPref("YOUTUBE.watch." + destination.accountId)
            else -> null
        }
    }

    override fun onCleared() {
        // The billing connection is ended, any TikTok connect session is closed, each chat is
        // disconnected, and the chat client's OkHttp executor is shut down and its pool evicted so
        // no sockets outlive the view model.
        purchaseHandler.client.endConnection()
        eventSocket?.close()
        chat.jobs.keys.toList().forEach { chat.disconnect(it) }
        chat.httpClient.dispatcher.executorService.shutdown()
        chat.httpClient.connectionPool.evictAll()
    }

    // Studio settings and the AI assistant, as SettingsScreens calls them. The settings are kept
    // in the secure preferences beside the capture settings; the orientation, like the other
    // capture settings, cannot change while live.
    fun setTitle(value: String) {
        // Unlike the capture setters, the title has no lock check, so it can change while live.
        // Later polls and presence posts use the new value.
        broadcastTitle.value = value
        prefs.putStringPref("broadcast.title", value)
    }

    fun setStreamOrientation(value: Orientation) {
        if (isLocked()) return
        captureOrientation.value = value
        saveCaptureSettings()
    }

    private val overlaysEnabled = MutableStateFlow(prefs.getStringPref("studio.overlays") == "true")
    val markupHotwords: StateFlow<Boolean> = overlaysEnabled.asStateFlow()

    fun setMarkupHotwords(enabled: Boolean) {
        overlaysEnabled.value = enabled
        prefs.putStringPref("studio.overlays", enabled.toString())
    }

    private val hotwords = MutableStateFlow(prefs.getStringPref("studio.hotwords") ?: "")
    val hotwordsText: StateFlow<String> = hotwords.asStateFlow()

    fun setHotwordsText(text: String) {
        hotwords.value = text
        prefs.putStringPref("studio.hotwords", text)
    }

    /** Commentary voices as (id, label) pairs, stored as a JSON array of {id, label}. */
    private val voiceList = MutableStateFlow(
        runCatching {
            // A missing value parses as an empty array. Malformed JSON or an entry without id or
            // label gives an empty list.
            val array = JSONArray(prefs.getStringPref("studio.voices") ?: "[]")
            (0 until array.length()).map { array.getJSONObject(it).let { v -> v.getString("id") to v.getString("label") } }
        }.getOrDefault(emptyList())
    )
    val voices: StateFlow<List<Pair<String, String>>> = voiceList.asStateFlow()
    private val selectedVoice = MutableStateFlow(prefs.getStringPref("studio.voice"))
    val voice: StateFlow<String?> = selectedVoice.asStateFlow()

    fun addVoice(label: String) {
        // A label that is empty after trimming is ignored. Each voice gets a random id, and the
        // whole list is rewritten to prefs.
        val name = label.trim()
        if (name.isEmpty()) return
        voiceList.value = voiceList.value + (UUID.randomUUID().toString() to name)
        val array = JSONArray()
        voiceList.value.forEach { (id, text) -> array.put(JSONObject().put("id", id).put("label", text)) }
        prefs.putStringPref("studio.voices", array.toString())
    }

    fun selectVoice(id: String) {
        selectedVoice.value = id
        prefs.putStringPref("studio.voice", id)
    }

    /** Markups shorter than this many seconds are not committed. */
    private val minMarkSeconds = MutableStateFlow(prefs.getStringPref("studio.min_mark")?.toDoubleOrNull() ?: 0.0)
    val minMark: StateFlow<Double> = minMarkSeconds.asStateFlow()

    fun setMinMark(seconds: Double) {
        minMarkSeconds.value = seconds
        prefs.putStringPref("studio.min_mark", seconds.toString())
    }

    /**
     * The user's message joins the AI chat (the newest 100 are kept) and AiChatReplyJob adds the
     * answer. Blank text, text over 8000 characters or a reply in progress sends nothing.
     */
    fun sendAiMessage(text: String) {
        val prompt = text.trim()
        if (prompt.isBlank() || prompt.length > 8000 || sessionBusy.value) return
        // takeLast(100) keeps the newest 100, so with 100 stored a new message drops the oldest.
        queuedChannels.value = (queuedChannels.value + AiMessage(UUID.randomUUID().toString(), "user", prompt)).takeLast(100)
        viewModelScope.launch { AiChatReplyJob(this@LiveViewModel, prompt).reply() }
    }

    internal fun startProviderChat(destination: StreamDestination, response: JSONObject, session: String) {
        val platform = destination.platform
        if (platform == Platform.TIKTOK && response.has("chat_url")) {
            val candidate: String? = response.optString("chat_url")
            // Only an https page on a known chat host is shown.
            val chatPage = candidate?.let { url ->
                runCatching {
                    if (url.isBlank()) return@runCatching null
                    val parsed = URI(url)
                    val host = parsed.host?.lowercase(Locale.ROOT) ?: return@runCatching null
                    if (parsed.scheme == "https" && parsed.userInfo == null && parsed.port in listOf(-1, 443) &&
                        listOf("tiktok.com", "streamlabs.com").any { host == it || host.endsWith(".$it") }
                    ) url else null
                }.getOrNull()
            }
            chatUrl.value = chatPage
            if (chatUrl.value == null) {
                chat.reportError(destination, "The provider has not supplied a chat page for this LIVE.")
            }
        }
        // A chat socket runs for Kick always and for TikTok only when the reply carries a stream
        // key. Every other platform stops here.
        if (platform != Platform.KICK) {
            if (platform != Platform.TIKTOK) return
            if (response.optString("stream_key").isBlank()) return
        }
        val url = providerBaseUrl(platform) + "chat.php"
        // As with Twitch, an unchanged session and URL with an active job keeps the running chat.
        // Otherwise the old job is cancelled and a new one is launched.
        val connectionKey = "$session\n$url"
        if (chat.connectionKeys[destination.id] == connectionKey && chat.jobs[destination.id]?.isActive == true) {
            return
        }
        chat.jobs.remove(destination.id)?.cancel()
        chat.connectionKeys[destination.id] = connectionKey
        chat.jobs[destination.id] = chat.scope.launch { chat.runProviderChat(destination, url, session) }
    }

    private suspend fun callProvider(
        destination: StreamDestination,
        path: String,
        body: JSONObject = JSONObject(),
    ): JSONObject {
        // The session comes from "<PLATFORM>.session.<accountId>". providerBaseUrl throws for
        // platforms without a relay base URL. Each call uses a 20-second timeout and an empty JSON
        // body by default.
        val session = prefs.getStringPref(destination.platform.name + ".session." + destination.accountId)
            ?: throw IllegalStateException("Reconnect ${destination.name} to renew account authorization.")
        val platform = destination.platform
        return withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(providerBaseUrl(platform) + path)
                .header("Authorization", "Bearer $session")
                .post(body.toString().toRequestBody(jsonMediaType))
                .build()
            executeJson(request, 20L)
        }
    }

    private fun canAddDestination(): Boolean {
        // For example, without Full Access and with 3 destinations connected, the count is at the
        // limit, so this returns false and posts the message.
        if (!fullAccess.value && connectedDestinations.value.size >= 3) {
            statusMessage.value = "All three free destination slots are connected. Remove one or unlock Full Access."
            return false
        }
        return true
    }

    fun isLocked(): Boolean = BroadcastService.currentState().isLive || testMode.value

    fun connectAccount(platform: Platform, forceSignIn: Boolean) {
        if (sessionBusy.value) return
        if (BroadcastService.currentState().isLive || testMode.value) return
        // Instagram is not signed in from here, and the user is sent to the accounts screen
        // instead.
        if (platform == Platform.INSTAGRAM) {
            statusMessage.value = "Use Accounts \u2192 Instagram to prepare your Live Producer URL and key."
            return
        }
        val existing = destinationStore.destinations.value.firstOrNull {
            it.platform == platform && it.accountId != null
        }
        // An existing account with a stored session is re-prepared without going live, unless a
        // fresh sign-in is forced.
        if (!forceSignIn && existing != null &&
            prefs.getStringPref(platform.name + ".session." + existing.accountId) != null
        ) {
            viewModelScope.launch {
                try {
                    prepareDestination(existing, false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    statusMessage.value = e.message ?: (platform.label + " sign-in could not be completed. Try again.")
                }
            }
            return
        }
        // Only a new account needs a free slot. Re-signing an existing one does not.
        if (existing == null && !canAddDestination()) return
        if (platform == Platform.TIKTOK) {
            startTikTokSignIn()
            return
        }
        startSignIn(platform)
    }

    fun startTikTokSignIn() {
        if (connectJob?.isActive == true) return
        // Opens the relay's TikTok login.php in a partial-height tab, through beginSignIn.
        connectJob = viewModelScope.launch { beginSignIn(providerBaseUrl(Platform.TIKTOK), Platform.TIKTOK) }
    }

    fun connectTwitch(reconnectId: String?) {
        if (sessionBusy.value) return
        if (BroadcastService.currentState().isLive || testMode.value) return
        // A reconnect (non-null id) skips the slot check, and a new Twitch account needs a free
        // slot.
        if (connectJob?.isActive != true && (reconnectId != null || canAddDestination())) {
            connectJob = viewModelScope.launch { signInWithTwitch(reconnectId) }
        }
    }

    private fun beginTwitchSignIn(reconnectId: String?) {
        val state = UUID.randomUUID().toString()
        prefs.putStringPref("oauth.state.TWITCH", state)
        val uri = Uri.parse("https://id.twitch.tv/oauth2/authorize").buildUpon()
            .appendQueryParameter("client_id", "YOUR_TWITCH_CLIENT_ID")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", "channel:read:stream_key user:read:chat")
            .appendQueryParameter("state", state)
            .appendQueryParameter("force_verify", (reconnectId != null).toString())
            .build()
        openBrowser(false, uri)
    }

    // Accounts and sign-in: the members the account flows and the account screens call,
    // each handing on to the flow or member that does the work.

    /** Held by the sign-in, restore and destination flows, so their saves and reconnects don't interleave. */
    val scheduler = Mutex()

    // Restores the connected accounts now and about every hour (after the members it uses are set).
    init {
        viewModelScope.launch { AccountRestoreLoop.run(this@LiveViewModel) }
    }

    /** The Instagram verification code the bridge login passes on while it polls. */
    val pendingVerificationCode = MutableStateFlow("")

    /** The names app.chat.preview.ActionDispatcher's Instagram sign-in (kind 3) and live toggle (6) read. */
    val isSigningIn: StateFlow<Boolean> get() = sessionBusyFlow
    val accountStore: AccountRepository get() = accountRepository
    val errorMessage: MutableStateFlow<String> get() = statusMessage
    fun appContext(): android.content.Context = getApplication()

    /** True while Full Access lets a new destination take a slot past the three free ones. */
    val newDestinationEnabled: StateFlow<Boolean> get() = fullAccessFlow

    val isLive: Boolean get() = BroadcastService.currentState().isLive

    /** The Live tab's connect buttons; renewing a connected account (its menu) restores it, signing in again on 401/403. */
    fun connectPlatform(platform: Platform, forceSignIn: Boolean) {
        // With forceSignIn and an existing account, RestoreConnection renews it. Every other case
        // goes to connectAccount.
        val existing = destinationStore.destinations.value.firstOrNull { it.platform == platform && it.accountId != null }
        if (forceSignIn && existing != null) viewModelScope.launch { RestoreConnection.restoreConnection(this@LiveViewModel, existing, platform) }
        else connectAccount(platform, forceSignIn)
    }

    /** Twitch: the device-code sign-in, or its renewal for [reconnectId]. */
    fun connectChat(reconnectId: String?) = connectTwitch(reconnectId)

    /**
     * YouTube signs in through the relay like the others, but returns a code that handleRedirect
     * redeems with this PKCE verifier within 15 minutes of the start.
     */
    fun autoConnectYoutube() {
        // The verifier is 64 random bytes written as 128 lowercase hex characters. It and the
        // start time are stored for handleRedirect to check within 15 minutes.
        val verifier = ByteArray(64).also { java.security.SecureRandom().nextBytes(it) }
            .joinToString("") { "%02x".format(it) }
        prefs.putStringPref("oauth.verifier.YOUTUBE", verifier)
        prefs.putStringPref("oauth.started.YOUTUBE", System.currentTimeMillis().toString())
        connectAccount(Platform.YOUTUBE, false)
    }

    /** Renews an account's authorization through the relay's start.php (AccountSignInFlow). */
    fun startPlatformLogin(platform: Platform) {
        if (connectJob?.isActive == true) return
        // providerBaseUrl runs before the launch, so Twitch, Instagram or Custom throw here on the
        // caller.
        connectJob = viewModelScope.launch(block = AccountSignInFlow(providerBaseUrl(platform), this, platform))
    }

    fun canAddAccount(): Boolean = canAddDestination()

    suspend fun signInToInstagram(username: String, password: String, verificationCode: String) =
        InstagramLoginFlow(this, username, password, verificationCode).run()

    /** Re-prepares a connected account: its stream key, token and chat. */
    suspend fun connectDestination(destination: StreamDestination, chooseChannel: Boolean) =
        prepareDestination(destination, chooseChannel)

    suspend fun connectFacebook(destinationId: String, target: FacebookTarget, onDone: (String?) -> Unit) =
        SaveFacebookDestination(destinationId, target, onDone)

    fun openCustomTab(copyLink: Boolean = false, url: Uri) = openBrowser(copyLink, url)

    suspend fun postAuthorized(destination: StreamDestination, path: String, body: JSONObject = JSONObject()): JSONObject =
        callProvider(destination, path, body)

    suspend fun postYoutubeJson(url: String, body: JSONObject, session: String): JSONObject =
        postWithSession(url, body, session)

    suspend fun sendRequest(request: Request, timeoutSeconds: Long): String =
        withContext(Dispatchers.IO) { executeJson(request, timeoutSeconds).toString() }

    /** A form POST (Twitch's OAuth endpoints), on the caller's thread. */
    fun postOAuthRequest(url: String, params: Map<String, String>): JSONObject {
        // The request blocks the calling thread, so callers must run it off the main thread.
        val form = FormBody.Builder().apply { params.forEach { (name, value) -> add(name, value) } }.build()
        return executeJson(Request.Builder().url(url).post(form).build(), 20L)
    }

    /**
     * TikTok's own connect flow (RestoreConnection renews a TikTok account through it, from its menu's Renew authorization):
     * Streamlabs' login in the partial-height Custom Tab, its code caught on a 127.0.0.1 port
     * (OAuthCallbackWaiter), then exchanged with the PKCE verifier (completeStreamlabsSignIn).
     */
    fun startTiktokConnect() {
        if (connectJob?.isActive == true) return
        connectJob = viewModelScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val session = withContext(Dispatchers.IO, ProbeCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> OAuthSession)
                // Any earlier session is closed before the new one is stored.
                eventSocket?.close()
                eventSocket = session
                openBrowser(true, session.loginUri)
                // The wait for the callback code blocks, so it runs on the IO dispatcher.
                val code = withContext(Dispatchers.IO) { OAuthCallbackWaiter(session).awaitCode() }
                completeStreamlabsSignIn(code, session.verifier)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                statusMessage.value = e.message ?: "TikTok sign-in could not be completed. Try again."
            } finally {
                // The session is closed and cleared on success, failure and cancellation alike.
                eventSocket?.close()
                eventSocket = null
            }
        }
    }

    /** A broadcast the app has ended while the service still sends (DestinationAction kind 2). */
    val isStopping: Boolean get() = broadcastEnded && isLive

    // Going live, live status, discovery and chat: the members the go-live and
    // end-live jobs and the screens call, each handing on to the member or job that does the work.

    /** Held while going live checks, prepares and starts the broadcast (GoLiveSuspendLambda). */
    val goLiveMutex = Mutex()

    /** Set once live: whether platform LIVEs were prepared, and whether Instagram Live Producer must confirm. */
    var hasPlatformTargets = false
    var awaitingProducerConfirmation = false

    /** The broadcast session the live screens show while live. */
    val liveSession = MutableStateFlow<BroadcastState?>(null)

    /** True while startDiscovery's refresh of the live creators runs. */
    var isRefreshing = false

    /**
     * Prepares every enabled destination, starts the broadcast with them and waits for it to go
     * live. Without Full Access and with all free slots taken, only a YouTube destination lets it
     * go on (as prepareLive).
     */
    suspend fun goLiveInternal() {
        sessionBusy.value = true
        // The early return clears sessionBusy itself. Past it, GoLiveSuspendLambda runs inside
        // coroutineScope, so this function returns only after it and any children it launches have
        // finished.
        if (!canAddDestination() && destinationStore.destinations.value.none { it.platform == Platform.YOUTUBE }) {
            sessionBusy.value = false
            return
        }
        coroutineScope { GoLiveSuspendLambda(this@LiveViewModel)(this) }
    }

    /** Once the broadcast is live: viewers, presence, and the providers' LIVE confirmation. */
    fun publishLiveState() {
        broadcasting = true
        broadcastEnded = false
        // The live screens get the service's state at this moment, and stopBroadcast clears it.
        liveSession.value = BroadcastService.currentState()
        startViewerPolling()
        startPresence()
        val session = BroadcastService.currentState().sessionId
        for (destination in destinationStore.destinations.value.filter { it.enabled && it.platform in listOf(Platform.YOUTUBE, Platform.INSTAGRAM) }) {
            val token = prefs.getStringPref(destination.platform.name + ".session." + destination.accountId) ?: continue
            val broadcastId = prefs.getStringPref(destination.platform.name + ".broadcast." + destination.accountId) ?: continue
            // The "confirm:" prefix keeps these jobs apart from the viewer jobs keyed by plain id.
            // stopBroadcast cancels both.
            broadcastJobs["confirm:" + destination.id] = viewModelScope.launch(block = LiveStartWatcher(session, destination, this, token, broadcastId))
        }
    }

    /** Ends a LIVE reserved for going live that then failed. */
    suspend fun releaseDestination(destination: StreamDestination) = endRemoteBroadcast(destination)

    // The names the compiled continuations (ResolveContinuation, StopContinuation, PollContinuation)
    // and ReloadStateJob call: reserving a LIVE, the directory's channels, presence (active: announce).
    suspend fun reserveStream(destination: StreamDestination) = reserveBroadcast(destination)
    suspend fun fetchLiveChannels() = loadDirectory()
    /**
     * The flag is inverted, because publishPresence takes clear.
     */
    suspend fun sendPresence(active: Boolean) = publishPresence(!active)

    fun resetBroadcast() {
        broadcasting = false
        liveSession.value = null
    }

    /**
     * Ends the LIVE on each platform (StreamEndChecker). The End live button calls this before
     * onBroadcastStopped, whose stopBroadcast then does not end them a second time.
     */
    suspend fun endLiveSession() {
        // broadcasting is cleared before StreamEndChecker runs, which is what makes
        // stopBroadcast's guard skip a second remote end.
        broadcasting = false
        StreamEndChecker(this).run()
    }

    fun onBroadcastStopped() = stopBroadcast()

    fun isStreaming(): Boolean = BroadcastService.currentState().isLive

    fun isBusy(): Boolean = sessionBusy.value

    fun setCameraSource(value: CameraSource) = setCaptureSource(value)

    fun setCaptureFps(fps: Int) = setFrameRate(fps)

    fun setStreamQuality(value: String) = setQuality(value)

    fun updateConfig(config: CaptureSettings) {
        // Only quality and frame rate are applied, each with its usual checks against the current
        // source. The config's source and orientation are not used.
        setQuality(config.quality)
        setFrameRate(config.fps)
    }

    /**
     * The lambda reads the flows each time it is called, so LiveConfig always gets the current
     * capture settings rather than those at construction.
     */
    init { app.live.ui.LiveConfig.source = { CaptureSettings(captureSource.value, captureQuality.value, captureFps.value, captureOrientation.value) } }

    /** The orientation was set on [captureOrientationFlow]; it is saved with the other capture settings. */
    fun onOrientationChanged() = saveCaptureSettings()

    /** The Face Cam (selfie picture-in-picture) switch. */
    fun setToggled(enabled: Boolean) = setPipEnabled(enabled)

    fun setTestMode(enabled: Boolean) {
        // Test mode has no lock check of its own. While set, it makes isLocked true.
        testMode.value = enabled
    }

    /** Searches TikTok LIVE categories into [pinnedChannelsFlow]. */
    fun search(query: String) {
        viewModelScope.launch { TikTokCategoryLoader(this@LiveViewModel, query).load() }
    }

    /** Chooses the TikTok LIVE category [id] (one of the search's results) and keeps it. */
    fun applySelection(id: String) {
        tiktokCategory.value = id
        // The stored id is sent as the category when a TikTok LIVE is created.
        prefs.putStringPref("tiktok.category", id)
    }

    /** Refreshes the live creators: the directory, then the connected channels' live status. */
    fun startDiscovery() {
        // A call while isRefreshing is true does nothing.
        if (isRefreshing) return
        isRefreshing = true
        viewModelScope.launch {
            loadDirectory()
            refreshLiveStatus()
        }
    }

    suspend fun requestChatReply(text: String) = AiChatReplyJob(this, text).reply()

    /** The chat sheet's "Open TikTok chat": the LIVE's chat page (R8 merged its body into ReferenceInvoker kind 14). */
    fun openTikTokChat() {
        val created = chatUrl.value
        // With a chat page from startProviderChat, it opens in a partial-height tab. Otherwise
        // only a status message is shown.
        if (created == null) statusMessage.value = "TikTok chat becomes available after creating a LIVE." else openCustomTab(true, Uri.parse(created))
    }

    // Creator rewards and the Full Access purchase, as the rewards card, the Unlock
    // action and RewardLoop call them. The rewards are kept in their own preferences.
    val billingStore = BillingStore(application)
    val rewardStats: StateFlow<LiveStats> get() = billingStore.statsFlow
    val billingManager: BillingHandler get() = purchaseHandler

    init {
        viewModelScope.launch { RewardLoop.run(this@LiveViewModel) }
        // The stored destinations rebuild the merged channel list on each change, and each newly
        // linked channel earns 250 XP (AccountsSyncCollector kind 0), once billingStore is set.
        viewModelScope.launch(block = AccountsCollectJob(this@LiveViewModel))
    }

    /** Today's claim adds 25 XP; a second claim on the same day adds nothing (ReferenceInvoker kind 12). */
    fun collectDailyReward() {
        ReferenceInvoker(0, this, LiveViewModel::class.java, "collectDailyReward", "collectDailyReward()V", 0, 12).invoke()
    }

    /** 5,000 XP become one promo credit; with fewer nothing changes (ReferenceInvoker kind 13). */
    fun redeemPromotion() {
        ReferenceInvoker(0, this, LiveViewModel::class.java, "redeemPromotion", "redeemPromotion()V", 0, 13).invoke()
    }

    companion object {
        fun getApiBaseUrl(platform: Platform): String = providerBaseUrl(platform)

        fun twitchHeaders(token: String): Map<String, String> = mapOf(
            "Authorization" to "Bearer $token",
            "Client-Id" to "YOUR_TWITCH_CLIENT_ID",
        )

        /**
         * Only the four relay-backed platforms have a base URL. Every other platform throws, and
         * the exception's message names its label.
         */
        fun providerBaseUrl(platform: Platform): String = when (platform) {
            Platform.KICK -> "https://relay.example/api/kick/"
            Platform.TIKTOK -> "https://relay.example/api/tiktok/"
            Platform.FACEBOOK -> "https://relay.example/api/facebook/"
            Platform.YOUTUBE -> "https://relay.example/api/youtube/"
            else -> throw IllegalStateException("Automatic login is not available for ${platform.label}.")
        }

        /** Accepts only a token of this app, for [accountId], that may read the stream key. */
        fun requireStreamKeyScope(validation: JSONObject, accountId: String) {
            // A reply without a scopes array throws JSONException before any check. Client id,
            // user id and the stream-key scope must all match, otherwise the user is asked to
            // reconnect.
            val scopes = validation.getJSONArray("scopes")
            if (validation.optString("client_id") == "YOUR_TWITCH_CLIENT_ID" &&
                validation.optString("user_id") == accountId &&
                (0 until scopes.length()).any { scopes.getString(it) == "channel:read:stream_key" }
            ) {
                return
            }
            throw IllegalArgumentException("Reconnect Twitch and approve broadcasting permission.")
        }
    }

    /** The TikTok LIVE's mature-audience flag (SettingsCardContent's switch), kept in the settings. */
    fun setMature(enabled: Boolean) {
        tiktokMature.value = enabled
        // prepareDestination sends this flag as audience type "1" when set and "0" otherwise.
        prefs.putStringPref("tiktok.mature", enabled.toString())
    }

    // MultiActionTask kind 28 sets the orientation and saves it under these names.
    val orientationState: MutableStateFlow<Orientation> get() = captureOrientation
    fun saveSettings() = saveCaptureSettings()
}
