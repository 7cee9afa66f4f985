package app.camera2

suspend fun CameraViewModel.`collectErrorStream`(stream: com.meta.wearable.dat.camera.Stream) {
    // Every emitted error, including repeats, is logged and clears ingest readiness.
    stream.errorStream.collect {
        android.util.Log.w(TAG, "stream error: $it")
        // A stream error closes the glasses-audio gate.
        streamController.setIngestReady(false)
    }
}
