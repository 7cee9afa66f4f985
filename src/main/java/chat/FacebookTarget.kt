/*
 * Holds one selectable Facebook target; any type other than "profile" is shown as a Page.
 */
package chat

data class FacebookTarget(
    val id: String,
    val name: String,
    val type: String,
    val selected: Boolean,
) {
    fun displayName(): String = "$name · ${if (type == "profile") "Personal profile" else "Facebook Page"}"
}
