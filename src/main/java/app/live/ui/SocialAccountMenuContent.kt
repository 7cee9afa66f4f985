/*
 * Builds the items of a destination's dropdown menu from the destination's platform and its
 * Instagram session state. Each optional item is wrapped in its own composer group with a fixed
 * key, so the branch that was taken can be matched on later passes. Click handlers are cached in
 * slots and rebuilt when the destination or the view model changes. The last item is emitted for
 * every destination.
 */
package app.live.ui

import app.live.LiveViewModel
import chat.Platform
import chat.StreamDestination

class SocialAccountMenuContent(
    private val account: StreamDestination,
    private val viewModel: LiveViewModel,
    private val onFacebookClick: F0.c0_2,
    private val onInstagramClick: F0.c0_2,
    private val onInstagramLinkClick: F0.c0_2,
    private val onCustomLinkClick: F0.c0_2,
    private val onCustomAccountClick: F0.c0_2,
) : Function3<h0.w_2, F0.I_2, Int, Unit> {
    override fun invoke(
        dropdownScope: h0.w_2,
        composer: F0.I_2,
        changed: Int
    ) {
        // Uses the same skip test on `changed` as the other content lambdas: only bit 4 set with
        // bit 0 clear lets the body be skipped.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val destination = account
            val platform = destination.platform
            val empty = F0.n_2.a
            val menuState = onInstagramClick
            // Item shown only for Facebook destinations
            if (platform == Platform.FACEBOOK) {
                composer.a0(1304178483)
                val text = facebookItemLabel
                val destinationChanged = composer.f(destination)
                var onClick = composer.P()
                if (destinationChanged || onClick === empty) {
                    onClick = DropdownItemAction(destination, onFacebookClick, menuState, 1)
                    composer.k0(onClick)
                }
                C0.r_2.b(text, onClick as Function0<Unit>, null, false, null, null, composer, 6, 508)
            } else {
                composer.a0(1768004893)
            }
            composer.p(false)
            val model = viewModel
            // Instagram without a session shows the link item. Instagram with a session falls into
            // the else branch and gets the platform item, because it is not `CUSTOM`. For example,
            // `FACEBOOK` yields three items, and `CUSTOM` yields only the final item.
            if (platform == Platform.INSTAGRAM && !model.hasInstagramSession(destination)) {
                composer.a0(1304184914)
                val text = instagramItemLabel
                val destinationChanged = composer.f(destination)
                var onClick = composer.P()
                if (destinationChanged || onClick === empty) {
                    onClick = DropdownItemHandler(destination, onInstagramLinkClick, onCustomLinkClick, menuState)
                    composer.k0(onClick)
                }
                C0.r_2.b(text, onClick as Function0<Unit>, null, false, null, null, composer, 6, 508)
                composer.p(false)
            } else {
                if (platform != Platform.CUSTOM) {
                    composer.a0(1304191696)
                    val text = platformItemLabel
                    // The non-short-circuit `or` makes both change checks run on every pass, so
                    // the sequence of composer calls stays the same.
                    val inputsChanged = composer.f(destination) or composer.h(model)
                    var onClick = composer.P()
                    if (inputsChanged || onClick === empty) {
                        onClick = DropdownItemHandler(destination, model, menuState, onCustomAccountClick)
                        composer.k0(onClick)
                    }
                    C0.r_2.b(text, onClick as Function0<Unit>, null, false, null, null, composer, 6, 508)
                } else {
                    composer.a0(1768004893)
                }
                composer.p(false)
            }
            // Item shown for every destination
            val text = destinationItemLabel
            // The same non-short-circuit `or` is used here, so both the model check and the
            // destination check always run.
            val inputsChanged = composer.h(model) or composer.f(destination)
            var onClick = composer.P()
            if (inputsChanged || onClick === empty) {
                onClick = DropdownItemAction(model, destination, menuState, 2)
                composer.k0(onClick)
            }
            C0.r_2.b(text, onClick as Function0<Unit>, null, false, null, null, composer, 6, 508)
        } else {
            composer.V()
        }
    }
}
