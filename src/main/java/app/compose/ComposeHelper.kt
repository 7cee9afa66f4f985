/*
 * Composable functions that pack one bit group per argument into an Int named dirty and pass S a
 * flag that is false only when every group holds its low value; when S returns false they take the
 * V() branch. Otherwise they build a node in a fixed order: d0, then k(factory) or n0 depending on
 * S, then setters for the measure policy, local map, key hash and modifier, then the children,
 * then p(true). ScaffoldContent drives the flow: inside its node it shows ConfirmDialog only while
 * state.b() is true, and it always calls ActionSection. Each composable ends by storing a lambda
 * on the scope returned by t(), if there is one; that lambda holds its arguments and the original
 * changed value.
 */
@file:JvmName("ComposeHelper")
@file:Suppress("UNCHECKED_CAST")

package app.compose

import A4.e6_2
import A4.j5_2
import C0.E3_2
import C0.Y0_2
import C0.d1_2
import C0.m3_2
import C0.p1_2
import C0.r1_2
import F1.d
import android.content.Context
import e0.A0_2

/**
 * One F1.x_2 value built once at class load and shared by every reader.
 */
@JvmField
val defaultConfig = F1.x_2(null, F1.v_2())

/**
 * A single zero-length array shared by all callers; having no elements, its contents can't be
 * altered.
 */
@JvmField
val emptyStackTrace = arrayOf<StackTraceElement>()

/**
 * Each argument owns a bit group in dirty. positionProvider uses bits 1–2, tooltip 4–5, state 7–9,
 * the modifier 10–11 and the null check 13–14. The three Boolean constants use 16–17, 19–20 and
 * 22–23, and content uses 25–26. A group already set in changed is taken as is.
 */
