/*
 * Implements a single function object whose opcode selects one of thirty small callbacks; target
 * and arg2 hold the captured values and value is the call's argument. The cases cover layer
 * scaling, semantics setup, state writes, observer bookkeeping, a shutdown step run under a lock,
 * draw and placement callbacks, scroll and drag deltas, and a Bluetooth socket factory call. Most
 * cases return the unit value F7.o.a; some return a created object or a Boolean. Opcode 5 creates
 * an opcode 6 instance, so those two cases must keep their numbers in step.
 */
package app.chat.preview

import A4.c6_2
import C0.B2_2
import C0.E3_2
import C0.a1_2
import C0.i3_2
import C0.k3_2
import C0.z1_2
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.SurfaceView
import com.meta.wearable.acdc.sdk.socketfactory.btc.BluetoothClassicSocketFactory
import java.util.UUID
import java.util.concurrent.CancellationException

class SwitchLambda(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val arg2: Any?,
) : Function1<Any?, Any?> {

    /**
     * The first parameter is not stored; size becomes target and state becomes arg2 for opcode 4.
     */
    constructor(owner: k3_2?, size: a0.l0_2?, state: F0.c0_2?) : this(4, size, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (opcode) {
            0 -> {
                val state = target as B2_2
                val fraction = arg2 as a0.c_2
                val layer = value as c1.I_2
                val offset = state.d.i.f()
                val height = Float.fromBits((layer.b0 and 0xffffffffL).toInt())
                // Skips the update when either input is NaN or height is zero, which would divide
                // by zero below. For example offset 20 and height 40 give (20 + 40) / 40 = 1.5,
                // which is passed with 0.5 to c1.x_2.h.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (fraction.d() as Number).toFloat()
                    layer.h(z1_2.d(layer, scale))
                    layer.i(z1_2.e(layer, scale))
                    layer.n(c1.x_2.h(0.5f, (offset + height) / height))
                }
                return F7.o.a
            }
            1 -> {
                val description = target as String
                val onClick = arg2 as Function0<*>
                val semantics = value as C1.x_2
                val property: C1.w_2 = C1.t_2.u
                semantics.d(property, 1.0f)
                C1.v_2.b(semantics, description)
                val action = a1_2(0, onClick)
                semantics.d(C1.l_2.b, C1.a_2(null, action))
                return F7.o.a
            }
            2 -> {
                val holder = target as D0.d0_2
                val from = arg2 as h0.G0_2
                val to = value as h0.G0_2
                val transition = h0.C_2(from, to)
                // Each call writes a new h0.C_2 built from arg2 and value into holder.a.
                holder.a.setValue(transition)
                return F7.o.a
            }
            3 -> {
                val scope = target as g8.B_2
                val state = arg2 as E3_2
                val event = value as a1.z_2
                g8.D_2.A(scope, null, null, D0.M_2(event, state, null), 3)
                return F7.o.a
            }
            4 -> {
                val scaleState = target as F0.Y0_2
                val sizeState = arg2 as F0.c0_2
                val size = value as b1.e_2
                val scale = (scaleState.getValue() as Number).toFloat()
                val width = Float.fromBits((size.a shr 32).toInt()) * scale
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale
                // The state is written only when a scaled dimension differs, so repeated calls
                // with the same size and scale leave it untouched. For example width 100 and
                // height 50 at scale 2 give 200 and 100, and a stored size that already holds
                // those causes no write.
                if (Float.fromBits(((sizeState.getValue() as b1.e_2).a shr 32).toInt()) != width ||
                    Float.fromBits(((sizeState.getValue() as b1.e_2).a and 0xffffffffL).toInt()) != height
                ) {
                    // Width goes to the high 32 bits, height to the low 32 bits
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    sizeState.setValue(b1.e_2(packed))
                }
                return F7.o.a
            }
            5 -> {
                val shape = target as c1.L_2
                val colorSource = arg2 as i3_2
                val cacheScope = value as Z0.c_2
                // The outline is computed on each call from values read off cacheScope.Q;
                // colorSource.a() is not read here but inside opcode 6, each time that callback
                // runs.
                val outline = shape.a(cacheScope.Q.e(), cacheScope.Q.getLayoutDirection(), cacheScope)
                val drawOutline = SwitchLambda(6, outline, colorSource)
                return cacheScope.b(B1.h(18, drawOutline))
            }
            6 -> {
                val outline = target as c1.x_2
                val colorSource = arg2 as i3_2
                c1.x_2.l(value as e1.d_2, outline, colorSource.a())
                return F7.o.a
            }
            7 -> {
                val observer = target as F0.b0_2
                val scope = arg2 as i8.A_2
                // Records the value together with the current scope in observer.d.
                observer.d.add(F0.Y_2(value, scope))
                return F7.o.a
            }
            8 -> {
                val changed = target as Set<*>
                val observer = arg2 as F0.b0_2
                // Only values in the changed set are looked up; an entry is either a single scope
                // or a packed set of scopes, and each scope found is passed to pending.a.
                if (changed.contains(value)) {
                    val scopes = observer.c
                    val pending = observer.e
                    val entry = scopes.g(value)
                    if (entry != null) {
                        if (entry is X.J_2) {
                            // Walks the occupied slots of the packed hash set, eight per metadata word
                            val elements = entry.b
                            val metadata = entry.a
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    // A word is skipped when the mask test matches in all eight
                                    // bytes; otherwise each byte below 128 marks an occupied slot
                                    // whose element is handed on.
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For every word before lastGroup this yields 8; on
                                        // lastGroup itself, group minus lastGroup is 0, its
                                        // inverse is -1, and an unsigned shift right by 31 gives
                                        // 1, so only 7 bytes are read and the loop ends.
                                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((slots and 0xffL) < 128L) {
                                                pending.a(elements[(group shl 3) + slot] as i8.A_2)
                                            }
                                            slots = slots shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            pending.a(entry as i8.A_2)
                        }
                    }
                }
                return F7.o.a
            }
            9 -> {
                val observer = target as F0.s_2
                val collected = arg2 as X.J_2?
                observer.z(value)
                if (collected != null) {
                    collected.a(value)
                }
                return F7.o.a
            }
            10 -> {
                val recomposer = target as F0.F0_2
                val failure = arg2 as Throwable?
                val closeCause = value as Throwable?
                synchronized(recomposer.c) {
                    if (failure != null) {
                        var suppressed = closeCause
                        if (suppressed != null) {
                            // A CancellationException close cause is dropped, as is a null one;
                            // any other cause is passed with failure to c6_2.a.
                            if (suppressed is CancellationException) {
                                suppressed = null
                            }
                            if (suppressed != null) {
                                c6_2.a(failure, suppressed)
                            }
                        }
                    }
                    // failure is stored even when it is null, and the state then moves to ShutDown
                    // through j with a null first argument.
                    recomposer.e = failure
                    val state = recomposer.u
                    val shutDown = F0.z0_2.ShutDown
                    state.j(null, shutDown)
                }
                return F7.o.a
            }
            11 -> {
                val holder = target as a0.J_2
                val item = arg2 as a0.F_2
                // Adds item, sets the flag to true and returns an a0.K_2 tagged 0 that holds both;
                // opcodes 13 to 15 return the same type with tags 1, 2 and 3.
                holder.a.d(item)
                holder.b.setValue(true)
                return a0.K_2(0, holder, item)
            }
            12 -> {
                val scope = target as g8.B_2
                val state = arg2 as a0.p0_2
                g8.D_2.A(scope, null, g8.C_2.UNDISPATCHED, a0.n0_2(state, null), 1)
                return a0.o0_2()
            }
            13 -> {
                val state = target as a0.p0_2
                val child = arg2 as a0.p0_2
                state.j.add(child)
                return a0.K_2(1, state, child)
            }
            14 -> {
                val state = target as a0.p0_2
                // Unlike opcodes 13 and 15, this case adds the entry to no list of state before
                // wrapping it.
                val entry = arg2 as a0.j0_2
                return a0.K_2(2, state, entry)
            }
            15 -> {
                val state = target as a0.p0_2
                val entry = arg2 as a0.l0_2
                state.i.add(entry)
                return a0.K_2(3, state, entry)
            }
            16 -> {
                val interactions = target as f0.j_2
                val interaction = arg2 as f0.k_2
                interactions.b(interaction)
                return F7.o.a
            }
            17 -> {
                val onInit = target as Function1<Any?, Any?>
                val callback = arg2 as c0.u_2
                val context = value as Context
                val view = SurfaceView(context)
                // onInit receives the callback before it is added to the new view's holder, and
                // the view is returned as the result.
                onInit.invoke(callback)
                view.holder.addCallback(callback)
                return view
            }
            18 -> {
                val path = target as c1.i_2
                val brush = arg2 as c1.o
                val scope = value as u1.H_2
                // Calls scope.b() before drawing the path with brush; opcode 19 does the same with
                // outline.c.
                scope.b()
                e1.d_2.j0(scope, path, brush, 0.0f, null, 60)
                return F7.o.a
            }
            19 -> {
                val outline = target as c1.D_2
                val brush = arg2 as c1.o
                val scope = value as u1.H_2
                scope.b()
                e1.d_2.j0(scope, outline.c, brush, 0.0f, null, 60)
                return F7.o.a
            }
            20 -> {
                val event = target as l1.b_2
                val handled = arg2 as kotlin.jvm.internal.r_2
                val result = (value as c0.Z_2).i(event)
                // handled.Q stays true once any call reports true, and the return value is its
                // negation. For example results false, true, false give returns true, false,
                // false.
                val consumed = handled.Q || result
                handled.Q = consumed
                return !consumed
            }
            21 -> {
                val event = target as o1.u_2
                val handled = arg2 as kotlin.jvm.internal.r_2
                // Same accumulation as opcode 20, but the event is passed to t instead of i.
                val result = (value as c0.Z_2).t(event)
                val consumed = handled.Q || result
                handled.Q = consumed
                return !consumed
            }
            22 -> {
                val interactions = target as f0.j_2
                val interaction = arg2 as f0.i_2
                interactions.b(interaction)
                return F7.o.a
            }
            23 -> {
                val owner = target as e0.a_2
                val item = arg2 as e0.g_2
                owner.a.m(item)
                return F7.o.a
            }
            24 -> {
                val scrollOwner = target as D0.w_2
                val orientationOwner = arg2 as e0.X_2
                val delta = b1.b_2.f(1.0f, (value as e0.x_2).a)
                val orientation = orientationOwner.A0
                e0.T_2.a
                // Vertical uses the low 32 bits (y), horizontal the high 32 bits (x)
                val axisDelta = Float.fromBits(
                    (if (orientation == e0.A0_2.Vertical) delta and 0xffffffffL else delta shr 32).toInt()
                )
                val state = scrollOwner.a
                D0.u_2.a(state.m, state.e(axisDelta))
                return F7.o.a
            }
            25 -> {
                val dispatcher = target as e0.c1_2
                val config = arg2 as e0.f1_2
                val drag = value as e0.x_2
                // drag.b flips the sign to -1; the offset goes to b1.b_2.a with 1 for Horizontal
                // and 2 for any other orientation, and the result is then passed to b1.b_2.f with
                // the sign.
                val sign = if (drag.b) -1.0f else 1.0f
                val offset = drag.a
                dispatcher.a(
                    b1.b_2.f(
                        sign,
                        if (config.d == e0.A0_2.Horizontal) b1.b_2.a(offset, 0.0f, 1) else b1.b_2.a(offset, 0.0f, 2)
                    ),
                    1
                )
                return F7.o.a
            }
            26 -> {
                val state = target as e0.O1_2
                val onDelta = arg2 as Function1<Any?, Any?>
                val delta = state.e
                // The accumulated value is cleared before onDelta runs, so a delta added to
                // state.e during the callback is kept for the next call rather than lost.
                state.e = 0.0f
                onDelta.invoke(delta)
                return F7.o.a
            }
            27 -> {
                val job: g8.q0_2 = target as g8.y0_2
                val channel = arg2 as i8.x_2
                val item = value as e3.c_2
                // job.g(null) runs before item is handed to the channel.
                job.g(null)
                (channel as i8.l_2).l(item)
                return F7.o.a
            }
            // Delegates entirely to BluetoothClassicSocketFactory.a with the device, factory and
            // UUID, and returns its result.
            28 -> return BluetoothClassicSocketFactory.a(
                target as BluetoothDevice,
                arg2 as BluetoothClassicSocketFactory,
                value as UUID
            )
            else -> {
                val box = target as h0.h0_2
                val placeable = arg2 as s1.c0_2
                val placementScope = value as s1.b0_2
                // Any opcode above 28, and any negative one, lands here; box.g0 chooses between j
                // and h, and both coordinates are converted by placementScope.k0.
                if (box.g0) {
                    s1.b0_2.j(placementScope, placeable, placementScope.k0(box.e0), placementScope.k0(box.f0))
                } else {
                    s1.b0_2.h(placementScope, placeable, placementScope.k0(box.e0), placementScope.k0(box.f0))
                }
                return F7.o.a
            }
        }
    }
}
