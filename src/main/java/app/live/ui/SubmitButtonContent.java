/*
 * Compose content for a submit button that rebuilds its click action only when needed and enables
 * the button from the current text. Each invoke checks six captured inputs through composer.h and
 * composer.f. It keeps the SubmitButtonEventKeys stored in composer.P() when every check is false
 * and that stored value is not F0.n_2.a; otherwise it builds a new one from seven captured values
 * and stores it with k0. The action and the computed enabled flag then go to b2_2.k together with
 * the shared label.
 */
package app.live.ui;

import C0.b2_2;

import app.live.LiveViewModel;

import chat.StreamDestination;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitButtonContent implements Function2 {
    public final LiveViewModel session;
    public final StreamDestination destination;
    public final F0.c0_2 titleState;
    public final F0.c0_2 urlState;
    public final F0.c0_2 descState;
    public final Function0 onSave;
    public final boolean allowEmpty;
    public final F0.c0_2 extraState;

    public SubmitButtonContent(LiveViewModel liveViewModel, StreamDestination streamDestination, F0.c0_2 titleState, F0.c0_2 urlState, F0.c0_2 descState, Function0 function0, boolean z, F0.c0_2 extraState) {
        this.session = liveViewModel;
        this.destination = streamDestination;
        this.titleState = titleState;
        this.urlState = urlState;
        this.descState = descState;
        this.onSave = function0;
        this.allowEmpty = z;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        int intValue = (Integer) obj2;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            LiveViewModel liveViewModel = this.session;
            boolean changed = composer.h(liveViewModel);
            StreamDestination streamDestination = this.destination;
            changed = changed | composer.f(streamDestination);
            F0.c0_2 title = this.titleState;
            changed = changed | composer.f(title);
            F0.c0_2 url = this.urlState;
            changed = changed | composer.f(url);
            F0.c0_2 desc = this.descState;
            changed = changed | composer.f(desc);
            Function0 function0 = this.onSave;
            changed = changed | composer.f(function0);
            Object rememberedValue = composer.P();
            // Example: if only url's check is true, the OR chain makes changed true, and a new
            // action replaces the stored one.
            if (changed || rememberedValue == F0.n_2.a) {
                SubmitButtonEventKeys submitAction = new SubmitButtonEventKeys(liveViewModel, streamDestination, title, url, desc, function0, this.extraState);
                composer.k0(submitAction);
                rememberedValue = submitAction;
            }
            // Enabled once title and URL are filled, and the description too unless it may stay empty.
            boolean enabled = !b8.j_2.y((String) title.getValue()) && !b8.j_2.y((String) url.getValue())
                    && (!b8.j_2.y((String) desc.getValue()) || this.allowEmpty);
            // With y false for title and url but true for desc, enabled equals allowEmpty;
            // rememberedValue is cast to Function0 whether it was just built or reused.
            b2_2.k((Function0) rememberedValue, null, enabled, null, null, null, AppScreens.submitButtonLabel, composer, 805306368, 506);
        } else {
            composer.V();
        }
        return F7.o.a;
    }
}
