// Stand-ins read by app.flow.collect.ResultHolder's library kinds (R8-merged SubcomposeLayout, emoji2,
// Firebase Installations, Bouncy Castle TLS and camera2 internals that no app caller constructs; its one
// app kind, 3, is the selfie PiP's camera callbacks): only the members read. Library bodies throw.
package vision

import auth.InstallationAuth

enum class ErrorCode { RPC_RETURNED_MALFORMED_RESULT, RPC_RETURNED_INVALID_RESULT }

enum class EventType { INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN }

interface Installation {
    val id: String
}

interface InstallationsClient {
    val eventLogger: EventLogger
    val baseUrl: String
    val apiKey: ApiKey
    var auth: InstallationAuth
    fun post(headers: Any?, endpoint: String, body: String, observer: RequestTrace, trace: RequestTrace): String?

    interface EventLogger {
        fun log(type: EventType, trace: RequestTrace)
    }

    interface ApiKey {
        val value: String
    }
}

interface JsonObject {
    fun get(name: String): JsonValue

    interface JsonValue {
        fun asString(): String
    }
}

class JsonParseException(message: String?) : RuntimeException(message)

interface Refreshable {
    fun refresh(): Boolean
}

interface ApiListener {
    fun a(error: ErrorCode)
}

/** A request's timing and error, and who hears of errors. */
class RequestTrace {
    val apiListener: ApiListener get() = throw UnsupportedOperationException("library internal")
    fun start(): Unit = throw UnsupportedOperationException("library internal")
    fun stop(): Unit = throw UnsupportedOperationException("library internal")
    fun setError(error: ErrorCode): Unit = throw UnsupportedOperationException("library internal")
}

object Startup {
    fun ensureInitialized(): Unit = throw UnsupportedOperationException("library internal")
}

interface TaskConfig
