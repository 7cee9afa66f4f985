/*
 * Produces a copy of a StreamDestination with name and channelId replaced by the stored label and
 * detail; if either is null, the call throws.
 */
package app.live

import chat.StreamDestination

class AccountLabelUpdater(
    private val kind: Int,
    private val label: String?,
    private val detail: String?,
) : (StreamDestination) -> StreamDestination {
    override fun invoke(it: StreamDestination): StreamDestination {
        return when (kind) {
            0 -> it.copy(name = label!!, channelId = detail!!)
            else -> it.copy(name = label!!, channelId = detail!!)
        }
    }
}
