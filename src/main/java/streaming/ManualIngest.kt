package streaming

import java.util.concurrent.ConcurrentHashMap

/**
 * The Live Producer destinations (Instagram accounts without a stored session) that go live with
 * a server URL and key the user prepared by hand, registered by name when going live.
 */
object ManualIngest {
    val registered = ConcurrentHashMap<String, Pair<String, String>>()

    fun register(name: String, serverUrl: String, streamKey: String) {
        registered[name] = serverUrl to streamKey
    }
}
