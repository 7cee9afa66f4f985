/*
 * Implements a three-argument function whose branch is chosen by kind: 0 shows an actionButton for
 * adding a custom RTMP destination, 1 shows an Instagram platformButton, and any other kind builds
 * a block from a color, the stored function and uiLocked and applies it to the modifier in p1.
 * Kinds 0 and 1 read p3 as an Int and return Unit, while the last branch returns the result of
 * Z0.g_2.e. invoke casts manualDraft according to kind, so the constructor used must match the
 * kind it sets.
 */
package app.live.ui

import app.chat.preview.StateAction
import chat.Platform

class ComposeItemLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects which of the item lambdas this instance runs.
    @JvmField
    val kind: Int

    /**
     * Holds an F0.c0_2 for kinds 0 and 1 and a Function0 for any other kind; a mismatch makes the
     * cast in invoke throw ClassCastException.
     */
    @JvmField
    val manualDraft: Any

    /**
     * When true, both buttons are passed enabled = false.
     */
    @JvmField
    val uiLocked: Boolean

    constructor(function: Function0<*>, uiLocked: Boolean) {
        kind = 2
        manualDraft = function
        this.uiLocked = uiLocked
    }

    /**
     * Any kind other than 0 or 1 reaches the branch that casts this F0.c0_2 to Function0.
     */
    constructor(uiLocked: Boolean, manualDraft: F0.c0_2, kind: Int) {
        this.kind = kind
        this.uiLocked = uiLocked
        this.manualDraft = manualDraft
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = F0.n_2.a
        when (kind) {
            0 -> {
                val draft = manualDraft as F0.c0_2
                val composer = p2 as F0.I_2
                val changed = p3 as Int
                // Example: changed = 16 makes the second argument false, while 0, 1 or 17 make it
                // true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Cached "Filled.Add" vector icon, built on first use.
                    var icon: h1.f_2? = A4.a0_2.a
                    // The built icon is stored in A4.a0_2.a, so later invocations that find it set
                    // skip building the path.
                    if (icon == null) {
                        val builder = h1.e_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = c1.N_2(c1.r_2.b)
                        val path = E.D0_2(1)
                        path.n(19.0f, 13.0f)
                        path.k(-6.0f)
                        path.t(6.0f)
                        path.k(-2.0f)
                        path.t(-6.0f)
                        path.j(5.0f)
                        path.t(-2.0f)
                        path.k(6.0f)
                        path.s(5.0f)
                        path.k(2.0f)
                        path.t(6.0f)
                        path.k(6.0f)
                        path.t(2.0f)
                        path.d()
                        h1.e_2.a(builder, path.a, fill)
                        icon = builder.b()
                        A4.a0_2.a = icon
                    }
                    var onClick = composer.P()
                    // A new StateAction is created only when composer.P() returns empty; it is
                    // then passed to composer.k0, and later calls that get it back reuse it.
                    if (onClick == empty) {
                        onClick = StateAction(draft, 19)
                        composer.k0(onClick)
                    }
                    actionButton(
                        "Add custom RTMP destination",
                        icon,
                        onClick as Function0<Any?>,
                        h0.w0_2.e(V0.n_2.a, 1.0f),
                        !uiLocked,
                        composer,
                        3462,
                        0,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val draft = manualDraft as F0.c0_2
                val composer = p2 as F0.I_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val platform = Platform.INSTAGRAM
                    val enabled = !uiLocked
                    var onClick = composer.P()
                    if (onClick == empty) {
                        onClick = StateAction(draft, 20)
                        composer.k0(onClick)
                    }
                    platformButton(platform, "Instagram", enabled, onClick as Function0<Any?>, composer, 3126)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val function = manualDraft as Function0<Any?>
                val modifier = p1 as V0.q_2
                val composer = p2 as F0.I_2
                composer.a0(-196777734)
                val color = (composer.j(z0.q0_2.a) as z0.p0_2).a
                // The non-short-circuit or calls all three checks every time; any true result, or
                // an empty slot, rebuilds the block.
                val changed = composer.e(color) or composer.f(function) or composer.g(uiLocked)
                var block = composer.P()
                if (changed || block == empty) {
                    block = z0.g_2(color, function, uiLocked)
                    composer.k0(block)
                }
                val result = Z0.g_2.e(modifier, block as Function1<Any?, Any?>)
                composer.p(false)
                return result
            }
        }
    }
}
