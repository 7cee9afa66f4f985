/*
 * Runs a foreground service that streams one capture source to several RTMP destinations at once.
 * A START intent filters the destinations and builds either a Camera2 gate or a glasses frame
 * source. It then prepares a StreamSession, opens one connection per destination and launches a
 * bitrate adaptation coroutine, all while synchronized on the service. STOP and onDestroy tear
 * this down through stopBroadcast, which takes the same monitor. Status is published through the
 * companion's AtomicReference state, so callers can read it without a service instance.
 */
package com.valronor.app.broadcast

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.opengl.Matrix
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import app.audio.AudioConfig
import app.broadcast.control.BitrateAdaptationJob
import app.broadcast.control.BroadcastState
import app.broadcast.control.GlassesSource
import app.broadcast.control.LocalBinder
import app.broadcast.control.SelfiePipController
import app.broadcast.control.StreamConnection
import app.broadcast.control2.parseDestinations as fromJsonArray
import app.buffer.BufferPool
import app.camera.Camera2ApiManager
import app.camera.EncoderGate
import chat.StreamDestination
import chat.CameraSource
import chat.Orientation
import app.chat.preview.LiveCallback
import app.notification.NotificationAction
import app.notification.NotificationBuilder
import app.render.RenderOp
import app.secure.SecurePreferences
import app.stream.StreamSession
import app.transform.TransformMatrix
import app.vision.text.SecureKeyProvider
import com.google.android.gms.internal.mlkit_vision_internal_vkp.N1_2
import com.valronor.app.MainActivity
import com.valronor.app.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BroadcastService : Service() {
    /**
     * Returned unchanged from onBind for every bind.
     */
    val binder = LocalBinder()
    /**
     * The SupervisorJob keeps a failed child coroutine from cancelling its siblings; the whole
     * scope is cancelled only in onDestroy.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    var session: StreamSession? = null
    var pipController: SelfiePipController? = null
    @Volatile @JvmField var glassesSource: GlassesSource? = null
    @Volatile var live = false
    var job: Job? = null
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Incremented on every start and every stop, so each broadcast gets a distinct value.
     */
    @Volatile var generation = 0L
    var targets: List<StreamDestination> = emptyList()
    /**
     * Both bitrate fields are set to the requested bitrate once a start succeeds, before the
     * adaptation job is launched.
     */
    var bitrate = 4_500_000
    var maxBitrate = 4_500_000
    /**
     * Keyed by connection index, the same index used for targets and the session's connections;
     * cleared at each start.
     */
    val targetStatus = ConcurrentHashMap<Int, String>()
    /**
     * Defaults to microphone only and is recomputed on each START before the notification is
     * shown.
     */
    var foregroundTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
    /**
     * Insertion-ordered set of connection indices, emptied both at start and in stopBroadcast.
     */
    @JvmField val connectedTargets = linkedSetOf<Int>()
    // Frames waiting in each connection's send cache (connection index to count), read by BitrateAdaptationJob.
    val pendingFrames = ConcurrentHashMap<Int, Long>()

    /**
     * Shares the service monitor with the START block; it is also called from that block's catch,
     * which works because JVM monitors are reentrant.
     */
    @Synchronized
    fun stopBroadcast() {
        // Clearing live first lets any reader of the volatile flag see the stop before the heavier
        // teardown below.
        live = false
        generation++
        val pip = pipController
        // The PiP camera is closed and its references are dropped before the main session is
        // released.
        if (pip != null) {
            pip.stopped = true
            runCatching { pip.camera?.closeCamera() }
            pip.camera = null
            pip.pipLayer = null
        }
        pipController = null
        val active = session
        // Every target index is stopped individually before release, and each call is wrapped so
        // one failing stop does not skip the rest or the release.
        if (active != null) targets.indices.forEach { runCatching { active.stopStream(it) } }
        if (active != null) runCatching { active.release() }
        job?.cancel()
        job = null
        // The lock is released only if still held, because its timed acquire may already have
        // expired.
        if (wakeLock?.isHeld == true) wakeLock?.release()
        wakeLock = null
        connectedTargets.clear()
        session = null
        glassesSource = null
        targets = emptyList()
        // Resets the shared state to a fresh "Ready" snapshot and removes the ongoing
        // notification.
        state.set(BroadcastState(status = "Ready"))
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // Publishes this service through the companion so static callers can reach it; onDestroy
        // clears it only if it still points here.
        instance = this
        val channel = NotificationChannel("valronor_live", "Live broadcast", NotificationManager.IMPORTANCE_LOW)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) when (intent.action) {
            "valronor.broadcast.START" -> {
                // Only destinations that are community destinations and RTMP-ready are kept; the
                // rest are dropped without notice.
                val destinations = fromJsonArray(intent.getStringExtra("targets")).filter { it.community && it.isRtmpReady }
                // A missing or unrecognised name falls back to the back camera instead of failing
                // the start.
                val source = runCatching { CameraSource.valueOf(intent.getStringExtra("source") ?: CameraSource.BACK_CAMERA.name) }.getOrDefault(CameraSource.BACK_CAMERA)
                val orientation = runCatching { Orientation.valueOf(intent.getStringExtra("orientation") ?: Orientation.PORTRAIT.name) }.getOrDefault(Orientation.PORTRAIT)
                val width = intent.getIntExtra("width", 1280)
                val height = intent.getIntExtra("height", 720)
                val fps = intent.getIntExtra("fps", 30)
                val requestedBitrate = intent.getIntExtra("bitrate", 4_500_000)

                // Guarded so a second Start can't begin while a broadcast is live.
                synchronized(this) {
                    // A second START while live returns at once, leaving the running broadcast and
                    // its notification untouched.
                    if (live) return START_NOT_STICKY
                    val keyProvider = SecureKeyProvider(applicationContext)
                    keyProvider.ensureKey()
                    val asyncStorage = SecurePreferences.open(applicationContext, "valronor_secure", keyProvider.keyAlias())
                    // PiP is read from secure preferences and needs the exact string "true"; it is
                    // never enabled for the front camera.
                    val pipEnabled = asyncStorage.getString("capture.pip", null) == "true" && source != CameraSource.FRONT_CAMERA

                    // Glasses use connected-device plus microphone types, while other sources use
                    // camera plus microphone; the camera type is OR-ed in whenever PiP is on.
                    foregroundTypes = when {
                        source == CameraSource.META_GLASSES -> ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        else -> ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    } or if (pipEnabled) ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA else 0
                    // Posted before the empty check, so even an empty start shows the notification
                    // briefly. For example, 1 destination reads "Preparing 1 destination…" and 3
                    // read "Preparing 3 destinations…".
                    showLiveNotification("Preparing ${destinations.size} destination${if (destinations.size == 1) "" else "s"}…")
                    // stopSelf runs before the return value is handed back.
                    if (destinations.isEmpty()) return START_NOT_STICKY.also { stopSelf() }

                    generation++
                    val boundGeneration = generation
                    val isLandscape = orientation == Orientation.LANDSCAPE
                    // Orientation decides which side is longer. Width 1280 and height 720 encode
                    // as 1280x720 in landscape and as 720x1280 in portrait, whatever order the
                    // caller passed them in.
                    val encodeWidth = if (isLandscape) maxOf(width, height) else minOf(width, height)
                    val encodeHeight = if (isLandscape) minOf(width, height) else maxOf(width, height)
                    val streamConnections = destinations.mapIndexed { index, destination ->
                        StreamConnection(this, boundGeneration, destination, index)
                    }.toTypedArray()
                    try {
                        val gate: EncoderGate = when (source) {
                            CameraSource.META_GLASSES -> {
                                // The dimensions and the buffer pool snapshot are read together
                                // under captureLock so they match the same capture configuration.
                                synchronized(captureLock) {
                                    val frameWidth = captureWidth
                                    val frameHeight = captureHeight
                                    val glasses = GlassesSource(bufferPool.snapshot(), frameWidth, frameHeight)
                                    glassesSource = glasses
                                    glasses
                                }
                            }
                            else -> Camera2ApiManager(applicationContext).apply { if (source == CameraSource.FRONT_CAMERA) switchCamera() }
                        }
                        val activeSession = StreamSession(applicationContext, streamConnections, gate, AudioConfig())
                        session = activeSession
                        activeSession.videoEncoder().priority = 3
                        activeSession.audioEncoder().priority = 3
                        activeSession.streamWriter().priority = 1
                        if (source == CameraSource.META_GLASSES) {
                            val limiter = activeSession.glInterface.fpsLimiter
                            limiter.enabled = true
                            // A non-positive fps turns the limiter off again after it was enabled.
                            if (fps <= 0) limiter.enabled = false
                            limiter.fps = fps
                        }
                        // A failed require throws, and the catch below tears everything down and
                        // posts the error status.
                        require(activeSession.prepareVideo(encodeWidth, encodeHeight, requestedBitrate, fps)) { "Video encoder is unavailable" }
                        if (source == CameraSource.META_GLASSES) {
                            // Scale the glasses frame so it fills the encoder's aspect ratio, centered.
                            val sourceWidth = captureWidth
                            val sourceHeight = captureHeight
                            require(minOf(sourceWidth, sourceHeight, encodeWidth, encodeHeight) > 0)
                            val sourceAspect = sourceWidth.toFloat() / sourceHeight
                            val targetAspect = encodeWidth.toFloat() / encodeHeight
                            val widthPercent = if (sourceAspect > targetAspect) targetAspect / sourceAspect * 100.0f else 100.0f
                            val heightPercent = if (sourceAspect < targetAspect) sourceAspect / targetAspect * 100.0f else 100.0f
                            val offsetX = (100.0f - widthPercent) / 2f
                            val offsetY = (100.0f - heightPercent) / 2f
                            val transform = TransformMatrix()
                            val modelMatrix = transform.modelMatrix
                            val scaleX = 1.0f / (widthPercent / 100.0f)
                            val scaleY = 1.0f / (heightPercent / 100.0f)
                            val maxTranslateX = 1.0f - 1.0f / scaleX
                            val maxTranslateY = -(1.0f - 1.0f / scaleY)
                            val translateX = maxTranslateX - offsetX * (if (widthPercent == 100.0f) 0.0f else maxTranslateX / (50.0f - widthPercent / 2.0f))
                            val translateY = (if (heightPercent == 100.0f) 0.0f else -maxTranslateY / (50.0f - heightPercent / 2.0f)) * offsetY + maxTranslateY
                            Matrix.setIdentityM(modelMatrix, 0)
                            Matrix.setIdentityM(transform.mvpMatrix, 0)
                            Matrix.scaleM(modelMatrix, 0, scaleX, scaleY, 0.0f)
                            Matrix.translateM(modelMatrix, 0, translateX, translateY, 0.0f)
                            val mvpMatrix = transform.mvpMatrix
                            // multiplyMM gets a copy of mvpMatrix because Android's
                            // Matrix.multiplyMM leaves the result undefined when the output array
                            // overlaps an input.
                            Matrix.multiplyMM(mvpMatrix, 0, transform.modelMatrix, 0, mvpMatrix.copyOf(), 0)
                            activeSession.glInterface.filterQueue.add(RenderOp(1, transform))
                        }
                        require(activeSession.prepareAudio()) { "Microphone encoder is unavailable" }
                        // live becomes true only after both encoders prepared, so a failure above
                        // never leaves the service marked live.
                        this.targets = destinations; live = true; connectedTargets.clear(); targetStatus.clear()
                        state.set(BroadcastState(isLive = true, total = destinations.size, status = "Connecting…", startedAtMs = SystemClock.elapsedRealtime(), targetIds = destinations.map { it.id }.toSet()))
                        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                        // With reference counting off, one release frees the lock; the ten-minute
                        // timeout also lets it lapse by itself.
                        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Valronor::Broadcast").apply { setReferenceCounted(false); acquire(10 * 60 * 1000L) }
                        bitrate = requestedBitrate; maxBitrate = requestedBitrate
                        // Retry without limit and size each send cache to the frame rate.
                        destinations.forEachIndexed { index, destination ->
                            val client = activeSession.connection(index).client
                            client.retryLimit = Int.MAX_VALUE
                            client.retriesLeft = Int.MAX_VALUE
                            activeSession.connection(index).client.reconnectEnabled = true
                            activeSession.connection(index).client.sender.verbose = false
                            val connection = activeSession.connection(index)
                            // At 30 fps the cache becomes 160 entries. If more frames are already
                            // queued than that, the throw is caught below and the start is
                            // aborted.
                            val cacheSize = fps * 2 + 100
                            val cache = connection.client.sender.cache
                            if (cacheSize < cache.queue.size) {
                                throw RuntimeException("Can't fit current cache inside new cache size")
                            }
                            cache.capacity = cacheSize
                            activeSession.startStream(index, destination.serverUrl.trimEnd('/') + "/" + destination.streamKey.trimStart('/'))
                        }
                        if (pipEnabled) {
                            pipController = SelfiePipController(applicationContext, activeSession, LiveCallback(this, boundGeneration)).also {
                                it.start(source, encodeWidth, encodeHeight)
                            }
                        }
                        // Cancels any earlier adaptation job so only one runs against the session.
                        job?.cancel()
                        val startBitrate = maxBitrate
                        // The floor is chosen by bracket and capped at the start bitrate.
                        // 4_500_000 gets a floor of 2_500_000, and 500_000 picks 550_000, which
                        // the cap lowers to 500_000.
                        val floorBitrate = when {
                            startBitrate <= 1_000_000 -> 550_000
                            startBitrate <= 2_000_000 -> 900_000
                            startBitrate <= 4_000_000 -> 1_500_000
                            startBitrate <= 6_000_000 -> 2_500_000
                            else -> 4_000_000
                        }.coerceAtMost(startBitrate)
                        val bitrateConfig = N1_2()
                        bitrateConfig.a = startBitrate
                        bitrateConfig.b = floorBitrate
                        bitrateConfig.c = startBitrate
                        job = scope.launch { BitrateAdaptationJob(this@BroadcastService, bitrateConfig, activeSession).run(this) }
                    } catch (error: Throwable) {
                        // Any failure, including the require checks and the cache throw, resets
                        // the service to Ready, replaces the status with the error text and stops
                        // the service.
                        stopBroadcast(); state.set(BroadcastState(status = "Broadcast could not start. Check camera/microphone permissions and account setup.")); stopSelf()
                    }
                }
            }
            "valronor.broadcast.STOP" -> { stopBroadcast(); stopSelf() }
        }
        // A null intent carries no command, so the service stops itself.
        if (intent == null) stopSelf()
        return START_NOT_STICKY
    }

    fun showLiveNotification(text: String?) {
        // Distinct request codes 1 and 2 keep the open and stop PendingIntents from replacing each
        // other.
        val openApp = PendingIntent.getActivity(this, 1, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val stop = PendingIntent.getService(this, 2, Intent(this, BroadcastService::class.java).setAction("valronor.broadcast.STOP"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationBuilder(this, "valronor_live").apply {
            this.notification.icon = R.drawable.ic_stat_valronor
            contentTitle = NotificationBuilder.limitLength("Valronor is live")
            contentText = NotificationBuilder.limitLength(text)
            addFlag(Notification.FLAG_ONGOING_EVENT)
            contentIntent = openApp
            actions.add(NotificationAction(0, "End live", stop))
        }.build()
        // On each API branch, types other than zero and the manifest constant are masked before
        // startForeground; the mask differs by branch. The fixed id 731 means each call updates
        // the same notification.
        if (Build.VERSION.SDK_INT >= 34) {
            if (foregroundTypes != 0 && foregroundTypes != ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST) {
                startForeground(731, notification, foregroundTypes and 0x40000fff)
                return
            }
            startForeground(731, notification, foregroundTypes)
            return
        }
        if (foregroundTypes != 0 && foregroundTypes != ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST) {
            startForeground(731, notification, foregroundTypes and 0xff)
            return
        }
        startForeground(731, notification, foregroundTypes)
    }

    override fun onDestroy() {
        // Teardown runs if either flag shows a broadcast, then the coroutine scope is cancelled.
        if (live || session != null) stopBroadcast()
        scope.cancel()
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        @Volatile @JvmField var instance: BroadcastService? = null
        /**
         * Read under captureLock when a glasses broadcast starts, and read again for the aspect
         * transform.
         */
        @Volatile @JvmField var captureWidth = 0
        @Volatile @JvmField var captureHeight = 0
        @Volatile var lastFrameTimestamp = 0L
        /**
         * Holds an immutable snapshot that is replaced as a whole, so readers never see a
         * half-updated state.
         */
        @JvmField val state = AtomicReference(BroadcastState())
        @JvmField val captureLock = Any()
        @JvmField val bufferPool = BufferPool(6)
        // Members the callers name that the first commit lacks.
        @JvmStatic fun getCurrentSession(): BroadcastState = state.get()
        @JvmStatic fun currentState(): BroadcastState = state.get()
        @JvmStatic val isBroadcasting get() = state.get().isLive
        @JvmStatic fun wasStartedRecently() = app.broadcast.control2.BroadcastControl.wasStartedRecently()
        /**
         * Zero means no frame has arrived yet. With the last frame at 10_000 ms, the check is true
         * at 11_500 ms and false at 12_000 ms.
         */
        @JvmStatic fun isGlassesPreviewActive() = lastFrameTimestamp > 0L && SystemClock.elapsedRealtime() - lastFrameTimestamp < 2_000
        /**
         * Delegates to BroadcastControl and passes it a fresh ArrayList copy of the targets.
         */
        @JvmStatic fun start(application: android.app.Application, targets: List<StreamDestination>, source: CameraSource, orientation: Orientation, width: Int, height: Int, fps: Int, bitrate: Int) =
            app.broadcast.control2.BroadcastControl.startBroadcast(application, ArrayList(targets), source, orientation, width, height, fps, bitrate)
    }
}
