/*
 * Renders the live chat sheet as column content. It shows a title, one line for each value in the
 * map held by chatErrorsState, and the message list built from chatMessagesState. When
 * chatUrlState is non-null it adds a button that calls viewModel.openTikTokChat. Only when the set
 * in chatFlagsState is non-empty does it add a row with a text field and a send button, both
 * driven by chatStatusState and isChatEnabledState. Lambdas handed to children are stored in
 * composer slots and rebuilt only when their keys change.
 */
package app.live.ui

import A4.J7_2

import C0.Q1_2
import C0.b2_2
import C0.m3_2
import C0.x3_2

import app.live.LiveViewModel

/**
 * Four of the holders are re-exposed as F0.Y0_2 fields, while the status and enabled holders keep
 * their F0.c0_2 type and are handed to the input and send lambdas.
 */
class LiveChatSheet(
    chatMessagesState: F0.c0_2,
    @JvmField val viewModel: LiveViewModel,
    chatErrorsState: F0.c0_2,
    chatUrlState: F0.c0_2,
    chatFlagsState: F0.c0_2,
    @JvmField val chatStatusState: F0.c0_2,
    @JvmField val isChatEnabledState: F0.c0_2,
) : Function3<h0.w_2, F0.I_2, Int, Unit> {
    @JvmField val chatMessagesState: F0.Y0_2 = chatMessagesState
    @JvmField val chatErrorsState: F0.Y0_2 = chatErrorsState
    @JvmField val chatUrlState: F0.Y0_2 = chatUrlState
    @JvmField val chatFlagsState: F0.Y0_2 = chatFlagsState

    override fun invoke(
        columnScope: h0.w_2,
        composer: F0.I_2,
        changed: Int
    ) {
        // With changed = 0x10, (changed and 0x11) is 16, so false is passed; with 0x11 the result
        // is 17 and true is passed. When composer.S returns false, the whole body is replaced by
        // composer.V().
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val modifier = V0.n_2.a
            val sheetModifier = h0.w0_2.h(h0.w0_2.e(modifier, 1.0f), 0.0f, 570f, 1)
            val sheetPadding = 16f
            val paddedModifier = h0.b_2.x(sheetModifier, sheetPadding)
            val columnPolicy = h0.t_2.a(h0.g_2.g(10f), V0.b_2.c0, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = V0.a_2.c(composer, paddedModifier)
            val constructor = u1.g_2.b
            // composer.S picks composer.k(constructor) or composer.n0(), then the policy, locals,
            // hash and modifier are written through the u1.g_2 keys in this fixed order; the row
            // further down repeats the same sequence.
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, columnPolicy, u1.g_2.f)
            F0.i_2.A(composer, columnLocals, u1.g_2.e)
            F0.i_2.A(composer, columnHash, u1.g_2.g)
            F0.i_2.w(composer, u1.g_2.h)
            F0.i_2.A(composer, columnModifier, u1.g_2.d)
            m3_2.b(
                "Live chat", null, 0L, J7_2.b(23), J1.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                1597446, 0, 262062
            )
            // Only the map's values are shown and its keys are ignored; an empty map shows no
            // lines, and a value that is not a String fails the cast.
            composer.a0(1418916854)
            for (line in (chatErrorsState.value as Map<*, *>).values) {
                m3_2.b(
                    line as String, null, LiveComponents.secondaryTextColor, J7_2.b(11), null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 24960, 0, 262122
                )
            }
            composer.p(false)
            val weight = 1.0
            // weight is the constant 1.0, so weightSign is 1 and neither this guard nor the later
            // one reusing weightSign ever calls i0.a_2.a.
            val weightSign = if (weight > 0.0) 1 else if (weight == 0.0) 0 else -1
            if (weightSign <= 0) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val listModifier = h0.w0_2.h(h0.d0_2(1.0f, false), 100f, 0.0f, 2)
            val listSpacing = h0.g_2.g(8f)
            // The item lambda from D0.o0_2 is rebuilt only when composer.f reports
            // chatMessagesState changed or the slot still holds the F0.n_2.a sentinel; otherwise
            // the stored lambda is reused.
            val messagesChanged: Boolean = composer.f(chatMessagesState)
            var cachedValue3: Any? = composer.P()
            val empty = F0.n_2.a
            if (messagesChanged || cachedValue3 === empty) {
                cachedValue3 = D0.o0_2(chatMessagesState, 2)
                composer.k0(cachedValue3)
            }
            t4.r5.a(
                24576, 494, composer, null, listModifier, null, null, listSpacing, null, null,
                cachedValue3 as Function1<*, *>, false
            )
            // Both branches call composer.a0 with their own key and meet at composer.p(false), so
            // the calls pair up on either path.
            val value4 = chatUrlState.value as String?
            if (value4 != null) {
                composer.a0(1418932039)
                // The icon is built once and kept in the static A4.L0_2.a, so later runs skip the
                // path construction.
                var tikTokChat = A4.L0_2.a
                if (tikTokChat == null) {
                    // Builds and caches the "open in new" icon on first use
                    val builder = h1.e_2("Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = c1.N_2(c1.r_2.b)
                    val path = E.D0_2(1)
                    path.n(19.0f, 19.0f)
                    path.j(5.0f)
                    path.s(5.0f)
                    path.k(7.0f)
                    path.s(3.0f)
                    path.j(5.0f)
                    path.g(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.t(14.0f)
                    path.g(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.k(14.0f)
                    path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.t(-7.0f)
                    path.k(-2.0f)
                    path.t(7.0f)
                    path.d()
                    path.n(14.0f, 3.0f)
                    path.t(2.0f)
                    path.k(3.59f)
                    path.m(-9.83f, 9.83f)
                    path.m(1.41f, 1.41f)
                    path.l(19.0f, 6.41f)
                    path.s(10.0f)
                    path.k(2.0f)
                    path.s(3.0f)
                    path.k(-7.0f)
                    path.d()
                    h1.e_2.a(builder, path.a, fill)
                    tikTokChat = builder.b()
                    A4.L0_2.a = tikTokChat
                }
                val viewModelChanged: Boolean = composer.h(viewModel)
                var cachedValue: Any? = composer.P()
                if (viewModelChanged || cachedValue === empty) {
                    cachedValue = viewModel::openTikTokChat
                    composer.k0(cachedValue)
                }
                LiveComponents.iconActionButton(
                    "Open TikTok chat", tikTokChat, cachedValue as Function0<*>, null, false, composer, 6, 24
                )
            } else {
                composer.a0(1033062531)
            }
            composer.p(false)
            // An empty flag set takes the else branch with key 1033062531, the same key the URL
            // check uses for its empty case.
            if (!(chatFlagsState.value as Set<*>).isEmpty()) {
                composer.a0(1418935760)
                val rowAlignment = V0.b_2.a0
                val rowPolicy = h0.r0_2.a(h0.g_2.a, rowAlignment, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = V0.a_2.c(composer, modifier)
                val rowConstructor = u1.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(rowConstructor)
                } else {
                    composer.n0()
                }
                F0.i_2.A(composer, rowPolicy, u1.g_2.f)
                F0.i_2.A(composer, rowLocals, u1.g_2.e)
                F0.i_2.A(composer, rowHash, u1.g_2.g)
                F0.i_2.w(composer, u1.g_2.h)
                F0.i_2.A(composer, rowModifier, u1.g_2.d)
                val message = chatStatusState.value as String?
                if (weightSign <= 0) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight3 = h0.d0_2(1.0f, true)
                // This lambda has no change key: it is built once from chatStatusState and reused
                // for as long as the slot holds it.
                var cachedValue2: Any? = composer.P()
                if (cachedValue2 === empty) {
                    cachedValue2 = x3_2(chatStatusState, 15)
                    composer.k0(cachedValue2)
                }
                val onMessageChange = cachedValue2 as Function1<*, *>
                val fieldLabel = AppScreens.chatInputLabel
                Q1_2.a(
                    message, onMessageChange, weight3, false, null, null, fieldLabel, null, null, null, null, false,
                    0, 0, null, null, composer, 12582960, 0, 8388472
                )
                val sendKeyChanged: Boolean = composer.h(viewModel)
                var cachedValue4: Any? = composer.P()
                if (sendKeyChanged || cachedValue4 === empty) {
                    // The send lambda captures viewModel and both state holders but is keyed only
                    // on viewModel through composer.h.
                    cachedValue4 = C0.r1_2(viewModel, chatStatusState, isChatEnabledState, 12)
                    composer.k0(cachedValue4)
                }
                // The third argument is true only when isChatEnabledState holds false and b8.j_2.y
                // returns false for the status text; if the enabled state holds true, it is false
                // whatever the text.
                b2_2.f(
                    cachedValue4 as Function0<*>, null,
                    !(isChatEnabledState.value as Boolean) && !b8.j_2.y(chatStatusState.value as String),
                    null, null, AppScreens.chatSendButtonContent, composer, 1572864, 58
                )
                composer.p(true)
            } else {
                composer.a0(1033062531)
            }
            composer.p(false)
            h0.b_2.h(composer, h0.w0_2.g(modifier, sheetPadding))
            composer.p(true)
        } else {
            composer.V()
        }
    }
}
