// Stand-ins read by app.delegate.MultiDelegate's library kinds (R8-merged AppCompat, emoji2, billing, JCA,
// Compose pointer/popup/lazy-prefetch, camera2 zoom and WorkManager internals that no app caller constructs; its
// app kind is the "valronor_secure" preferences of LiveViewModel): only the members read. Library bodies throw.
package com.google.android.gms.internal.play_billing

object u_2 {
    @JvmStatic
    fun e(intent: android.content.Intent?, tag: String): m3.d_2 = throw UnsupportedOperationException("library internal")

    @JvmStatic
    fun h(tag: String, message: String): Unit = throw UnsupportedOperationException("library internal")
}
