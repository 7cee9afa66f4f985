/*
 * Holds a deferred call to AppTheme.Separator as a two-argument function. The modifier and the two
 * flag words captured at construction are replayed each time invoke is called with a composer.
 */
package app.live.ui;

import runtime.ComposerUtils;
import F0.I_2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeFlagsFunction implements Function2 {
    public final /* synthetic */ int extraFlags;
    public final /* synthetic */ int flags;
    public final /* synthetic */ Modifier modifier;

    public ComposeFlagsFunction(Modifier modifier, int i, int i2) {
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I_2 $this$invoke = (I_2) obj;
        ((Number) obj2).intValue();
        // The second argument is only unboxed and then dropped. The captured flags, with bit 1
        // set, pass through ComposerUtils.updateChangedFlags, and extraFlags is forwarded
        // unchanged.
        AppTheme.Separator(this.modifier, $this$invoke, ComposerUtils.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
