package app.broadcast.control2;

import interaction.Scope;
import interaction.ScopeBlock;
import kotlin.jvm.functions.Function2;
import runtime.Anchor;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerUtils;
import runtime.MutableState2;

public abstract class RememberUtils {
    /**
     * Returns a boolean state that is created once with FALSE. The effect block tied to
     * sequenceSource is rebuilt when the source changes or when nothing is remembered yet.
     */
    public static final MutableState2 rememberValue(Scope sequenceSource, Composer composer, int $changed) {
        Object temp;
        temp = composer.rememberedValue();
        Anchor empty = ComposerDefaults.Empty;
        if (temp == empty) {
            temp = ComposerUtils.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(temp);
        }
        MutableState2 $dirty = (MutableState2) temp;
        // Re-create the effect block when the source changed or nothing was remembered yet
        boolean invalid = ($changed & 14 ^ 6) > 4 && composer.changed(sequenceSource) || ($changed & 6) == 4;
        temp = composer.rememberedValue();
        if (invalid || temp == empty) {
            temp = new ScopeBlock(sequenceSource, $dirty, null);
            composer.updateRememberedValue(temp);
        }
        ComposerUtils.runEffect(composer, sequenceSource, (Function2) temp);
        return $dirty;
    }
}
