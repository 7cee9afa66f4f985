/*
 * Captures every argument of a StreamingControls.IconControl call, namely icon, label, enabled
 * flag, click callback, modifier, a long value and two flag words. It replays that call whenever
 * invoke runs with a composer, so the control can be re-emitted with the same inputs.
 */
package app.live.ui;

import F0.I_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonFunction implements Function2 {
    public final /* synthetic */ int $this_updateChangedFlags;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ String label;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Modifier owner;
    public final /* synthetic */ long modifier;
    public final /* synthetic */ ImageVector primaryState;

    /**
     * The field named owner receives the Modifier and the field named modifier receives the long,
     * and invoke passes them back in that same position.
     */
    public LabeledButtonFunction(ImageVector iconImage, String str, boolean z, Function0 function0, Modifier modifier, long j, int i, int i2) {
        this.primaryState = iconImage;
        this.label = str;
        this.enabled = z;
        this.onClick = function0;
        this.owner = modifier;
        this.modifier = j;
        this.$this_updateChangedFlags = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I_2 $this$invoke = (I_2) obj;
        ((Number) obj2).intValue();
        // Arguments go out in constructor order, with the composer's c field inserted after the
        // long. The first flag word gets bit 1 set and goes through
        // RecomposeScopeImplKt.updateChangedFlags, while $$changed is passed as it is.
        StreamingControls.IconControl(this.primaryState, this.label, this.enabled, this.onClick, this.owner, this.modifier, $this$invoke.c, RecomposeScopeImplKt.updateChangedFlags(this.$this_updateChangedFlags | 1), this.$$changed);
        return Unit.INSTANCE;
    }
}
