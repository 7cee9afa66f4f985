// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package Q

/** A two-axis velocity tracker: R for x, S for y; Q the last update's time, d adds a sample (LeastSquaresUtilsKt). */
class i_2(val kind: Int) {
    @JvmField val R: Any? = null
    @JvmField val S: Any? = null
    @JvmField var Q: Long = 0L

    fun d(timeMillis: Long, position: Long): Unit = throw UnsupportedOperationException()
}
