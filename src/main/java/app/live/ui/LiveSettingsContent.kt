/*
 * Draws the live-preferences card content: a header, a video-quality row, a live-discovery row
 * with a switch, and a microphone row, separated by dividers. Click handlers are cached in
 * composer slots and are created only when the slot still holds the empty marker. The discovery
 * switch handler is also rebuilt when the view model instance changes. The discovery row is built
 * by hand as a row node holding an icon, a weighted text column and the switch, and each opened
 * node is closed in reverse order.
 */
package app.live.ui

import app.live.LiveViewModel

class LiveSettingsContent(
    private val videoQualityLabel: F0.c0_2,
    private val captureFpsLabel: F0.c0_2,
    private val onVideoQualityClick: F0.c0_2,
    private val discoveryEnabled: F0.c0_2,
    private val onMicrophoneClick: F0.c0_2,
    private val viewModel: LiveViewModel,
) : Function3<h0.w_2, F0.I_2, Int, Unit> {
    override fun invoke(
        cardScope: h0.w_2,
        composer: F0.I_2,
        changed: Int
    ) {
        // This is false only when bit 4 is set and bit 0 is clear. For example, `changed = 16`
        // gives false and `changed = 17` gives true.
        val parametersChanged = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val applier = composer.a
        // When this returns false, the whole body is skipped through `composer.V()` in the else
        // branch.
        if (composer.S(skipFlag, parametersChanged)) {
            SectionHeader("LIVE PREFERENCES", A4.u0_2.a(), composer, 6)
            val qualitySummary =
                videoQualityLabel.value as String + " \u00b7 " + (captureFpsLabel.value as Number).toInt() + " fps"
            val qualityIcon = A4.N4_2.a()
            val qualityColor = c1.x_2.d(4294943044L)
            // The slot is read first. A new handler is stored with `k0` only when the slot is
            // still the empty marker, so later passes reuse the same instance.
            var onQualityClick = composer.P()
            val empty = F0.n_2.a
            if (onQualityClick === empty) {
                onQualityClick = C0.v3_2(onVideoQualityClick, 28)
                composer.k0(onQualityClick)
            }
            InfoRow("Video quality", qualitySummary, qualityIcon, qualityColor, onQualityClick as Function0<Unit>, composer, 27654)
            val divider = dividerColor
            C0.b2_2.e(null, 0.0f, divider, composer, 0)

            // Row layout node holding the icon, the text column and the switch
            val verticalAlignment = V0.b_2.a0
            val rowPolicy = h0.r0_2.a(h0.g_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = V0.a_2.c(composer, V0.n_2.a)
            val nodeFactory = u1.g_2.b
            // Inside the started node, a new node is created from the factory when `composer.S` is
            // set. Otherwise the existing node is reused.
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = u1.g_2.f
            // The measure policy, locals, key hash and modifier are written in this order. The
            // column below repeats the same sequence.
            F0.i_2.A(composer, rowPolicy, setMeasurePolicy)
            val setLocals = u1.g_2.e
            F0.i_2.A(composer, rowLocals, setLocals)
            val setKeyHash = u1.g_2.g
            F0.i_2.A(composer, rowKeyHash, setKeyHash)
            val keyHashUpdater = u1.g_2.h
            F0.i_2.w(composer, keyHashUpdater)
            val setModifier = u1.g_2.d
            F0.i_2.A(composer, rowModifier, setModifier)
            RowIcon(A4.K0_2.a(), 0L, 0, composer, 0, 6)
            // With the literal weight of 1.0 this condition is false, so no error is raised.
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }

            // Weighted column node with the two text lines
            val columnModifierSource = h0.b_2.A(h0.d0_2(1.0f, true), 12f, 0.0f, 0.0f, 0.0f, 14)
            val columnPolicy = h0.t_2.a(h0.g_2.c, V0.b_2.c0, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = V0.a_2.c(composer, columnModifierSource)
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, columnPolicy, setMeasurePolicy)
            F0.i_2.A(composer, columnLocals, setLocals)
            Z.G_2.p(columnKeyHash, composer, setKeyHash, composer, keyHashUpdater)
            F0.i_2.A(composer, columnModifier, setModifier)
            C0.m3_2.b("Live discovery", null, 0L, 0L, J1.k_2.U, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0,
                262078)
            C0.m3_2.b("Visible in Examplecast Live", null, secondaryTextColor, A4.J7_2.b(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 24582, 0, 262122)
            // Closes the column node. Without this call, the switch would be emitted inside the
            // column.
            composer.p(true)

            val isDiscoveryEnabled = discoveryEnabled.value as Boolean
            val model = viewModel
            val modelChanged = composer.h(model)
            var onCheckedChange = composer.P()
            // Rebuilding the handler when the model changes keeps the switch calling
            // `setDiscoveryEnabled` on the current instance.
            if (modelChanged || onCheckedChange === empty) {
                val setDiscovery = model::setDiscoveryEnabled
                composer.k0(setDiscovery)
                onCheckedChange = setDiscovery
            }
            C0.g3_2.a(isDiscoveryEnabled, onCheckedChange as (Boolean) -> Unit, null, false, null, composer, 0, 124)
            // Closes the row node opened for the discovery row.
            composer.p(true)

            C0.b2_2.e(null, 0.0f, divider, composer, 0)
            val micIcon = A4.D0_2.a()
            val micColor = c1.x_2.d(4294919797L)
            var onMicClick = composer.P()
            if (onMicClick === empty) {
                onMicClick = C0.v3_2(onMicrophoneClick, 29)
                composer.k0(onMicClick)
            }
            InfoRow("Microphone", "Automatic \u00b7 Android audio routing", micIcon, micColor, onMicClick as Function0<Unit>, composer, 27702)
        } else {
            composer.V()
        }
    }
}
