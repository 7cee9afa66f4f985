/*
 * Pairs an error message with a rising id so every report differs.
 */
package app.wearables

data class RecentError(
    val id: Long,
    val message: String,
)
