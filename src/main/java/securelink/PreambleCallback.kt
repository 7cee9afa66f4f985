/*
 * Runs the two steps of preamble authentication for a SecureLink, and the constructor used fixes
 * the mode. Built with a delegate, it receives the Preamble, updates the delegate's connection
 * state, registers the preamble's connection and both challenges with the session authenticator,
 * and starts authentication. It passes authenticate a second instance built with that Preamble.
 * That instance treats its argument as the peer key bytes and accepts authentication on the stored
 * Preamble, with a SetAsMainCallback carrying the same asMain flag.
 */
package securelink

import auth.AuthCallback
import com.facebook.wearable.airshield.securer.Preamble
import com.meta.wearable.acdc.sdk.device.common.ACDCConnectionStateDelegate
import logging.GattLog
import state.ConnectionState

class PreambleCallback : (Any) -> Unit {
    private val mode: Int
    private val session: SecureLink
    private val target: Any
    private val asMain: Boolean

    constructor(session: SecureLink, preamble: Preamble, asMain: Boolean) {
        mode = 0
        this.session = session
        target = preamble
        this.asMain = asMain
    }

    constructor(delegate: ACDCConnectionStateDelegate, session: SecureLink, asMain: Boolean) {
        mode = 1
        this.session = session
        target = delegate
        this.asMain = asMain
    }

    override operator fun invoke(first: Any) {
        when (mode) {
            0 -> {
                // The peer key is truncated or zero-padded to exactly 64 bytes.
                val peerPublicKey = (first as ByteArray)
                    .let { bytes -> if (bytes.size > 64) bytes.sliceArray(0..63) else bytes.copyOf(64) }
                // For example, a 70-byte key keeps its first 64 bytes, and a 32-byte key gets 32
                // zero bytes appended.
                GattLog.log.i(session.tag, "Accepting authentication!")
                (target as Preamble).acceptAuthentication(peerPublicKey, SetAsMainCallback(asMain))
            }
            else -> {
                val preamble = first as Preamble
                (target as ACDCConnectionStateDelegate).update(ConnectionState, false)
                GattLog.log.i(session.tag, "Got preamble, starting authentication")
                // Services are registered with the challenges from the received preamble before
                // authenticate runs on the same authenticator, with session.authTimeout passed as
                // the timeout.
                session.authenticator.run {
                    registerServices(
                        preamble.connection,
                        preamble.txChallenge,
                        preamble.rxChallenge,
                        session.config,
                    )
                    authenticate(
                        PreambleCallback(session, preamble, asMain),
                        AuthCallback(2, session, preamble),
                        session.authTimeout,
                        false,
                    )
                }
            }
        }
    }
}
