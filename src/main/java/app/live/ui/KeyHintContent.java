/*
 * Renders one of two small pieces of UI chosen by kind: 0 shows a hint about the saved key, and
 * any other value shows a camera icon labelled "Capture photo". The active flag picks the hint
 * text in the first case and the icon tint in the second. When composer.S returns false,
 * composer.V() runs instead and nothing else is emitted.
 */
package app.live.ui;

import kotlin.jvm.functions.Function2;

public final class KeyHintContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 gives the hint text, and every other value falls to the
     * default camera-icon branch.
     */
    public final int kind;
    /**
     * In the hint, true picks the keep-current-key text; in the icon, true picks
     * AppTheme.accentColor, and false picks AppTheme.mutedColor.
     */
    public final boolean active;

    public KeyHintContent(int kind, boolean active) {
        this.kind = kind;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        boolean active = this.active;
        F7.o unit = F7.o.a;
        switch (i) {
            case 0:
                F0.I_2 composer = (F0.I_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low bit of the incoming flags and whether its low two bits equal 2 are the
                // two inputs to composer.S.
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // true tells the user that a blank field keeps the existing key; false
                    // explains that the key is stored encrypted on the phone.
                    C0.m3_2.b(active ? "Leave blank to keep the current saved key." : "Use the key for this broadcast. It is stored encrypted on your phone.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            default:
                F0.I_2 composer2 = (F0.I_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // A4.i0_2.a is a static field, so every KeyHintContent instance shares the one
                    // vector built on the first icon render.
                    h1.f_2 imageVector = A4.i0_2.a;
                    // The camera icon is built once and cached
                    if (imageVector == null) {
                        // The builder is named "Filled.Camera" and takes the four 24.0f size
                        // values; the path commands below fix the shape, and changing any
                        // coordinate changes the drawn icon.
                        h1.e_2 vectorBuilder = new h1.e_2("Filled.Camera", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int vectorDefault = h1.G_2.a;
                        c1.N_2 solidColor = new c1.N_2(c1.r_2.b);
                        E.D0_2 pathBuilder = new E.D0_2(1);
                        pathBuilder.n(9.4f, 10.5f);
                        pathBuilder.m(4.77f, -8.26f);
                        pathBuilder.f(13.47f, 2.09f, 12.75f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.g(-2.4f, 0.0f, -4.6f, 0.85f, -6.32f, 2.25f);
                        pathBuilder.m(3.66f, 6.35f);
                        pathBuilder.m(0.06f, -0.1f);
                        pathBuilder.d();
                        pathBuilder.n(21.54f, 9.0f);
                        pathBuilder.g(-0.92f, -2.92f, -3.15f, -5.26f, -6.0f, -6.34f);
                        pathBuilder.l(11.88f, 9.0f);
                        pathBuilder.k(9.66f);
                        pathBuilder.d();
                        pathBuilder.n(21.8f, 10.0f);
                        pathBuilder.k(-7.49f);
                        pathBuilder.m(0.29f, 0.5f);
                        pathBuilder.m(4.76f, 8.25f);
                        pathBuilder.f(21.0f, 16.97f, 22.0f, 14.61f, 22.0f, 12.0f);
                        pathBuilder.g(0.0f, -0.69f, -0.07f, -1.35f, -0.2f, -2.0f);
                        pathBuilder.d();
                        pathBuilder.n(8.54f, 12.0f);
                        pathBuilder.m(-3.9f, -6.75f);
                        pathBuilder.f(3.01f, 7.03f, 2.0f, 9.39f, 2.0f, 12.0f);
                        pathBuilder.g(0.0f, 0.69f, 0.07f, 1.35f, 0.2f, 2.0f);
                        pathBuilder.k(7.49f);
                        pathBuilder.m(-1.15f, -2.0f);
                        pathBuilder.d();
                        pathBuilder.n(2.46f, 15.0f);
                        pathBuilder.g(0.92f, 2.92f, 3.15f, 5.26f, 6.0f, 6.34f);
                        pathBuilder.l(12.12f, 15.0f);
                        pathBuilder.l(2.46f, 15.0f);
                        pathBuilder.d();
                        pathBuilder.n(13.73f, 15.0f);
                        pathBuilder.m(-3.9f, 6.76f);
                        pathBuilder.g(0.7f, 0.15f, 1.42f, 0.24f, 2.17f, 0.24f);
                        pathBuilder.g(2.4f, 0.0f, 4.6f, -0.85f, 6.32f, -2.25f);
                        pathBuilder.m(-3.66f, -6.35f);
                        pathBuilder.m(-0.93f, 1.6f);
                        pathBuilder.d();
                        // The accumulated path data in pathBuilder.a is added to the builder with
                        // solidColor before b() produces the vector that is stored for reuse.
                        h1.e_2.a(vectorBuilder, pathBuilder.a, solidColor);
                        imageVector = vectorBuilder.b();
                        A4.i0_2.a = imageVector;
                    }
                    // The tint is chosen on each render from active, so instances that share the
                    // cached vector differ only in colour.
                    C0.x0_2.b(imageVector, "Capture photo", h0.w0_2.k(V0.n_2.a, 19), !active ? AppTheme.mutedColor : AppTheme.accentColor, composer2, 432, 0);
                } else {
                    composer2.V();
                }
                return unit;
        }
    }
}
