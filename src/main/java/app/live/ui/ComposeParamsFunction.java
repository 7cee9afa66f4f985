/*
 * Holds a deferred composable call as a two-argument function that replays a captured modifier and
 * content function. A mode number picks the target: AppTheme.ActionButton or LayoutHelper.layout.
 */
package app.live.ui;

import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import F0.I_2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import v4.LayoutHelper;

import kotlin.jvm.functions.Function2;

public final class ComposeParamsFunction implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function2 params;
    public final /* synthetic */ Modifier modifier;

    public ComposeParamsFunction(Modifier modifier, Function2 composableContent, int i, int i2) {
        // The mode comes from the fourth constructor argument. In invoke, 0 selects ActionButton
        // and any other value selects LayoutHelper.layout.
        this.mode = i2;
        this.modifier = modifier;
        this.params = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                I_2 $this$invoke = (I_2) obj;
                ((Number) obj2).intValue();
                // Both branches use the constant flag word 48 | 1 = 49 rather than a captured
                // value, passed through updateChangedFlags.
                AppTheme.ActionButton(this.modifier, this.params, $this$invoke, ComposerUtils.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            default:
                I_2 $this$ViewModelStorage$lambda$27 = (I_2) obj;
                ((Number) obj2).intValue();
                LayoutHelper.layout(this.modifier, this.params, $this$ViewModelStorage$lambda$27, ComposerUtils.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
        }
    }
}
