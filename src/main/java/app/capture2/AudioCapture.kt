package app.capture2

import android.app.Application
import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioRouting
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The glasses microphone over Bluetooth SCO (ScoManager's scoController; AudioScoController is
 * its other name): routes the phone's communication audio to the glasses, holds the AudioRecord
 * the recording thread reads, and hands each PCM chunk to [listener].
 */
class AudioCapture(application: Application) {
    val context: Context = application.applicationContext
    val audioManager: AudioManager = context.getSystemService(AudioManager::class.java)!!
    /** Receives each PCM chunk read from the glasses mic: bytes, offset, length (cleared to stop feeding). */
    var listener: ((ByteArray, Int, Int) -> Any?)? = null
    /** ScoManager's name for [listener]. */
    var callback by this::listener
    val running = MutableStateFlow(false)
    val isRecording = MutableStateFlow(false)
    val isPaused = MutableStateFlow(false)
    @Volatile var keepRecording = false
    val threadLock = Any()
    var recordingThread: Thread? = null
    var audioRecord: AudioRecord? = null
    var routingListener: AudioRouting.OnRoutingChangedListener? = null

    /** The glasses' SCO microphone among the phone's inputs, while it is connected. */
    val glassesInputDevice: AudioDeviceInfo?
        get() = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }

    /** Whether the glasses' SCO microphone is connected, as the phone's device list changes. */
    val flowSource: Flow<Boolean> = callbackFlow {
        val callback = object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(added: Array<out AudioDeviceInfo>) { trySend(glassesInputDevice != null) }
            override fun onAudioDevicesRemoved(removed: Array<out AudioDeviceInfo>) { trySend(glassesInputDevice != null) }
        }
        trySend(glassesInputDevice != null)
        audioManager.registerAudioDeviceCallback(callback, null)
        awaitClose { audioManager.unregisterAudioDeviceCallback(callback) }
    }.distinctUntilChanged()

    /** Routes communication audio to the glasses and waits up to 3 s for the SCO link. */
    suspend fun isReady(): Boolean {
        val sco = audioManager.availableCommunicationDevices
            .firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO } ?: return false
        if (!audioManager.setCommunicationDevice(sco)) return false
        return withTimeoutOrNull(3000L) { WaitForScoDevice(this@AudioCapture).run() } == true
    }

    /** Whether the recording thread ended off the glasses mic or on an error (TaskRunnable kind 26 sets it). */
    val stoppedState = MutableStateFlow(false)
    /** TaskRunnable kind 26's name for [audioRecord]. */
    var recorder by this::audioRecord

    /**
     * Called once the recording thread records from the glasses mic: should the route move off it,
     * the thread ends rather than record the phone's mic.
     */
    fun onStarted(record: AudioRecord) {
        val listener = AudioRouting.OnRoutingChangedListener { routing ->
            if (!isOnGlassesMic(routing as AudioRecord)) {
                Log.w("AudioInputHandler", "Audio route left the glasses mic; stopping audio capture")
                keepRecording = false
                stoppedState.value = true
            }
        }
        routingListener = listener
        record.addOnRoutingChangedListener(listener, null)
    }

    /** Ends the recording thread and releases the AudioRecord. */
    fun stopCapture() {
        keepRecording = false
        isRecording.value = false
        val thread = synchronized(threadLock) { recordingThread.also { recordingThread = null } }
        thread?.interrupt()
        thread?.join(1000L)
        audioRecord?.let { runCatching { it.stop() }; it.release() }
        audioRecord = null
    }

    /** Stops capturing and gives the communication audio route back. */
    fun stop() {
        stopCapture()
        audioManager.clearCommunicationDevice()
    }

    companion object {
        /** Whether [record] reads the glasses' SCO mic: the route it reports, else the device it was asked for. */
        fun isOnGlassesMic(record: AudioRecord): Boolean =
            (record.routedDevice ?: record.preferredDevice)?.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
    }
}

/** The glasses-mic controller under the name ScoManager's neighbours use. */
typealias AudioScoController = AudioCapture
