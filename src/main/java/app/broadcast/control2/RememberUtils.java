/*
 * Remembers a Boolean MutableState that starts as false. It runs a ScopeBlock effect keyed on
 * sequenceSource that holds this state, and returns the state to the caller.
 */
package app.broadcast.control2;

import androidx.compose.foundation.interaction.InteractionSource;
import interaction.ScopeBlock;
import kotlin.jvm.functions.Function2;
import runtime.EmptyMarker;
import F0.I_2;
import runtime.RememberDefaults;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

public abstract class RememberUtils {
    public static final MutableState rememberValue(InteractionSource sequenceSource, I_2 composer, int $changed) {
        Object temp;
        temp = composer.rememberedValue();
        EmptyMarker empty = RememberDefaults.EMPTY;
        // The two rememberedValue reads use consecutive slots, so they must keep this order on
        // every recomposition.
        if (temp == empty) {
            temp = ComposerUtils.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(temp);
        }
        MutableState $dirty = (MutableState) temp;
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
