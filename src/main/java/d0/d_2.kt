/*
 * A three-argument function object whose invoke runs one of three composable bodies chosen by
 * kind, with four values captured at construction in p1 to p4. Kind 0 checks a label and passes
 * it, the colors argument and the captured icon and click handler to b_2.a. Kind 1 returns a
 * modifier that gains a drawing layer only when four conditions hold. Any other kind lays out a
 * glasses card with a status line, a chip and two action buttons. All three bodies reuse slot
 * values the same way: composer.P() is read, rebuilt when a key changed or the slot holds the
 * F0.n_2.a sentinel, and stored with composer.k0. Each branch casts its captured and call-time
 * arguments to fixed types, so a caller passing another order fails with a ClassCastException.
 */
package d0

import A4.J7_2
import A4.Q4_2
import A4.b5_2
import C0.b1_2
import C0.b2_2
import C0.m3_2
import E.D0_2
import F0.I_2
import F0.T_2
import F0.Y0_2
import F0.c0_2
import F0.i_2
import F1.M_2
import K1.p_2
import K1.w_2
import V0.n_2
import V0.q_2
import Z.G_2
import android.app.Activity
import c1.N_2
import c1.r_2
import app.glasses.MetaGlassesViewModel as GlassesController
import app.glasses.MetaRegistrationState as GlassesState
import h0.d0_2
import h0.r0_2
import h0.t_2
import h0.w0_2
import app.ui.overlay.P_2
import app.ui.overlay.a0_2
import app.chat.preview.StateAction
import app.live.ui.AppTheme as SwComponents
import v1.k0_2
import v1.x0_2
import x0.m_2

