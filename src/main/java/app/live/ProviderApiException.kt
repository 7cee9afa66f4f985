/*
 * Maps a provider HTTP status to the message users see: fixed text for 401, 403 and codes of 500
 * or more, and otherwise the reason cut to 180 characters.
 */
package app.live

class ProviderApiException(val statusCode: Int, val reason: String) : IllegalStateException(
    when (statusCode) {
        401 -> "Account authorization expired. Use Renew account authorization in Accounts."
        403 -> "This account has not granted the required LIVE or chat access."
        else -> if (statusCode >= 500)
            "The provider service is temporarily unavailable. Your saved connection stays."
        else
            reason.take(180)
    }
)
