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
) {
    // Added for UpdateWorker (issue 10), which asks for the current state: the one BroadcastService
    // publishes in its companion's `state`. Until BroadcastService is in the build it is looked up
    // by name, and without it nothing is live. Once it is in: `BroadcastService.state.get()`.
    companion object {
        private val published: java.util.concurrent.atomic.AtomicReference<*>? by lazy {
            runCatching {
                val companion = Class.forName("com.valronor.app.broadcast.BroadcastService").getField("Companion").get(null)
                companion.javaClass.getMethod("getState").invoke(companion) as java.util.concurrent.atomic.AtomicReference<*>
            }.getOrNull()
        }

        @JvmStatic
        fun current(): BroadcastState = published?.get() as BroadcastState? ?: BroadcastState()
    }
}
