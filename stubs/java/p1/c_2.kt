// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package p1

/** One axis's velocity tracker: d its samples, e the index of the newest (LeastSquaresUtilsKt). */
interface c_2 {
    val d: Array<Any?>
    var e: Int
    fun b(maximumVelocity: Float): Float
}
