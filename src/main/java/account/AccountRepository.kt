package account

/**
 * An Instagram Live Producer target as createInstagramTarget (app.broadcast.control2) returns it:
 * the checked handle, the canonical RTMP(S) URL, the stream key and its kind. No file defines it;
 * written from that caller.
 */
class AccountRepository(val username: String, val serverUrl: String, val streamKey: String, val kind: Int)
