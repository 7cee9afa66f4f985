/*
 * Copies the stored asMain flag onto the EndLinkSetupMessage it is given; PreambleCallback hands
 * it to acceptAuthentication.
 */
package securelink

import com.facebook.wearable.airshield.securer.EndLinkSetupMessage

class SetAsMainCallback(
    private val asMain: Boolean,
) : (EndLinkSetupMessage) -> Unit {
    override operator fun invoke(message: EndLinkSetupMessage) {
        message.setAsMain(asMain)
    }
}
