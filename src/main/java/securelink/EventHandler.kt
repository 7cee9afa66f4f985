/*
 * One two-argument callback type runs one of four unrelated handlers, chosen by an integer mode
 * fixed at construction. Mode 0 turns a secure stream close into a failed GattResult for the
 * caller and then tears the link down. Mode 1 forwards an indexed value to a target when a check
 * on that value fails. Mode 2 shows or skips content from a boolean state inside a scope, and any
 * other mode stores a path and overlay on a node and observes it. Both stored values are cast
 * according to the mode, so a mode paired with the wrong objects fails with a ClassCastException.
 */
package securelink

import C1.p_2
import c1.q_2
import com.facebook.wearable.airshield.securer.StreamError
import errors.LinkSetupException
import f1.b_2
import logging.GattLog
import result.GattResult
import s1.C_2
import u1.e0_2
import u1.h0_2
import v1.I0_2
import v1.u_2

// Dispatches on mode; the two stored values are interpreted per mode.
class EventHandler(
    private val mode: Int,
    private val intermediate: Any,
    private val callback: Any,
) : (Any, Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg1: Any, arg2: Any) {
        when (mode) {
            0 -> {
                val closeCode = arg1 as Number
                val closeStatus = closeCode.toInt()
                val streamError = arg2 as StreamError

                val secureLink = intermediate as SecureLink
                GattLog.log.i(secureLink.tag, "Stream closed, streamId: " + closeStatus + ", error: " + streamError)

                // For the two authentication errors, the exception the link saved in authFailure
                // is reused and a generic one is built only when none was recorded; every other
                // stream error becomes the mid-securing failure.
                val throwable = if (streamError == StreamError.AUTHENTICATION_FAILED || streamError == StreamError.PEER_AUTHENTICATION_FAILED) {
                    secureLink.authFailure ?: LinkSetupException("Stream bring up failed in auth, but authFailed callback never triggered")
                } else {
                    LinkSetupException("StreamSecurer closed in the middle of securing link!")
                }

                GattLog.log.e(secureLink.tag, "Transformed Error: $throwable")
                val gattResult = GattResult(throwable, false)
                val callbackFunc = callback as Function1<Any, Any?>
                callbackFunc.invoke(gattResult)
                // The caller gets the failed result before the link is torn down.
                SecureLink.tearDown(secureLink)
            }

            1 -> {
                val index = arg1 as Number
                val indexInt = index.toInt()
                val value = arg2 as p_2
                val target = callback as X0.d_2

                val nodeApplier = intermediate as I0_2
                // The value reaches the target only when the check on value.f returns false, and
                // X_3 is then signalled with Unit.
                val valid = nodeApplier.b.b(value.f)
                if (!valid) {
                    target.i(indexInt, value)
                    target.X_3.l(Unit)
                }
            }

            2 -> {
                val scope = arg1 as F0.I_2
                val changed = arg2 as Number
                val changedBits = changed.toInt()

                // Bit 0 of changed and whether its low two bits differ from 2 go to scope.S; for
                // example changed = 2 gives S(0, false), and changed = 3 gives S(1, true).
                if (scope.S(changedBits and 1, (changedBits and 3) != 2)) {
                    val state = intermediate as C_2
                    val value = state.g.value
                    val show = value as Boolean
                    val content = callback as Function2<Any, Any, Any?>

                    // The state value is recorded on the scope first, and the result of scope.g
                    // decides the path taken when show is false.
                    scope.c0(value)
                    val shouldRestart = scope.g(show)
                    if (show) {
                        content.invoke(scope, 0)
                    } else {
                        if (scope.l != 0) {
                            F0.o.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // When scope.g returned false, U() alone runs; otherwise the applier is
                        // reset, J0.i_2.c is pushed through its adapter, and the slot table's
                        // group and anchor are handed to F0.i_2.i before t() is called.
                        if (!scope.S) {
                            if (!shouldRestart) {
                                scope.U()
                            } else {
                                val slotTable = scope.G
                                val group = slotTable.g
                                val anchor = slotTable.h
                                val applier = scope.M
                                applier.d(false)
                                val applierAdapter = applier.b
                                applierAdapter.a.d(J0.i_2.c)
                                F0.i_2.i(scope.s, group, anchor)
                                scope.G.t()
                            }
                        }
                    }

                    // Once the table index reaches the stored z, z is set back to -1 and y is
                    // cleared.
                    if (scope.y) {
                        val table = scope.G
                        val index = table.i
                        if (index == scope.z) {
                            scope.z = -1
                            scope.y = false
                        }
                    }

                    scope.p(false)
                } else {
                    // If scope.S rejects the changed bits, V() runs and the content is not
                    // invoked.
                    scope.V()
                }
            }

            else -> {
                val path = arg1 as q_2
                val overlay = arg2 as b_2
                val canvasNode = intermediate as h0_2
                val layoutNode = canvasNode.e0

                // When I() is false, nothing is stored or observed, and A0_3 is set true; after a
                // successful observation it is set false.
                if (layoutNode.I()) {
                    canvasNode.x0 = path
                    canvasNode.w0 = overlay

                    val adapter = u1.I_2.a(layoutNode) as u_2
                    val snapshotObserver = adapter.snapshotObserver
                    val observer = h0_2.C0
                    val owner = u1.d_2.T
                    val token = callback as e0_2

                    // The read is observed for canvasNode under the owner u1.d_2.T, with the token
                    // taken from callback.
                    snapshotObserver.a.c(canvasNode, owner, token)
                    canvasNode.A0_3 = false
                } else {
                    canvasNode.A0_3 = true
                }
            }
        }
    }
}
