package app.broadcast.control

/**
 * Writers publish changes by copying this value inside BroadcastService.state.updateAndGet.
 */
data class BroadcastState(
    val isLive: Boolean = false,
    val status: String = "Ready",
    val connected: Int = 0,
    val total: Int = 0,
    val cameraRecovering: Boolean = false,
    val droppedVideoFrames: Long = 0L,
    val bitrate: Int = 0,
    val connectedIds: Set<String> = emptySet(),
    val startedAtMs: Long = 0L,
    val pipStatus: String = "",
    val targetIds: Set<String> = emptySet(),
) {
    // The name BroadcastControl's callers use.
    val isActive: Boolean get() = isLive
    // The names the going-live jobs use: a broadcast is told apart by its start time.
    val active: Boolean get() = isLive
    val isRunning: Boolean get() = isLive
    val sessionId: Long get() = startedAtMs
    val selectedAccounts: Set<String> get() = targetIds
    val targets: Set<String> get() = targetIds

    companion object {
        /** The state BroadcastService publishes; UpdateWorker skips its check while it is live. */
        @JvmStatic
        fun current(): BroadcastState = com.valronor.app.broadcast.BroadcastService.state.get()
    }
}
