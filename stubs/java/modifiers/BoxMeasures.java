// Part of the stand-in modifiers.BoxModifiers: rememberScrollState() called by its JVM form.
package modifiers;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

final class BoxMeasures {
    private BoxMeasures() {}

    static ScrollState remember(Object composer) {
        return ScrollKt.rememberScrollState(0, F0.I_2.real(composer), 0, 1);
    }
}
