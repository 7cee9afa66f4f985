// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package X

/** A map from long keys. */
class s_2(capacity: Any?) {
    private val map = HashMap<Long, Any?>()

    fun b(key: Long): Any? = map[key]

    fun d(key: Long, value: Any?) {
        map[key] = value
    }

    fun e(key: Long) {
        map.remove(key)
    }
}
