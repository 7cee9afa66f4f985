package app.broadcast.control2

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import app.broadcast.control.BroadcastState
import chat.StreamDestination
import chat.CameraSource
import chat.Orientation
import com.valronor.app.broadcast.BroadcastService

object BroadcastControl {

    @JvmStatic fun startBroadcast(application: Application, targets: ArrayList<StreamDestination>, source: CameraSource, orientation: Orientation, width: Int, height: Int, fps: Int, bitrate: Int) {
        // Enums travel as their names and targets as a JSON array.
        val intent = Intent(application, BroadcastService::class.java)
            .setAction("valronor.broadcast.START")
            .putExtra("targets", serializeDestinations(targets))
            .putExtra("source", source.name)
            .putExtra("orientation", orientation.name)
            .putExtra("width", width)
            .putExtra("height", height)
            .putExtra("fps", fps)
            .putExtra("bitrate", bitrate)
        // Android requires the started service to call startForeground promptly, or the app is
        // stopped.
        application.startForegroundService(intent)
    }

    @JvmStatic fun getCurrentSession(): BroadcastState? = BroadcastService.state.get()

    // The names the callers use.
    @JvmStatic fun current(): BroadcastState = BroadcastService.state.get()
    @JvmStatic fun currentState(): BroadcastState = BroadcastService.state.get()
    // The names the going-live jobs and the status poller read it under.
    val currentSession: BroadcastState @JvmName("currentSessionState") get() = BroadcastService.state.get()
    val session: BroadcastState get() = BroadcastService.state.get()

    // True while less than two seconds have passed since the glasses' last frame (written on each frame).
    @JvmStatic fun wasStartedRecently() = BroadcastService.lastFrameTimestamp.let {
        // Zero counts as no start recorded. elapsedRealtime is monotonic and keeps counting
        // through deep sleep, so wall-clock changes cannot skew the window.
        it > 0L && (SystemClock.elapsedRealtime() - it) < 2000
    }
}
