/*
 * Renders the live setup screen sections as composable lambdas, with caseIndex choosing one of six
 * branches: a button wrapper, the broadcast title block, the profile and rewards column,
 * resolution choices, frame-rate choices and the selfie PiP row. Every branch first passes the low
 * bit of changed and a flag to composer.S, and calls composer.V instead of emitting content when S
 * returns false. Branch 0 nests a new instance of this class with caseIndex 1, so both share one
 * viewModel and the same state objects. User actions go to viewModel method references or callback
 * objects, which are taken from composer.P and replaced through composer.k0 when their inputs
 * change.
 */
package app.live.ui

import A4.J7_2
import C0.F3_2
import C0.G3_2
import C0.Q1_2
import C0.b2_2
import C0.g3_2
import C0.m3_2
import C0.v3_2
import app.live.LiveViewModel
import chat.CameraSource
import chat.LiveStats

/**
 * Composable content of the live setup screen; [caseIndex] selects the section that is rendered.
 */
class LiveSetupContent(
    val viewModel: LiveViewModel,
    val valueState: F0.Y0_2,
    val sourceState: F0.c0_2,
    val caseIndex: Int,
) : Function3<Any, Any, Any, Any> {

    /**
     * Takes the source state first and forwards to the primary constructor in its order; its
     * valueState argument is typed F0.c0_2 but lands in the F0.Y0_2 field, so it must be usable as
     * that type.
     */
    constructor(
        sourceState: F0.c0_2,
        viewModel: LiveViewModel,
        valueState: F0.c0_2,
        caseIndex: Int,
    ) : this(viewModel, valueState, sourceState, caseIndex)

    /**
     * Each branch reads valueState and sourceState at call time, so a new value is picked up on
     * the next invocation; scope is unused, and a composerArg that is not F0.I_2 or a changedArg
     * that is not Int makes the casts throw.
     */
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any): Any {
        val composer = composerArg as F0.I_2
        val changed = changedArg as Int
        when (caseIndex) {
            0 -> {
                // The second argument is true unless bits 0 and 4 of changed come to exactly 16:
                // changed 16 masks to 16 and gives false, 17 masks to 17 and gives true, 0 gives
                // true.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The button's content is a fresh LiveSetupContent with caseIndex 1, so this
                    // branch always shows the broadcast setup block inside the button.
                    AppTheme.ActionButton(
                        null,
                        P0.v_2.d(932713583, LiveSetupContent(viewModel, valueState, sourceState, 1), composer),
                        composer,
                        48,
                    )
                } else {
                    // Taken when S returns false, so nothing is emitted in this call.
                    composer.V()
                }
                return Unit
            }
            1 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    m3_2.b("Broadcast setup", null, 0L, J7_2.b(18), J1.k_2.U, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262062)
                    // In this branch valueState must hold a String, the current title; null or
                    // another type throws at the cast.
                    val title = valueState.value as String
                    val viewModelChanged = composer.h(viewModel)
                    var setTitle = composer.P()
                    val empty = F0.n_2.a
                    // The setTitle reference is built and passed to k0 when h reports viewModel
                    // changed or when P returns the F0.n_2.a marker; otherwise the value from P is
                    // reused as the field's change callback.
                    if (viewModelChanged || setTitle === empty) {
                        val reference = viewModel::setTitle
                        composer.k0(reference)
                        setTitle = reference
                    }
                    val fieldModifier = h0.w0_2.e(V0.n_2.a, 1.0f)
                    val fieldShape = n0.e_2.a(8f)
                    Q1_2.a(title, setTitle as Function1<*, *>, fieldModifier, false, null, null,
                        AppScreens.titleFieldLabel, null, null, null, null, true, 0, 0, fieldShape, null, composer,
                        12583296, 12582912, 6160248)
                    // This callback depends only on sourceState, so it is built only when P
                    // returns the marker, with no viewModel check.
                    var onToggle = composer.P()
                    if (onToggle === empty) {
                        onToggle = v3_2(sourceState, 22)
                        composer.k0(onToggle)
                    }
                    // All four paddings of the toggle are zero.
                    val padding = 0f
                    b2_2.k(onToggle as Function0<*>, null, false, null, null,
                        h0.n0_2(padding, padding, padding, padding), AppScreens.infoToggleButtonContent, composer,
                        817889286, 382)
                    // Fixed helper text below the toggle, drawn in the secondary text colour at
                    // size 12.
                    m3_2.b("Your title and TikTok category are reused for your next live. Each connected platform still applies its own eligibility requirements.",
                        null, AppTheme.secondaryTextColor, J7_2.b(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24966, 0, 262122)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = h0.b_2.x(h0.w0_2.e(V0.n_2.a, 1.0f), 14f)
                    // Children of the column are spaced 8 apart; after d0, k(nodeFactory) is
                    // called when the S flag is true and n0 otherwise, then measure policy, local
                    // map, key hash and modifier are applied in that order.
                    val measurePolicy = h0.t_2.a(h0.g_2.g(8f), V0.b_2.c0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = V0.a_2.c(composer, modifier)
                    val nodeFactory = u1.g_2.b
                    // Column layout node emitted inline
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, measurePolicy, u1.g_2.f)
                    F0.i_2.A(composer, localMap, u1.g_2.e)
                    F0.i_2.A(composer, keyHash, u1.g_2.g)
                    F0.i_2.w(composer, u1.g_2.h)
                    F0.i_2.A(composer, materializedModifier, u1.g_2.d)
                    val typography = G3_2.a
                    m3_2.b("Profile & rewards", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as F3_2).h, composer, 6, 0, 131070)
                    // Here valueState must hold a LiveStats; for xp 1200 the line reads the level
                    // label, a middle dot, then 1200 XP.
                    val stats = valueState.value as LiveStats
                    m3_2.b(stats.levelLabel() + " · " + stats.xp + " XP", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142)
                    val viewModelChanged = composer.h(viewModel)
                    var collectReward = composer.P()
                    val empty = F0.n_2.a
                    if (viewModelChanged || collectReward === empty) {
                        val reference = viewModel::collectDailyReward
                        composer.k0(reference)
                        collectReward = reference
                    }
                    // The third argument turns false once stats.dailyRewardCollected is true; the
                    // button's label comes from StateTextContent over the same valueState.
                    b2_2.b(
                        collectReward as Function0<*>,
                        null,
                        !stats.dailyRewardCollected,
                        null, null, null, null, null,
                        P0.v_2.d(-2030753224, StateTextContent(valueState, 1), composer),
                        composer,
                        805306368,
                        506,
                    )
                    var onToggle = composer.P()
                    if (onToggle === empty) {
                        // The StateCallback over sourceState is built only when P returns the
                        // marker; the toggle's label comes from ActionButtonContent over the same
                        // state.
                        onToggle = StateCallback(sourceState, 20)
                        composer.k0(onToggle)
                    }
                    b2_2.k(onToggle as Function0<*>, null, false, null, null, null,
                        P0.v_2.d(200060357, ActionButtonContent(sourceState, 2), composer), composer, 805306374, 510)
                    // In this branch sourceState is read as a Boolean; when true the XP rules,
                    // counters and redeem button are added, and each side passes its own integer
                    // to a0.
                    if (sourceState.value as Boolean) {
                        composer.a0(1079781345)
                        m3_2.b("Connect an account: +250 XP once\nFirst LIVE: +500 XP after one connected minute\nCompleted LIVE: +100 XP after five connected minutes",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                        m3_2.b(stats.completedLives.toString() + " completed lives · " + stats.promoCredits + " promo credits",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                        val viewModelChangedForRedeem = composer.h(viewModel)
                        var redeem = composer.P()
                        if (viewModelChangedForRedeem || redeem === empty) {
                            val reference = viewModel::redeemPromotion
                            composer.k0(reference)
                            redeem = reference
                        }
                        // The third argument is stats.xp >= 5000: 4999 XP gives false, 5000 gives
                        // true.
                        b2_2.i(
                            redeem as Function0<*>,
                            null,
                            stats.xp >= 5000,
                            null, null, null, null,
                            AppScreens.redeemButtonContent,
                            composer,
                            805306368,
                            506,
                        )
                        m3_2.b("Rewards are saved on this device.", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, (composer.j(typography) as F3_2).l, composer, 6, 0, 131070)
                    } else {
                        composer.a0(1075097338)
                    }
                    // p(false) follows the a0 call of either branch, and p(true) follows all
                    // children added after d0.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Here sourceState holds a CameraSource and valueState the selected resolution
                    // string, which may be null.
                    val source = sourceState.value as CameraSource
                    // META_GLASSES gets three resolutions up to 720p; every other source also gets
                    // 1080p and 3K, five in all.
                    val options = if (source == CameraSource.META_GLASSES)
                        listOf("360p", "504p", "720p")
                    else
                        listOf("360p", "504p", "720p", "1080p", "3K")
                    for (s in options) {
                        // A null value equals no option, so no chip is selected.
                        val selected = (valueState.value as String?) == s
                        // The callback is rebuilt when viewModel or the option string s is
                        // reported changed, so each chip's SelectStringCallback carries its own s;
                        // a 6-unit spacer follows every chip.
                        val inputsChanged = composer.h(viewModel) or composer.f(s)
                        var onClick = composer.P()
                        if (inputsChanged || onClick === F0.n_2.a) {
                            onClick = SelectStringCallback(viewModel, s, 1)
                            composer.k0(onClick)
                        }
                        C0.S_2.b(selected, onClick as Function0<*>, P0.v_2.d(-1997014700, ShadowColor(s, 3), composer),
                            null, false, null, null, null, null, composer, 384, 4088)
                        h0.b_2.h(composer, h0.w0_2.o(V0.n_2.a, 6f))
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val source = sourceState.value as CameraSource
                    val fps24 = 24
                    val fps15 = 15
                    // META_GLASSES gets 15 and 24 fps; any other source also gets 30.
                    val options = if (source == CameraSource.META_GLASSES)
                        listOf(fps15, fps24)
                    else
                        listOf(fps15, fps24, 30)
                    for (number in options) {
                        val fps = number.toInt()
                        // valueState must hold a Number here; for a value of 24 only the 24 chip
                        // is selected.
                        val selected = (valueState.value as Number).toInt() == fps
                        val inputsChanged = composer.h(viewModel) or composer.d(fps)
                        var onClick = composer.P()
                        if (inputsChanged || onClick === F0.n_2.a) {
                            // SelectIntCallback carries this chip's fps and is rebuilt when h or d
                            // reports viewModel or fps changed.
                            onClick = SelectIntCallback(viewModel, fps, 0)
                            composer.k0(onClick)
                        }
                        C0.S_2.b(selected, onClick as Function0<*>, P0.v_2.d(-706363647, PrimaryColor(fps, 0), composer),
                            null, false, null, null, null, null, composer, 384, 4088)
                        h0.b_2.h(composer, h0.w0_2.o(V0.n_2.a, 6f))
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 4 renders this PiP layout: a full-width column with
                // a row holding the label and switch, then an explanatory text.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val baseModifier = V0.n_2.a
                    val columnModifier = h0.b_2.x(h0.w0_2.e(baseModifier, 1.0f), 14f)
                    val columnPolicy = h0.t_2.a(h0.g_2.c, V0.b_2.c0, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnMaterialized = V0.a_2.c(composer, columnModifier)
                    val nodeFactory = u1.g_2.b
                    // Column layout node emitted inline
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = u1.g_2.f
                    F0.i_2.A(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = u1.g_2.e
                    F0.i_2.A(composer, columnLocalMap, setLocalMap)
                    val columnHashBoxed: Int = columnKeyHash
                    val setKeyHash = u1.g_2.g
                    F0.i_2.A(composer, columnHashBoxed, setKeyHash)
                    val applyNodeUpdate = u1.g_2.h
                    F0.i_2.w(composer, applyNodeUpdate)
                    val setModifier = u1.g_2.d
                    F0.i_2.A(composer, columnMaterialized, setModifier)
                    // Row layout node emitted inline
                    val rowModifier = h0.w0_2.e(baseModifier, 1.0f)
                    val centerVertically = V0.b_2.a0
                    // Row children are centred vertically; the row uses the column's nodeFactory
                    // and setter objects but sets its key hash through Z.G_2.p rather than
                    // F0.i_2.A.
                    val rowPolicy = h0.r0_2.a(h0.g_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowMaterialized = V0.a_2.c(composer, rowModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, rowPolicy, setMeasurePolicy)
                    F0.i_2.A(composer, rowLocalMap, setLocalMap)
                    Z.G_2.p(rowKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
                    F0.i_2.A(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    m3_2.b("Front-camera selfie PiP", h0.d0_2(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 262140)
                    // valueState holds a Boolean here, the current PiP setting passed to the
                    // switch.
                    val pipEnabled = valueState.value as Boolean
                    val viewModelChanged = composer.h(viewModel)
                    var setPip = composer.P()
                    if (viewModelChanged || setPip === F0.n_2.a) {
                        val reference = viewModel::setPip
                        composer.k0(reference)
                        setPip = reference
                    }
                    // The fourth argument is false only when the source is FRONT_CAMERA; for
                    // META_GLASSES it is true.
                    g3_2.a(pipEnabled, setPip as Function1<*, *>, null,
                        (sourceState.value as CameraSource) != CameraSource.FRONT_CAMERA, null, composer, 0, 108)
                    // The first p(true) follows the row's children and the second the column's, so
                    // the text between them is added after the row.
                    composer.p(true)
                    m3_2.b("Adds your front camera to the outgoing LIVE. Choose Meta glasses or Back camera. Front/back together requires a phone that supports concurrent cameras.",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(G3_2.a) as F3_2).l,
                        composer, 6, 0, 131070)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