fun ScaffoldContent(
    positionProvider: V1.D_2,
    tooltip: P0.p_2,
    state: E3_2,
    content: P0.p_2,
    composer: F0.I_2,
    changed: Int
) {
    composer.b0(-1221877520)
    // Collect which parameters changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composer.f(positionProvider)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(tooltip)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 9 (0x200) of changed picks h(state) over f(state) for the comparison.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(state) else composer.h(state)) 256 else 128)
    }
    val modifier = V0.n_2.a
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(false)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(true)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.g(false)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(content)) 67108864 else 33554432)
    }
    // (dirty and 0x2492493) != 38347922 is false only when bit 0 is clear and every group holds
    // its low value (2, 16, 128, … 33554432).
    if (composer.S(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        val empty = F0.n_2.a
        var scopeValue = composer.P()
        // scope and visible are created only when P() returns the F0.n_2.a sentinel, so later
        // passes reuse the values stored through k0; visible starts as F0.i_2.t(false).
        if (scopeValue === empty) {
            scopeValue = F0.i_2.l(composer)
            composer.k0(scopeValue)
        }
        val scope = scopeValue as g8.B_2
        var visibleValue = composer.P()
        if (visibleValue === empty) {
            visibleValue = F0.i_2.t(false)
            composer.k0(visibleValue)
        }
        val visible = visibleValue as F0.c0_2
        val measurePolicy = h0.n_2.d(V0.b_2.Q, false)
        // Unlike the other node builders, this one takes the key hash from composer.T.hashCode()
        // rather than F0.i_2.p.
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = V0.a_2.c(composer, modifier)
        val factory = u1.g_2.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        F0.i_2.A(composer, measurePolicy, u1.g_2.f)
        F0.i_2.A(composer, localMap, u1.g_2.e)
        val setHash = u1.g_2.g
        // The hash setter runs when S is true or when P() no longer matches compositeKeyHash.
        if (composer.S || composer.P() != compositeKeyHash) {
            A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        F0.i_2.A(composer, materialized, u1.g_2.d)
        if (state.b()) {
            composer.a0(-1891243071)
            // The flag word moves each group into ConfirmDialog's slot for the same argument.
            // State's bits 7–9 shift right 3 to 4–6, tooltip's bits 4–5 shift left 15 to 19–20,
            // and the null group moves from 13–14 to 7–8. 0x30000 fills the visible slot.
            ConfirmDialog(
                positionProvider, state, scope, false, visible, tooltip, composer,
                (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shl 15) and 0x380000)
            )
            composer.p(false)
        } else {
            composer.a0(-1890863476)
            composer.p(false)
        }
        // ActionSection always runs. Its flags move the true-constant group (bits 19–21) to 1–3,
        // state to 4–6 and the last false-constant group (22–24) to 10–12. The modifier moves from
        // 10–12 to 13–15 and content from 25–27 to 16–18, and 0x180 fills the visible slot.
        ActionSection(
            state, visible, content, composer,
            ((dirty shr 18) and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or ((dirty shr 12) and 0x1c00) or
                (0xe000 and (dirty shl 3)) or ((dirty shr 9) and 0x70000)
        )
        composer.p(true)
        // The p1_2 lambda is rebuilt when state's group holds 256 with bit 9 clear, or when bit 9
        // is set and h(state) returns true; otherwise the one from P() goes to F0.i_2.e.
        val stateChanged = (dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composer.h(state)
        var onDispose = composer.P()
        if (stateChanged || onDispose === empty) {
            onDispose = p1_2(4, state)
            composer.k0(onDispose)
        }
        F0.i_2.e(state, onDispose as Function1<Any?, Any?>, composer)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart lambda captures changed, not dirty, so a restart works out the bit groups
        // again.
        restartScope.d = C0.e_2(positionProvider, tooltip, state, content, changed)
    }
}

fun provideColorLayer(
    tintColor: Long,
    textStyle: F1.N_2,
    content: Function2<Any?, Any?, Any?>,
    composer: F0.I_2,
    changed: Int
) {
    composer.b0(-684938728)
    // Unlike the other composables, the tintColor and textStyle groups are OR'd in without first
    // checking changed, so each call runs e(tintColor) and f(textStyle).
    var dirty = (if (composer.e(tintColor)) 4 else 2) or changed or (if (composer.f(textStyle)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    // 0x93 selects bits 0, 1, 4 and 7, so the flag is false only when bit 0 is clear and all three
    // groups hold their low values 2, 16 and 128.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val values = arrayOfNulls<F0.u0_2>(2)
        val localTextStyle = m3_2.a
        // The textStyle argument is merged via d onto the value read through m3_2.a, and the
        // result is provided under that same key next to the tint from C0.e0_2.a.
        val mergedStyle = (composer.j(localTextStyle) as F1.N_2).d(textStyle)
        values[0] = C0.e0_2.a.a(c1.r_2(tintColor))
        values[1] = localTextStyle.a(mergedStyle)
        // Content's group (bits 7–9) is shifted down to bits 4–6 for F0.i_2.b.
        F0.i_2.b(values, content, composer, ((dirty shr 3) and 0x70) or 8)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = ColorLayerRestartLambda(tintColor, textStyle, content, changed, 0)
    }
}

fun ConfirmDialog(
    positionProvider: V1.D_2,
    state: E3_2,
    scope: g8.B_2,
    focusable: Boolean,
    visible: F0.c0_2,
    tooltip: P0.p_2,
    composer: F0.I_2,
    changed: Int
) {
    composer.b0(-1413720282)
    // Groups are positionProvider 1–2 and state 4–6, where bit 6 picks h over f. Then come null
    // 7–8, scope 10–11, focusable 13–14, visible 16–17 and tooltip 19–20.
    var dirty = if ((changed and 6) == 0) (if (composer.f(positionProvider)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(state) else composer.h(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(scope)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(focusable)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(visible)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(tooltip)) 1048576 else 524288)
    }
    // 0x92493 picks bit 0 and the low bit of each of the seven groups; 599186 is that mask without
    // bit 0.
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        val label = j5_2.a(2131624258, composer)
        val nullChanged = (dirty and 0x380) == 256
        // Non-short-circuit on purpose: every check is recorded by the composer.
        val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.h(state)) or nullChanged or
            composer.h(scope) or ((0x70000 and dirty) == 131072)
        // onDismiss, an r1_2 over state, scope and visible, is rebuilt when any of those checks
        // returns true or P() returns the sentinel.
        var onDismiss = composer.P()
        if (invalid || onDismiss === F0.n_2.a) {
            onDismiss = r1_2(state, scope, visible, 1)
            composer.k0(onDismiss)
        }
        // Only positionProvider's group (dirty and 0xe) is forwarded, with 0xc00 OR'd in.
        V1.q_2.a(
            positionProvider,
            onDismiss as Function0<Any?>,
            V1.E_2(focusable),
            P0.v_2.d(-1287705660, C0.G_2(4, label, tooltip), composer),
            composer,
            (dirty and 0xe) or 0xc00,
            0
        )
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = C0.u0_2(positionProvider, state, scope, focusable, visible, tooltip, changed)
    }
}

fun ActionSection(
    state: E3_2,
    visible: F0.c0_2,
    content: P0.p_2,
    composer: F0.I_2,
    changed: Int
) {
    composer.b0(1873232064)
    // The first slot has no parameter: it records g(true), matching the group ScaffoldContent
    // forwards from its own true constant.
    var dirty = if ((changed and 6) == 0) (if (composer.g(true)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(state) else composer.h(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(visible)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(false)) 2048 else 1024)
    }
    val modifier = V0.n_2.a
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(content)) 131072 else 65536)
    }
    // 0x12493 covers bit 0 and the low bits 1, 4, 7, 10, 13 and 16 of the six groups; 74898 is
    // that mask without bit 0.
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        var scopeValue = composer.P()
        if (scopeValue === F0.n_2.a) {
            scopeValue = F0.i_2.l(composer)
            composer.k0(scopeValue)
        }
        val scope = scopeValue as g8.B_2
        val description = j5_2.a(2131624259, composer)
        // The modifier is built in layers. Two o1.G_2.a wraps use StateHandler(state, 0) and
        // (state, 1). Next comes a LambdaModifierElement over the d1_2 built from description,
        // scope and state. Then a1.d_2.s adds Y0_2, and m1.d_2.e adds PairLambda(0, state,
        // visible).
        val handled = o1.G_2.a(o1.G_2.a(modifier, state, StateHandler(state, 0)), state, StateHandler(state, 1))
        val semantics = d1_2(description, scope, state, 2)
        val decorated = m1.d_2.e(
            a1.d_2.s(handled.d(LambdaModifierElement(semantics)), Y0_2(3, scope, state)),
            PairLambda(0, state, visible)
        )
        val measurePolicy = h0.n_2.d(V0.b_2.Q, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = V0.a_2.c(composer, decorated)
        val factory = u1.g_2.b
        composer.d0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.n0()
        }
        F0.i_2.A(composer, measurePolicy, u1.g_2.f)
        F0.i_2.A(composer, localMap, u1.g_2.e)
        val setHash = u1.g_2.g
        if (composer.S || composer.P() != compositeKeyHash) {
            A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        F0.i_2.A(composer, materialized, u1.g_2.d)
        // Content's group (bits 16–18) is shifted down to bits 1–3 and passed as its own changed
        // value.
        content.invoke(composer, (dirty shr 15) and 0xe)
        composer.p(true)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = ActionSectionRestartLambda(state, visible, content, changed)
    }
}

