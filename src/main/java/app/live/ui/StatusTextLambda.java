/*
 * Draws a labelled status item in one of two ways, chosen by the constructor used. The String
 * constructor sets mode 0, and invoke then delegates to StreamingControls.LabeledStatus with a
 * fixed C(1) mask. The image constructor sets mode 1, and invoke lays out a padded group with an
 * icon or badge followed by the label, coloured from the enabled and dim flags.
 */
package app.live.ui;

import kotlin.jvm.functions.Function2;

public final class StatusTextLambda implements Function2 {
    public final Object value;
    public final boolean enabled;
    public final boolean dim;
    public final String text;
    public final int mode;

    /**
     * value holds an image vector here but a String in the other constructor, and the mode decides
     * which cast invoke applies.
     */
    public StatusTextLambda(h1.f_2 imageVector, boolean z, boolean z2, String str) {
        this.mode = 1;
        this.value = imageVector;
        this.enabled = z;
        this.dim = z2;
        this.text = str;
    }

    public StatusTextLambda(String str, String str2, boolean z, boolean z2, int i2) {
        this.mode = 0;
        this.text = str;
        this.value = str2;
        this.enabled = z;
        this.dim = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer;
        switch (mode) {
            case 0: {
                composer = (F0.I_2) obj;
                ((Integer) obj2).getClass();
                StreamingControls.LabeledStatus(this.text, (String) this.value, this.enabled, this.dim, F0.I_2.real(composer), F0.i_2.C(1));
                return F7.o.a;
            }
            default: {
                composer = (F0.I_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    V0.n_2 companion = V0.n_2.a;
                    V0.q_2 padded = h0.b_2.y(companion, 2, 6);
                    V0.g_2 alignment = V0.b_2.d0;
                    h0.v_2 e = h0.t_2.a(h0.g_2.g(5), alignment, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    F0.q0_2 l = composer.l();
                    V0.q_2 c = V0.a_2.c(composer, padded);
                    composer.d0();
                    if (composer.S) {
                        composer.k(u1.g_2.b);
                    } else {
                        composer.n0();
                    }
                    F0.i_2.A(composer, e, u1.g_2.f);
                    F0.i_2.A(composer, l, u1.g_2.e);
                    F0.i_2.A(composer, Integer.valueOf(hashCode), u1.g_2.g);
                    F0.i_2.w(composer, u1.g_2.h);
                    F0.i_2.A(composer, c, u1.g_2.d);
                    Object value = this.value;
                    // A null value, which in mode 1 means a null image was passed in, draws a 24
                    // by 20 badge instead of an icon; each branch opens a0 with its own key and
                    // closes it with p(false).
                    if (value == null) {
                        composer.a0(519864182);
                        // The badge ignores dim and uses r_2.f whenever enabled is false, unlike
                        // the icon and label.
                        AppTheme.Badge(h0.w0_2.l(companion, 24, 20), this.enabled ? AppTheme.accentColor : c1.r_2.f, composer, 6, 0);
                        composer.p(false);
                    } else {
                        composer.a0(519867092);
                        C0.x0_2.b((h1.f_2) value, null, h0.w0_2.k(companion, 20), this.enabled ? AppTheme.accentColor : this.dim ? c1.r_2.f : AppTheme.primaryColor, composer, 432, 0);
                        composer.p(false);
                    }
                    long b = A4.J7_2.a(8.5d);
                    // Colour precedence is enabled, then dim, then primary: enabled true gives
                    // accent even with dim true, and enabled false with dim true gives r_2.f,
                    // matching the icon above.
                    long l4 = this.enabled ? AppTheme.accentColor : this.dim ? c1.r_2.f : AppTheme.primaryColor;
                    C0.m3_2.b(this.text, null, l4, b, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
        }
    }
}
