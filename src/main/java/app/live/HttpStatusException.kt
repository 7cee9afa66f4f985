package app.live

/** An error answer of a provider or relay request: its HTTP status and the message to show. */
class HttpStatusException(val code: Int, message: String) : Exception(message)