fun runSuspending(
    onStart: Function0<Any?>,
    block: Function2<Any?, Any?, Any?>,
    completion: J7.c_2
): Any? {
    val continuation: RunSuspendingContinuation
    // A reused continuation is recognised by the sign bit of label; clearing that bit lets the
    // when resume at the stored state, while any other completion is wrapped in a new
    // RunSuspendingContinuation.
    if (completion is RunSuspendingContinuation && (completion.label and Int.MIN_VALUE) != 0) {
        completion.label -= Int.MIN_VALUE
        continuation = completion
    } else {
        continuation = RunSuspendingContinuation(completion)
    }
    val result = continuation.result
    val suspended = K7.a_2.COROUTINE_SUSPENDED
    when (continuation.label) {
        0 -> {
            e6_2.b(result)
            try {
                val scopeBlock = ScopeBlockLambda(onStart, block, null)
                // label is set to 1 before g8.D_2.l, so a run that suspends resumes in branch 1.
                continuation.label = 1
                if (g8.D_2.l(scopeBlock, continuation) === suspended) {
                    return suspended
                }
            } catch (e: AbortException) {
                // An abort ends the block quietly.
            }
        }
        1 -> {
            try {
                // An AbortException raised while handling the resumed result is swallowed, as in
                // branch 0; any other exception propagates.
                e6_2.b(result)
            } catch (e: AbortException) {
                // An abort ends the block quietly.
            }
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return F7.o.a
}

fun withDefaultPadding(modifier: V0.q_2): V0.q_2 {
    val config = C0.E_2(5)
    // C0.E_2(5) is wrapped in a ConfigElement and chained after the incoming modifier.
    return modifier.d(ConfigElement(config))
}

fun Original(modifier: V0.q_2, state: GestureState, block: Function2<Any?, Any?, Any?>): V0.q_2 {
    val orientation = A0_2.Vertical
    // The element captures state and block and is chained after the incoming modifier.
    return modifier.d(GestureElement<Any?>(state, block))
}

fun layoutIdOf(measurable: s1.M_2): Any? {
    val parentData = measurable.F()
    // Returns null both when F() yields null and when it yields some type other than s1.y_2.
    val layoutIdData = if (parentData is s1.y_2) parentData else null
    if (layoutIdData != null) {
        return layoutIdData.e0
    }
    return null
}

fun getStringResource(id: Int, composer: F0.I_2): String {
    composer.j(v1.K_2.a)
    // The value read from v1.K_2.b is cast to Context; an unknown id makes getString throw
    // Resources.NotFoundException.
    return (composer.j(v1.K_2.b) as Context).resources.getString(id)
}

/** Subtracts [amount] but never goes below zero; Int.MAX_VALUE stands for "unbounded" and is kept. */
fun subtractSaturated(value: Int, amount: Int): Int {
    // For example, (10, 4) gives 6, (3, 5) clamps -2 to 0, and Int.MAX_VALUE comes back unchanged
    // whatever amount is.
    if (value == Int.MAX_VALUE) {
        return value
    }
    val result = value - amount
    return if (result < 0) 0 else result
}
