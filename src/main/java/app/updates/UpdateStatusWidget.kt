/*
 * Renders the update status card from the "app_updates" preferences. Each value is cached in the
 * composer's slots: P reads a slot, and the n_2.a sentinel means the slot is still empty. A
 * refresh counter, changed by a preferences listener, acts as the key for reloading the release
 * and the status text. Both values are then passed to SectionCardContent.
 */
package app.updates

import C0.b2_2
import F0.I_2
import F0.i_2
import F0.j0_2
import F0.n_2
import P0.p_2
import android.content.Context
import android.content.SharedPreferences
import app.live.ui.LiveUiContent
import app.live.ui.RecomposeLambda
import app.live.ui.SectionCardContent
import v1.K_2

object UpdateStatusWidget {
    @JvmField
    val contentLambda: p_2 = p_2(1721161763, LiveUiContent(18), false)

    @JvmField
    val alternateContentLambda: p_2 = p_2(1600245496, LiveUiContent(19), false)

    @JvmStatic
    fun updateStatus(changed: Int, composer: I_2) {
        composer.b0(-153881795)
        // When S returns false, the whole body is skipped and V is called instead.
        if (composer.S(changed and 1, changed != 0)) {
            val context = composer.j(K_2.b) as Context
            val contextChanged = composer.f(context)
            var rememberedPreferences = composer.P()
            val empty = n_2.a
            // Preferences are fetched again only when the context changes or the slot is still
            // empty; k0 stores the new value.
            if (contextChanged || rememberedPreferences === empty) {
                rememberedPreferences = context.getSharedPreferences("app_updates", 0)
                composer.k0(rememberedPreferences)
            }
            val preferences = rememberedPreferences as SharedPreferences

            // Counter bumped by the preference listener to trigger a reload.
            var rememberedCounter = composer.P()
            // The counter is created once, starting at 0, and kept across later calls.
            if (rememberedCounter === empty) {
                rememberedCounter = j0_2(0)
                composer.k0(rememberedCounter)
            }
            val refreshCounter = rememberedCounter as j0_2

            val preferencesChanged = composer.h(preferences)
            var rememberedEffect = composer.P()
            // The effect is rebuilt only when the preferences object changes, and i_2.e receives
            // preferences as its key.
            if (preferencesChanged || rememberedEffect === empty) {
                rememberedEffect = h0.j0_2(17, preferences, refreshCounter)
                composer.k0(rememberedEffect)
            }
            i_2.e(preferences, rememberedEffect as Function1<*, *>, composer)

            // The release is parsed again whenever the counter value differs from the stored one.
            // Any parse or validation failure becomes null through runCatching, so the card then
            // gets no release.
            val releaseKeyChanged = composer.d(refreshCounter.f())
            var rememberedRelease = composer.P()
            if (releaseKeyChanged || rememberedRelease === empty) {
                rememberedRelease = runCatching {
                    UpdateHelper.parseRelease(
                        context.getSharedPreferences("app_updates", 0).getString("available", "")!!,
                    )
                }.getOrNull()
                composer.k0(rememberedRelease)
            }
            val update = rememberedRelease as UpdateRelease?

            val statusKeyChanged = composer.d(refreshCounter.f())
            var rememberedStatus = composer.P()
            if (statusKeyChanged || rememberedStatus === empty) {
                rememberedStatus = preferences.getString(
                    "status",
                    "Checks automatically each hour and when you open the app.",
                )!!
                composer.k0(rememberedStatus)
            }
            val status = rememberedStatus as String

            // The card content gets status, the parsed release (possibly null) and the context.
            b2_2.c(
                null,
                null,
                null,
                null,
                P0.v_2.d(-547553013, SectionCardContent(status, update, context, 2), composer),
                composer,
                196608,
            )
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // The scope stores a RecomposeLambda built from the same changed value.
            scope.d = RecomposeLambda(changed, 15)
        }
    }
}
