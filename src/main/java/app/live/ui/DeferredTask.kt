/*
 * Holds one of two deferred jobs in a single callable, picked by the constructor used. Mode 0
 * opens a parsed URL through the view model. Mode 1 drives a reader loop and reports to the
 * connection how it ended. The second constructor stores reader as first and connection as second,
 * and invoke casts them back in that order.
 */
package app.live.ui

import android.net.Uri
import app.live.LiveViewModel
import java.io.IOException

/** Either opens an allowed https link through the view model, or runs a connection's frame-reading loop. */
class DeferredTask private constructor(
    private val mode: Int,
    private val first: Any,
    private val second: Any,
) : () -> Unit {

    constructor(viewModel: LiveViewModel, url: String) : this(0, viewModel, url)

    constructor(connection: x8.n_2, reader: x8.r_2) : this(1, reader, connection)

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = first as LiveViewModel
                val url = second as String
                val uri = Uri.parse(url)
                // Only https links to these hosts are opened
                if (uri.scheme == "https" && listOf(
                    "www.twitch.tv", "kick.com", "www.tiktok.com",
                    "www.youtube.com", "youtube.com", "youtu.be",
                    "www.facebook.com", "facebook.com",
                    "www.instagram.com", "instagram.com"
                ).contains(uri.host)
                ) {
                    viewModel.openCustomTab(false, uri)
                }
            }
            else -> {
                val connection = second as x8.n_2
                val reader = first as x8.r_2
                try {
                    if (!reader.f(true, this)) throw IOException("Required SETTINGS preface not received")
                    while (reader.f(false, this)) { /* consume frames */ }
                } catch (e: IOException) {
                    // An IOException reports 2, 2 with its cause and returns normally. Any other
                    // throwable reports 3, 3 and is rethrown. A loop that ends cleanly reports 1,
                    // 9. The reader goes to r8.b_2.d on each path.
                    connection.f(2, 2, e)
                    r8.b_2.d(reader)
                    return
                } catch (e: Throwable) {
                    connection.f(3, 3, null)
                    r8.b_2.d(reader)
                    throw e
                }
                connection.f(1, 9, null)
                r8.b_2.d(reader)
            }
        }
    }
}
