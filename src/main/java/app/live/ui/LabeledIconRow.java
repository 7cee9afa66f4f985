/*
 * Emits one layout node holding a tinted icon, a title and a muted subtitle, in that order. The
 * usual composer.S check guards the whole body, and composer.V() runs when it fails. The node is
 * opened with composer.d0(), filled with its policy, locals, key hash and modifier, and ended by
 * composer.p(true).
 */
package app.live.ui;

import kotlin.jvm.functions.Function2;

public final class LabeledIconRow implements Function2 {
    public final h1.f_2 icon;
    public final long tint;
    public final String title;
    public final String subtitle;

    public LabeledIconRow(h1.f_2 icon, long tint, String title, String subtitle) {
        this.icon = icon;
        this.tint = tint;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            V0.q_2 modifier = h0.b_2.y(V0.n_2.a, 5, 11);
            h0.v_2 measurePolicy = h0.t_2.a(h0.g_2.g(7), V0.b_2.d0, composer, 54);
            // The key hash comes from Long.hashCode of composer.T and is written into the node
            // with the policy, the local map and the modifier.
            int keyHash = Long.hashCode(composer.T);
            F0.q0_2 localMap = composer.l();
            V0.q_2 materialized = V0.a_2.c(composer, modifier);
            u1.h.P.getClass();
            u1.f_2 nodeFactory = u1.g_2.b;
            composer.d0();
            // A new node comes from nodeFactory only when composer.S is true; otherwise
            // composer.n0() runs.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            F0.i_2.A(composer, measurePolicy, u1.g_2.f);
            F0.i_2.A(composer, localMap, u1.g_2.e);
            F0.i_2.A(composer, Integer.valueOf(keyHash), u1.g_2.g);
            F0.i_2.w(composer, u1.g_2.h);
            F0.i_2.A(composer, materialized, u1.g_2.d);
            // The icon is drawn at size 34 with the stored tint, before both texts so that it
            // comes first in the node.
            AppTheme.TintedIcon(this.icon, this.tint, 34, composer, 384, 0);
            androidx.compose.ui.text.font.FontWeight fontWeightValue = J1.k_2.U;
            // The title uses font weight J1.k_2.U at size value 13; the subtitle below uses
            // AppTheme.mutedColor at size value 9.
            C0.m3_2.b(this.title, null, 0L, A4.J7_2.b(13), fontWeightValue, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
            C0.m3_2.b(this.subtitle, null, AppTheme.mutedColor, A4.J7_2.b(9), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24960, 24576, 245738);
            composer.p(true);
        } else {
            composer.V();
        }
        return F7.o.a;
    }
}
