/*
 * One received chat message, stamped with creation time in epoch milliseconds.
 */
package chat

data class ChatMessage(
    val id: String,
    val platform: String?,
    val channel: String,
    val author: String?,
    val text: String?,
    val receivedAt: Long = System.currentTimeMillis()
)
