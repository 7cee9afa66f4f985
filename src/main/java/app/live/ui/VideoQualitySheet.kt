/*
 * Renders the capture settings sheet. It shows a title, the name of the CameraSource held in
 * qualityState, a spaced row of quality options, a frame-rate row, a hint that depends on isLive,
 * and a full-width button that runs onQualityChange. Both option rows use QualityLambda with the
 * same qualityState, viewModel and isLive, and differ only in the options holder and the trailing
 * 0 or 1.
 */
package app.live.ui

import A4.J7_2

import C0.b2_2
import C0.m3_2

import app.live.LiveViewModel

import chat.CameraSource

class VideoQualitySheet(
    @JvmField val isLive: Boolean,
    @JvmField val onQualityChange: () -> Unit,
    qualityState: F0.c0_2,
    @JvmField val viewModel: LiveViewModel,
    qualityOptionsState: F0.c0_2,
    frameRateState: F0.c0_2,
) : Function3<h0.w_2, F0.I_2, Int, Unit> {
    @JvmField val qualityState: F0.Y0_2 = qualityState
    @JvmField val qualityOptionsState: F0.Y0_2 = qualityOptionsState
    @JvmField val frameRateState: F0.Y0_2 = frameRateState

    override fun invoke(
        columnScope: h0.w_2,
        composer: F0.I_2,
        changed: Int
    ) {
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val modifier = V0.n_2.a
            val fullWidth = h0.w0_2.e(modifier, 1.0f)
            val sheetPadding = 22f
            val paddedModifier = h0.b_2.y(fullWidth, sheetPadding, 10f)
            val columnPolicy = h0.t_2.a(h0.g_2.g(14f), V0.b_2.c0, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = V0.a_2.c(composer, paddedModifier)
            val constructor = u1.g_2.b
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
                "Video quality", null, 0L, J7_2.b(23), J1.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597446, 0, 262062
            )
            // qualityState must hold a CameraSource, or the cast fails; its name appears under the
            // title in the secondary color.
            val text: String = (qualityState.value as CameraSource).name
            val secondaryColor = LiveComponents.secondaryTextColor
            m3_2.b(
                text, null, secondaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                384, 0, 262138
            )
            val optionSpacing = 8f
            // Each option row's lambda goes to P0.v_2.d under its own constant key, -1370112747
            // here and 2034366156 for frame rate.
            h0.b_2.b(
                null, h0.g_2.g(optionSpacing), null, null, 0, 0,
                P0.v_2.d(-1370112747, QualityLambda(qualityState, viewModel, isLive, qualityOptionsState, 0), composer),
                composer, 1572912, 61
            )
            m3_2.b(
                "Frame rate", null, 0L, 0L, J1.k_2.U, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                1572870, 0, 262078
            )
            h0.b_2.b(
                null, h0.g_2.g(optionSpacing), null, null, 0, 0,
                P0.v_2.d(2034366156, QualityLambda(qualityState, viewModel, isLive, frameRateState, 1), composer),
                composer, 1572912, 61
            )
            // Within this method isLive changes only the hint text and reaches the option lambdas;
            // the button call below has no argument that depends on isLive.
            val text2: String =
                if (isLive) "End the current LIVE before changing capture settings." else "Choose a quality your camera supports. Lower quality can reduce data use."
            m3_2.b(
                text2, null, secondaryColor, J7_2.b(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 24960, 0, 262122
            )
            val buttonModifier = h0.w0_2.e(modifier, 1.0f)
            val buttonContent = AppScreens.qualityButtonContent
            b2_2.b(
                onQualityChange, buttonModifier, false, null, null, null, null, null, buttonContent, composer,
                805306416, 508
            )
            // The bottom spacer reuses the 22 sheet padding value before the column is closed with
            // composer.p(true).
            h0.b_2.h(composer, h0.w0_2.g(modifier, sheetPadding))
            composer.p(true)
        } else {
            composer.V()
        }
    }
}
