/*
 * Renders one streaming platform's toggle entry, with caseIndex choosing the branch: 0 Twitch, 1
 * Kick, 2 TikTok, 3 Facebook Live, and any other value YouTube. Each branch passes the platform,
 * its display label, the negation of connected and a PlatformToggleCallback to
 * AppScreens.showToggle. The callback comes from composer.P and is rebuilt and given to k0 when h
 * reports viewModel changed or P returns the F0.n_2.a marker. The integer given to each callback
 * differs from caseIndex, so adding a platform means keeping the two numbers apart.
 */
package app.live.ui

import app.live.LiveViewModel
import chat.Platform

/**
 * List item content showing the toggle of one streaming platform; [caseIndex] selects the platform.
 */
class PlatformItemContent(
    val connected: Boolean,
    val viewModel: LiveViewModel,
    val caseIndex: Int,
) : Function3<Any, Any, Any, Any> {

    /**
     * A connected platform gets false as the enabled argument: connected true gives false, false
     * gives true.
     */
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any): Any {
        val composer = composerArg as F0.I_2
        val changed = changedArg as Int
        when (caseIndex) {
            0 -> {
                // Content is skipped when bits 0 and 4 of changed equal 16, as changed 16 makes
                // the second argument false.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val platform = Platform.TWITCH
                    val enabled = !connected
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.P()
                    if (viewModelChanged || onClick === F0.n_2.a) {
                        // Twitch passes callback index 1, not its caseIndex 0.
                        onClick = PlatformToggleCallback(viewModel, 1)
                        composer.k0(onClick)
                    }
                    AppScreens.showToggle(platform, "Twitch", enabled, onClick as Function0<*>, composer, 54)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val platform = Platform.KICK
                    val enabled = !connected
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.P()
                    if (viewModelChanged || onClick === F0.n_2.a) {
                        // Kick passes callback index 0.
                        onClick = PlatformToggleCallback(viewModel, 0)
                        composer.k0(onClick)
                    }
                    AppScreens.showToggle(platform, "Kick", enabled, onClick as Function0<*>, composer, 54)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val platform = Platform.TIKTOK
                    val enabled = !connected
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.P()
                    if (viewModelChanged || onClick === F0.n_2.a) {
                        // TikTok passes callback index 4.
                        onClick = PlatformToggleCallback(viewModel, 4)
                        composer.k0(onClick)
                    }
                    AppScreens.showToggle(platform, "TikTok", enabled, onClick as Function0<*>, composer, 54)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val platform = Platform.FACEBOOK
                    val enabled = !connected
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.P()
                    if (viewModelChanged || onClick === F0.n_2.a) {
                        // Facebook Live passes callback index 2.
                        onClick = PlatformToggleCallback(viewModel, 2)
                        composer.k0(onClick)
                    }
                    AppScreens.showToggle(platform, "Facebook Live", enabled, onClick as Function0<*>, composer, 54)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Reached by any caseIndex outside 0 to 3; YouTube passes callback index 3.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val platform = Platform.YOUTUBE
                    val enabled = !connected
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.P()
                    if (viewModelChanged || onClick === F0.n_2.a) {
                        onClick = PlatformToggleCallback(viewModel, 3)
                        composer.k0(onClick)
                    }
                    AppScreens.showToggle(platform, "YouTube", enabled, onClick as Function0<*>, composer, 54)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