// Several lambda bodies share this class; kind selects the one that runs.
class d_2(p1: Any?, p2: Any?, p3: Any?, p4: Any?, kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixes kind to 0; the kind 0 branch never reads the scope stored in p2.
     */
    constructor(
        label: Function2<*, *, *>,
        scope: e_2,
        leadingIcon: Function3<*, *, *, *>,
        onClick: Function0<*>,
    ) : this(label, scope, leadingIcon, onClick, 0)

    /**
     * Set once in init; each branch casts p1 to p4 to the types it expects.
     */
    val kind: Int
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Any?

    init {
        this.kind = kind
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.p4 = p4
    }

    /**
     * Returns Unit for kind 0 and the card branch, and a q_2 modifier for kind 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 1 returns this unchanged when its conditions fail; the card branch passes it to
        // V0.a_2.c for its row and its button row.
        var modifier: q_2 = n_2.a
        // Compared by identity (===) to tell an unfilled slot from a stored value.
        val empty = F0.n_2.a
        when (kind) {
            0 -> {
                val labelFunction = this.p1 as Function2<Any?, Any?, Any?>
                val leadingIcon = this.p3 as Function3<*, *, *, *>
                val onClick = this.p4 as Function0<*>
                val colors = p1 as c_2
                val composer = p2 as I_2
                var changed = p3 as Int
                // Example: with changed = 0 and composer.f(colors) true, changed becomes 4; (4 and
                // 0x13) = 0, which differs from 18, so the second argument to composer.S is true.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(colors)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The label lambda is called with the composer and 0, and its result must be a
                    // String or the cast fails.
                    val label = labelFunction.invoke(composer, 0) as String
                    if (label.isBlank()) {
                        g0.b_2.c("Label must not be blank")
                    }
                    // Example: changed = 4 gives 4 shl 9 = 0x800, and 0x800 and 0x1c00 = 0x800 is
                    // the flag passed on.
                    b_2.a.invoke(n_2.a, label, true, colors, leadingIcon, onClick, composer, (changed shl 9) and 0x1c00)
                } else {
                    composer.V()
                }
                return Unit
            }

            1 -> {
                val brush = this.p1 as N_2
                val fieldState = this.p2 as P_2
                val textValue = this.p3 as w_2
                val selection = textValue.b
                val mapping = this.p4 as p_2
                val receiver = p1 as q_2
                val composer = p2 as I_2
                // Paired with the final composer.p(false); each branch also pairs its own a0 call
                // with a p(false) before that.
                composer.a0(-84507373)
                val animate = composer.j(k0_2.x) as Boolean
                val animateChanged = composer.g(animate)
                var remembered = composer.P()
                // The m_2 object is rebuilt only when the flag read from k0_2.x changes or the
                // slot is still empty.
                if (animateChanged || remembered === empty) {
                    remembered = m_2(animate)
                    composer.k0(remembered)
                }
                val cursorState = remembered as m_2
                // 16 marks a brush without a color
                val hasBrush = brush.a != 16L
                // All four must hold: the flag read through k0_2.u, fieldState.b(),
                // M_2.c(selection) and a brush whose a is not 16.
                if ((composer.j(k0_2.u) as x0_2).b.value as Boolean && fieldState.b() && M_2.c(selection) && hasBrush) {
                    composer.a0(-707487962)
                    val text = textValue.a
                    val range = M_2(selection)
                    val stateChanged = composer.h(cursorState)
                    var effect = composer.P()
                    if (stateChanged || effect === empty) {
                        effect = a0_2(cursorState, null)
                        composer.k0(effect)
                    }
                    val block = effect as Function2<*, *, *>
                    val context = composer.R
                    // Uses or instead of ||, so every composer.f call runs even after an earlier
                    // one reports a change; the same holds for drawChanged and registerChanged.
                    val keysChanged = composer.f(text) or composer.f(range)
                    var launched = composer.P()
                    // T_2 is rebuilt whenever the text or the selection range changes.
                    if (keysChanged || launched === empty) {
                        launched = T_2(context, block)
                        composer.k0(launched)
                    }
                    val drawChanged = composer.h(cursorState) or composer.h(mapping) or composer.f(textValue) or
                        composer.h(fieldState) or composer.f(brush)
                    var draw = composer.P()
                    if (drawChanged || draw === empty) {
                        // The draw block is keyed on all five captured values, and a change to any
                        // of them rebuilds it.
                        draw = c.b_2(cursorState, mapping, textValue, fieldState, brush, 2)
                        composer.k0(draw)
                    }
                    // Only this path replaces the n_2.a modifier; otherwise the receiver is not
                    // used and n_2.a is returned.
                    modifier = Z0.g_2.f(receiver, draw as Function1<*, *>)
                    composer.p(false)
                } else {
                    composer.a0(-705473241)
                    composer.p(false)
                }
                composer.p(false)
                return modifier
            }

            else -> {
                // This branch ignores the p1 argument of invoke and reads the glasses state
                // through glassesState.value, cast to GlassesState.
                val glassesState = this.p1 as Y0_2
                val activity = this.p2 as Activity
                val controller = this.p3 as GlassesController
                val actionState = this.p4 as c0_2
                val composer = p2 as I_2
                val changed = p3 as Int
                // Example: changed = 0 gives (0 and 0x11) = 0, which differs from 16, so the card
                // is laid out.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val centerVertically = V0.b_2.a0
                    // The sequence that follows (d0, k or n0 chosen by composer.S, then the i_2
                    // setters) is repeated for the column and the button row.
                    val rowPolicy = r0_2.a(h0.g_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = V0.a_2.c(composer, modifier)
                    val nodeFactory = u1.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = u1.g_2.f
                    i_2.A(composer, rowPolicy, setPolicy)
                    val setLocals = u1.g_2.e
                    i_2.A(composer, rowLocals, setLocals)
                    val setKeyHash = u1.g_2.g
                    i_2.A(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = u1.g_2.h
                    i_2.w(composer, applyKeyHash)
                    val setModifier = u1.g_2.d
                    i_2.A(composer, rowModifier, setModifier)
                    SwComponents.GlassesIcon(w0_2.l(modifier, 40, 30), 0L, composer, 6, 2)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val columnModifier = h0.b_2.A(d0_2(1.0f, true), 12, 0.0f, 0.0f, 0.0f, 14)
                    val columnPolicy = t_2.a(h0.g_2.c, V0.b_2.c0, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = V0.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    i_2.A(composer, columnPolicy, setPolicy)
                    i_2.A(composer, columnLocals, setLocals)
                    // G_2.p takes the place of the row's separate key-hash setter and i_2.w call.
                    G_2.p(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i_2.A(composer, columnMaterialized, setModifier)
                    val titleWeight = J1.k_2.U
                    m3_2.b("Meta glasses", null, 0L, J7_2.b(18), titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597446, 0, 262062)
                    // While connected, the line shows previewStatus; otherwise it shows a fixed
                    // text.
                    m3_2.b(
                        if ((glassesState.value as GlassesState).connected) (glassesState.value as GlassesState).previewStatus
                        else "Glasses preview stopped",
                        null, SwComponents.secondaryText, J7_2.b(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        24576, 0, 262122
                    )
                    // Each d0 call is matched by a later p(true); the chip sits between the
                    // column's and the row's, and the divider and the button row come after both.
                    composer.p(true)
                    SwComponents.StatusChip(
                        if ((glassesState.value as GlassesState).connected) "Connected" else "Not connected",
                        (glassesState.value as GlassesState).connected,
                        null, composer, 0, 4
                    )
                    composer.p(true)
                    b2_2.e(null, 0.0f, SwComponents.divider, composer, 0)
                    val buttonsPolicy = r0_2.a(h0.g_2.g(8), V0.b_2.Z, composer, 6)
                    val buttonsKeyHash = composer.T.hashCode()
                    val buttonsLocals = composer.l()
                    val buttonsModifier = V0.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    i_2.A(composer, buttonsPolicy, setPolicy)
                    i_2.A(composer, buttonsLocals, setLocals)
                    G_2.p(buttonsKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i_2.A(composer, buttonsModifier, setModifier)
                    val registerLabel = if ((glassesState.value as GlassesState).registered) "Registered" else "Connect glasses"
                    // Built once and cached
                    var verifiedUser = b5_2.a
                    // b5_2.a is a shared field, so the vector is built from this path on the first
                    // composition only, and every later composition reuses it.
                    if (verifiedUser == null) {
                        val iconBuilder = h1.e_2("Filled.VerifiedUser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = N_2(r_2.b)
                        val path = D0_2(1)
                        path.n(12.0f, 1.0f)
                        path.l(3.0f, 5.0f)
                        path.t(6.0f)
                        path.g(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                        path.g(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                        path.l(21.0f, 5.0f)
                        path.m(-9.0f, -4.0f)
                        path.d()
                        path.n(10.0f, 17.0f)
                        path.m(-4.0f, -4.0f)
                        path.m(1.41f, -1.41f)
                        path.l(10.0f, 14.17f)
                        path.m(6.59f, -6.59f)
                        path.l(18.0f, 9.0f)
                        path.m(-8.0f, 8.0f)
                        path.d()
                        h1.e_2.a(iconBuilder, path.a, fill)
                        verifiedUser = iconBuilder.b()
                        b5_2.a = verifiedUser
                    }
                    // The click handler is rebuilt when the state, the activity or the controller
                    // changes; actionState is captured but is not one of the keys.
                    val registerChanged = composer.f(glassesState) or composer.h(activity) or composer.h(controller)
                    var register = composer.P()
                    if (registerChanged || register === empty) {
                        val onRegister = b1_2(activity, controller, glassesState, actionState, 5)
                        composer.k0(onRegister)
                        register = onRegister
                    }
                    val registerClick = register as Function0<*>
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Both buttons get d0_2(1.0f, true), so they share the row width equally.
                    SwComponents.ActionButton(registerLabel, verifiedUser, registerClick, d0_2(1.0f, true), false, composer, 0, 16)
                    val findIcon = Q4_2.a()
                    var find = composer.P()
                    // Keyed only on the empty sentinel, so the StateAction built on the first pass
                    // is reused from then on.
                    if (find === empty) {
                        find = StateAction(actionState, 0)
                        composer.k0(find)
                    }
                    val findClick = find as Function0<*>
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    SwComponents.ActionButton("Find device", findIcon, findClick, d0_2(1.0f, true), false, composer, 390, 16)
                    // Matches the d0 call that started the button row.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
