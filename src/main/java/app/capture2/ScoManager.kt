package app.capture2

import android.app.Application
import android.content.Context
import app.capture.ActionDispatcher
import kotlinx.coroutines.CoroutineScope as ScoConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File

class ScoManager(application: Application, val config: ScoConfig) {

    val context: Context
    var scoController: AudioScoController? = null
    val frameBuffer = FrameBuffer()
    @Volatile var started = false
    @Volatile var startJob: Job? = null
    @Volatile var stopJob: Job? = null
    @Volatile var monitorJob: Job? = null
    @Volatile var cacheFile: File? = null

    val _scoActive = MutableStateFlow(false)
    val scoActive: MutableStateFlow<Boolean> = _scoActive

    val _elapsedMs = MutableStateFlow(0L)
    val elapsedMs: MutableStateFlow<Long> = _elapsedMs

    val _scoRequested = MutableStateFlow(false)
    val scoRequested: MutableStateFlow<Boolean> = _scoRequested

    var ready = true
    val mutex = Mutex()

    val _scoStarted = MutableStateFlow(false)
    val scoStarted: MutableStateFlow<Boolean> = _scoStarted

    init {
        context = application.applicationContext
    }

    /**
     * Start and stop share one mutex, so a start and a stop never run their IO blocks at the same
     * time. Locking before the try means unlock runs only after a lock that succeeded.
     */
    suspend fun startSco() {
        mutex.lock()
        try {
            withContext(Dispatchers.IO, StartScoBlock(this))
        } finally {
            mutex.unlock()
        }
    }

    suspend fun stopSco() {
        mutex.lock()
        try {
            withContext(Dispatchers.IO, StopScoBlock(this))
        } finally {
            mutex.unlock()
        }
    }

    suspend fun ingest(bytes: ByteArray): Boolean {
        // Already running: report the current state instead of starting again
        if (_scoActive.value) return started
        // Set before the IO call, so a second ingest during recording takes the early return
        // above.
        _scoActive.value = true
        _elapsedMs.value = 0L
        _scoRequested.value = false
        val result = withContext(Dispatchers.IO, StartRecordingCoroutine(this, bytes))
        // On failure, scoStarted keeps its previous value.
        if (!result) return false
        if (started) {
            // The callback is installed only when recording actually started.
            scoController?.callback = ActionDispatcher(3, this)
        }
        _scoStarted.value = started
        return started
    }


    // The view model's names for the members above (two generations of the recording code).
    @JvmField val scoMonitor = this
    @JvmField val scoActiveFlow = _scoActive
    val scoStartedFlow get() = _scoStarted
    val elapsedMsFlow get() = _elapsedMs
    val recording get() = _scoActive
    val recordingRequested get() = _scoRequested
    var audioReady by this::ready
    var audioJob by this::stopJob
    var recordJob by this::startJob
    var routeJob by this::monitorJob
    var audioCapture by this::scoController
    var outputFile by this::cacheFile

    /** Releases the glasses mic (StopStreamCleanupJob's glassesAudio.release()). */
    suspend fun release() = stopSco()

    /** The glasses mic's route came or went: without it a running recording goes on without audio. */
    fun setScoState(connected: Boolean) {
        if (!connected) _scoStarted.value = false
    }

    /** A stream error closes the glasses-audio gate until the mic is applied again. */
    fun setIngestReady(value: Boolean) {
        ready = value
    }

    /** The glasses stream takes no key-frame request from the app, so none is issued. */
    fun forceIdrIfIngest(): Boolean = false
}
