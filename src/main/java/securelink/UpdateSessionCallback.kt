/*
 * Copies one ready stream's state into the SecureSessionData it receives, which
 * StreamReadyCallback hands to SecureLink.updateSession, and marks the session as not offloaded.
 * The queued and received buffer fields are left as they were.
 */
package securelink

import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer
import link.Link
import result.GattResult

class UpdateSessionCallback(
    private val stream: Stream,
    private val link: Link,
    private val securer: StreamSecurer,
    private val rollover: ByteArray,
    private val asMain: Boolean,
    private val onResult: (GattResult) -> Unit,
) : (SecureSessionData) -> Unit {
    override operator fun invoke(session: SecureSessionData) {
        session.stream = stream
        session.link = link
        session.streamSecurer = securer
        session.rollover = rollover
        session.asMain = asMain
        session.isOffload = false
        session.resultCallback = onResult
    }
}
