/*
 * Renders one of two blocks from a shared state holder chosen by mode. Mode 0 reads
 * WearablesUiState to show the device name or a no-glasses message, an optional battery line, a
 * fixed explanatory note and the app identity. Any other mode reads LiveStats to show an icon
 * beside the promo credit count. Both branches run the same d0, k or n0, A and w sequence on the
 * first argument before emitting content, and finish with p(true).
 */
package app.live.ui;

import chat.LiveStats;
import app.wearables.WearablesUiState;

import kotlin.jvm.functions.Function2;

public final class ConnectionInfoLambda implements Function2 {
    public final F0.Y0_2 state;
    public final int mode;

    public ConnectionInfoLambda(F0.Y0_2 mutableState, int i2) {
        this.mode = i2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer;
        switch (mode) {
            case 0: {
                composer = (F0.I_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Content is emitted only when S accepts the low bit of changed and the test that
                // the two low bits are not exactly 2; changed = 2 passes false as the second
                // argument, and whenever S returns false the else branch calls V and nothing is
                // drawn.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h0.v_2 e = h0.t_2.a(h0.g_2.g(10), V0.b_2.c0, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    F0.q0_2 l = composer.l();
                    V0.q_2 c = V0.a_2.c(composer, V0.n_2.a);
                    // d0 is paired with the p(true) that ends this branch; between them k runs
                    // when the S field is true and n0 otherwise, then e, l, the hash and modifier
                    // c go through A in the order given.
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
                    F0.Y0_2 uiState = this.state;
                    // getValue is read separately for each property, and the fallback message
                    // shows whenever getHasActiveDevice is false.
                    C0.m3_2.b(((WearablesUiState) uiState.getValue()).getHasActiveDevice() ? ((WearablesUiState) uiState.getValue()).getDeviceName() : "No connected glasses found.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    Number battery = ((WearablesUiState) uiState.getValue()).getBatteryLevel();
                    // A null battery level skips the battery line; the two branches open a0 with
                    // different keys and both are closed by the single p(false) below, and a level
                    // of 80 renders as Battery 80%.
                    if (battery == null) {
                        composer.a0(1014304739);
                    } else {
                        composer.a0(1014304740);
                        C0.m3_2.b("Battery " + battery.intValue() + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    }
                    composer.p(false);
                    C0.m3_2.b("This screen shows the current Meta device connection. It does not estimate distance or locate nearby objects.", null, AppTheme.primaryColor, A4.J7_2.b(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    AppScreens.showAppIdentity(0, composer);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
            default: {
                composer = (F0.I_2) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    V0.n_2 companion = V0.n_2.a;
                    V0.q_2 padded = h0.b_2.y(companion, 9, 8);
                    V0.h alignment = V0.b_2.a0;
                    h0.s0_2 e = h0.r0_2.a(h0.g_2.a, alignment, composer, 48);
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
                    h1.f_2 icon = A4.g0_2.a();
                    V0.q_2 iconSize = h0.w0_2.k(companion, 14);
                    // One accent colour tints both the 14-unit icon and the credit count so the
                    // pair reads as one badge.
                    long accent = AppTheme.accentColor;
                    C0.x0_2.b(icon, null, iconSize, accent, composer, 3504, 0);
                    // getPromoCredits is turned to text with String.valueOf, so a count of 3 shows
                    // as 3 in size 11 text.
                    C0.m3_2.b(String.valueOf(((LiveStats) this.state.getValue()).getPromoCredits()), null, accent, A4.J7_2.b(11), J1.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
        }
    }
}
