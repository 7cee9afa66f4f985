/*
 * Passes a camera source's label text through one of two selector-chosen paths, each using the
 * same flag test as the setup labels. When the composer's S accepts the low bits of the Integer
 * flags, cameraSource.label goes to m3_2.b; otherwise the composer's V is called. Both paths
 * return o.a.
 */
package app.live.ui;

import chat.CameraSource;

import C0.m3_2;

import F0.I_2;

import F7.o;

import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final int selector;
    public final CameraSource cameraSource;

    public TextLabelContent(CameraSource source, int i) {
        this.selector = i;
        this.cameraSource = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 goes to renderLabel; any other value, negative included, goes to
        // renderButtonLabel.
        switch (this.selector) {
            case 0:
                return renderLabel(this.cameraSource, (I_2) obj, ((Integer) obj2).intValue());
            default:
                return renderButtonLabel(this.cameraSource, (I_2) obj, ((Integer) obj2).intValue());
        }
    }

    private static final o renderLabel(CameraSource cameraSource, I_2 composer, int i) {
        if (composer.S(1 & i, (i & 3) != 2)) {
            // Passes 0 after the composer, as the resource-text cases of LiveSetupLabels do,
            // rather than the 6 used there for literals.
            m3_2.b(cameraSource.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return o.a;
    }

    private static final o renderButtonLabel(CameraSource cameraSource, I_2 composer, int i) {
        if (composer.S(1 & i, (i & 3) != 2)) {
            // Receives the same arguments as renderLabel, so both selectors currently pass
            // identical text and flags.
            m3_2.b(cameraSource.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return o.a;
    }
}
