/*
 * Renders one entry of a lazy list. invoke reads the item index, looks up the LiveChannel at that
 * index in the captured list, and shows it through AppTheme.ActionButton with a LiveStatusCard
 * built from the channel and the view model.
 */
package app.live.ui;

import chat.LiveChannel;

import app.live.LiveViewModel;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class LanguageListItem implements Function4 {
    public final List items;
    public final LiveViewModel viewModel;

    public LanguageListItem(LiveViewModel liveViewModel, List list) {
        this.items = list;
        this.viewModel = liveViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        F0.I_2 composer = (F0.I_2) obj3;
        int intValue = ((Number) obj4).intValue();
        int i = intValue & 6;
        j0.c_2 lazyItemScope = (j0.c_2) obj;
        // If the scope bits (mask 6) are unset, 4 or 2 is merged in from composer.f(scope); the
        // index bits (mask 48) get 32 or 16 from composer.d(index) the same way. Example: 0 with f
        // true and d false gives 4 | 16 = 20, and 20 & 147 = 16, which is not 146.
        if (i == 0) {
            intValue |= composer.f(lazyItemScope) ? 4 : 2;
        }
        int intValue2 = ((Number) obj2).intValue();
        if ((intValue & 48) == 0) {
            intValue |= composer.d(intValue2) ? 32 : 16;
        }
        if (composer.S(intValue & 1, (intValue & 147) != 146)) {
            // The index arrives as the second argument; an index outside items makes List.get
            // throw IndexOutOfBoundsException.
            LiveChannel item = (LiveChannel) this.items.get(intValue2);
            composer.a0(202968443);
            AppTheme.ActionButton(null, P0.v_2.d(1857103764, new LiveStatusCard(item, this.viewModel), composer), composer, 48);
            composer.p(false);
        } else {
            composer.V();
        }
        return F7.o.a;
    }
}
