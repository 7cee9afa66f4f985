@file:Suppress("ClassName", "FunctionName")

package q8

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Stand-in under the minified name the chat notifier uses for okhttp3.OkHttpClient.Builder
 * (okhttp 4.12): c/b = readTimeout/connectTimeout, a(seconds) = callTimeout, h =
 * retryOnConnectionFailure.
 */
class q_2 {
    val builder = OkHttpClient.Builder()

    fun c(timeout: Long, unit: TimeUnit) { builder.readTimeout(timeout, unit) }

    fun b(timeout: Long, unit: TimeUnit) { builder.connectTimeout(timeout, unit) }

    fun a(seconds: Long) { builder.callTimeout(seconds, TimeUnit.SECONDS) }

    var h: Boolean = true
        set(value) {
            field = value
            builder.retryOnConnectionFailure(value)
        }
}

/** `r_2(builder)`: the client the builder builds (okhttp3.OkHttpClient(builder)). */
fun r_2(builder: q_2): OkHttpClient = builder.builder.build()
