/*
 * Handles an IOException from the preamble link by logging it under the session tag, tearing the
 * SecureLink down, and then reporting a failed GattResult that carries the exception. Mode 0 and
 * every other mode differ only in the log message, which names either a general failure or a write
 * failure.
 */
package securelink

import logging.GattLog
import result.GattResult
import java.io.IOException

class IoFailureCallback : (IOException) -> Unit {
    private val mode: Int
    private val session: SecureLink
    private val onFailure: (GattResult) -> Unit

    constructor(session: SecureLink, onFailure: (GattResult) -> Unit, mode: Int) {
        this.mode = mode
        this.session = session
        this.onFailure = onFailure
    }

    override operator fun invoke(ioException: IOException) {
        when (mode) {
            0 -> {
                GattLog.log.i(session.tag, "Preamble link encountered a failure", ioException)
                SecureLink.tearDown(session)
                onFailure(GattResult(ioException, false))
            }
            else -> {
                GattLog.log.i(session.tag, "Preamble link write failed", ioException)
                SecureLink.tearDown(session)
                onFailure(GattResult(ioException, false))
            }
        }
    }
}
