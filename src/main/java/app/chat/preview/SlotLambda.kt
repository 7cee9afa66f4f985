/*
 * Emits one of four small composables chosen by kind around the single captured value p. These are
 * a padded, described box around a ContentSlot, a box around a composable held in a MutableState,
 * an overflow icon for a ConnectedAccount, or an AccountOption's label. Every kind above 2, and
 * any negative kind, takes the label branch. Each branch casts p to its own type, so a mismatched
 * kind and value throws ClassCastException, and each branch returns Unit.
 */
package app.chat.preview

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.MutableState
import app.accounts.AccountOption
import app.accounts.ConnectedAccount
import app.live.ui.LiveColors
import app.ui.ContentSlot

/** Composable slot contents; [kind] selects which one is emitted for the captured value [p]. */
class SlotLambda(
    val kind: Int,
    val p: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Both are read before the when for every kind; branches 0 and 1 compare empty by identity
        // against what composer.P returns.
        val empty = F0.n_2.a
        val modifier = V0.n_2.a
        when (kind) {
            // Padded box with a content description around the slot's content.
            0 -> {
                val composer = composerArg as F0.I_2
                val changed = (changedArg as Number).toInt()
                val slot = p as ContentSlot
                // This is the same changed-mask test as in the other branches: only a mask whose
                // low two bits are exactly 2 takes the else path.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val description = D0.m_2.i(2131624183, composer)
                    val paddedModifier = h0.w0_2.n(slot.modifier as V0.q_2, C0.m_2.a, 0.0f, C0.m_2.b, 10)
                    val descriptionChanged = composer.f(description)
                    var semantics = composer.P()
                    // The semantics lambda is rebuilt when the description reports a change or
                    // when P returns the empty sentinel, so an unchanged description keeps the
                    // earlier instance and a different one replaces it.
                    if (descriptionChanged || semantics === empty) {
                        semantics = C0.s_2(description, 1)
                        composer.k0(semantics)
                    }
                    val boxModifier = paddedModifier.d(C1.n_2.a(modifier, false, semantics as (Any?) -> Any?))
                    val measurePolicy = h0.n_2.d(V0.b_2.Q, true)
                    val compositeKeyHash = F0.i_2.p(composer)
                    val localMap = composer.l()
                    val materializedModifier = V0.a_2.c(composer, boxModifier)
                    val nodeFactory = u1.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, measurePolicy, u1.g_2.f)
                    F0.i_2.A(composer, localMap, u1.g_2.e)
                    val setCompositeKeyHash = u1.g_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // After the materialized modifier is set, slot.content runs with changed flags
                    // 0, before composer.p(true).
                    F0.i_2.A(composer, materializedModifier, u1.g_2.d)
                    (slot.content as P0.p_2).invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            // Box with remembered semantics around the composable held in the state.
            1 -> {
                val composer = composerArg as F0.I_2
                val changed = (changedArg as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var semantics = composer.P()
                    // Unlike branch 0, only the empty sentinel triggers building the semantics
                    // here, since its input is the constant 4 rather than a changing value.
                    if (semantics === empty) {
                        semantics = C0.E_2(4)
                        composer.k0(semantics)
                    }
                    val boxModifier = C1.n_2.a(modifier, false, semantics as (Any?) -> Any?)
                    val contentState = p as MutableState<*>
                    val measurePolicy = h0.n_2.d(V0.b_2.Q, false)
                    val compositeKeyHash = F0.i_2.p(composer)
                    val localMap = composer.l()
                    val materializedModifier = V0.a_2.c(composer, boxModifier)
                    val nodeFactory = u1.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, measurePolicy, u1.g_2.f)
                    F0.i_2.A(composer, localMap, u1.g_2.e)
                    val setCompositeKeyHash = u1.g_2.g
                    if (composer.S || composer.P() != compositeKeyHash) {
                        A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // Next, the composable is read from contentState during this call, so a new
                    // value in the state changes what runs inside the box; a value that is not a
                    // two-argument function throws.
                    F0.i_2.A(composer, materializedModifier, u1.g_2.d)
                    (contentState.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            // Overflow icon of a connected account.
            2 -> {
                val composer = composerArg as F0.I_2
                val changed = (changedArg as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The icon description is "Manage " plus the platform's display name, so a
                    // platform shown as "Video" is announced as "Manage Video".
                    C0.x0_2.b(
                        Icons.Filled.MoreHoriz,
                        "Manage ".plus((p as ConnectedAccount).platform.displayName),
                        null,
                        LiveColors.menuIconTint,
                        composer,
                        3072,
                        4
                    )
                } else {
                    composer.V()
                }
            }
            // Label text of an account option.
            else -> {
                val composer = composerArg as F0.I_2
                val changed = (changedArg as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Only the label comes from p; every other argument is a fixed value shared by
                    // each option.
                    C0.m3_2.b(
                        (p as AccountOption).label, h0.b_2.x(modifier, 13), c1.r_2.f, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 432, 0, 262136
                    )
                } else {
                    composer.V()
                }
            }
        }
        // Every branch, including the else paths that call V, ends here with Unit.
        return Unit
    }
}
