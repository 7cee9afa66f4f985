package app.camera2

import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSession
import androidx.lifecycle.viewModelScope
import ble.gatt.ResponseFilterCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The blocks CameraViewModel launches (launch(block = X(...))), each handing on to the extension
// file or collector that holds its body.

class ObserveWearablesJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.ObservePreviewStateJob()
}

/** Writes the frames of a running recording (one at a time). */
class ProcessEventsJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = FrameRecordingLoop(vm)()
}

/** The glasses mic dropping out of a recording turns stream audio off. */
class ObserveAudioJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    vm.streamController.scoStarted.collect(CameraStateCollector(vm, 2))
  }
}

class ObserveRecordingJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.launch { RecordingAudioCollector(vm)() }
    scope.launch { RecordingElapsedCollector(vm)() }
    RecordingActiveCollector(vm)()
  }
}

/** The preview watchdog, which keeps the glasses video going (for a LIVE broadcast too). */
class ObserveBroadcastJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = PreviewWatchdog(vm)()
}

/** Losing the active glasses ends the requested preview. */
class ObserveDeviceJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    flow { vm.messages.uiState.collect(ResponseFilterCollector(this)) }.distinctUntilChanged().dropWhile { it != true }
        .collect(CameraStateCollector(vm, 3))
  }
}

class ObserveSessionStateJob(private val session: DeviceSession, private val vm: CameraViewModel) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.ObserveSessionStateJob(session)
}

/** A session error is shown to the user (CameraStateCollector kind 4). */
class CollectSessionErrorsJob(private val session: DeviceSession, private val vm: CameraViewModel) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = session.errors.collect(CameraStateCollector(vm, 4))
}

class CollectFramesJob(private val stream: Stream, private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = stream.videoStream.collect(CameraStateCollector(vm, 5))
}

/** The stream's states; once a started stream ends, the cleanup (and, if still wanted, the restart loop). */
class ObserveStreamStateJob(private val stream: Stream, private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.launch {
      stream.state.dropWhile { it != StreamState.STREAMING }
          .first { it == StreamState.STOPPED || it == StreamState.CLOSED }
      vm.viewModelScope.launch { vm.StopStreamCleanupJob() }
    }
    vm.collectState(stream)
  }
}

/** A stream error is shown to the user (CameraStateCollector's default kind) and closes the glasses-audio gate. */
class CollectStreamErrorsJob(private val stream: Stream, private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    scope.launch { stream.errorStream.collect(CameraStateCollector(vm, 6)) }
    vm.collectErrorStream(stream)
  }
}

class StartSessionAndStreamJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.ConnectWithTimeoutJob()
}

class StartStreamJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      vm.resumeStream()
    } finally {
      vm._uiState.update { it.copy(isStartingStream = false) }
    }
  }
}

class CapturePhotoJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.CapturePhotoJob()
}

class DelayedStreamCheckJob(private val vm: CameraViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.DelayedStreamCheckJob()
}

/** Starts a clip: the microphone is asked for first; stream audio goes in only if it is allowed. */
class StartRecordingBlock(
    private val vm: CameraViewModel,
    private val requestRecordAudioPermission: suspend () -> Boolean,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val allowed = requestRecordAudioPermission()
    vm.streamController.audioReady = allowed && vm.uiState.value.includeAudioInStream
    vm.streamController.ingest(vm.resourceTracker.toByteArray())
  }
}

class StopRecordingBlock(private val vm: CameraViewModel, unused: Any?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = vm.captureMedia()
}

/** Whether a key frame may be asked for: while the stream plays, at most once a second. */
object ResyncGate {
  fun isOpen(state: CameraUiState, lastResyncNs: Long) =
      state.isStreamActive && System.nanoTime() - lastResyncNs > 1_000_000_000L
}
