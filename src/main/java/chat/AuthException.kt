package chat

/** The chat server rejected the credentials (HTTP 401 or 403). */
class AuthException : Exception()

/** The chat socket reported the authorization revoked or required again. */
class ChatAuthExpiredException : Exception()
