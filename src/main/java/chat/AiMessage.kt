/*
 * Immutable AI chat message with an id, optional role and text.
 */
package chat

data class AiMessage(val id: String, val role: String?, val text: String)
