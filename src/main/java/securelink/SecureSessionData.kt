/*
 * Mutable holder for the state of one secured link, with every field null by default.
 * UpdateSessionCallback fills every field except the two buffer fields. Because this is a data
 * class, equality compares the rollover ByteArray by reference.
 */
package securelink

import G7.k_2
import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer
import link.Link
import result.GattResult

data class SecureSessionData(
    var stream: Stream? = null,
    var link: Link? = null,
    var streamSecurer: StreamSecurer? = null,
    var rollover: ByteArray? = null,
    var asMain: Boolean? = null,
    var isOffload: Boolean? = null,
    var resultCallback: ((GattResult) -> Unit)? = null,
    var queuedBuffers: k_2<*>? = null,
    var receivedBuffers: k_2<*>? = null,
)
