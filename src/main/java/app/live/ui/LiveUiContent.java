/*
 * Many small Compose content bodies share one Function2 class, and the index fixed at construction
 * picks which body invoke runs with the composer and int flags it receives. Cases 0 to 13 first
 * hand parts of the flags to composer.S and take the composer.V() path when it returns false;
 * otherwise they emit a vector icon, an image or a line of text. The four icons built here are
 * created on first use and kept in static fields of other classes, so later calls reuse them.
 * Index 14 and the default case pass the composer straight on to other screen functions.
 */
package app.live.ui;

import A4.R4_2;
import A4.S4_2;
import A4.b0_2;
import A4.c5_2;
import A4.i5_2;
import A4.p0_2;

import C0.m3_2;
import C0.x0_2;

import E.D0_2;

import app.updates.UpdateStatusWidget;

import kotlin.jvm.functions.Function2;

// Composable lambda bodies of the live screens; the index selects which one runs.
public final class LiveUiContent implements Function2 {
    /**
     * Set once at construction and never changed, so an instance always renders the same case.
     */
    public final int index;

    public LiveUiContent(int index) {
        this.index = index;
    }

    /**
     * The first int is ignored, so LiveUiContent(x, 3) behaves exactly like LiveUiContent(3).
     */
    public LiveUiContent(int unused, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer;
        int intValue;
        // Read once before the switch; only cases 1 and 5 use modifier, while every case returns
        // this same unit object.
        V0.n_2 modifier = V0.n_2.a;
        F7.o unit = F7.o.a;
        switch (this.index) {
            case 0: {
                // Every case casts obj to the composer type and obj2 to Number, so an argument of
                // the wrong type throws ClassCastException before anything is drawn.
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                // Bit 0 of the flags, and whether their low two bits differ from 2, go to
                // composer.S; for flags 2 the second value is false, and for 3 it is true. A false
                // result sends this case to composer.V(), and this body draws nothing.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Builds the icon once and caches it.
                    h1.f_2 icon = R4_2.a;
                    // The icon is kept in a static field, so the first invocation from any
                    // instance builds it and later ones skip this block; the same null check
                    // guards the icons in cases 1 to 3.
                    if (icon == null) {
                        // This case gets its builder from A0.a_2.i with the first point, while
                        // cases 1 to 3 start from a fresh D0_2(1).
                        h1.e_2 iconBuilder = new h1.e_2("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = h1.G_2.a;
                        c1.N_2 fill = new c1.N_2(c1.r_2.b);
                        // The path calls run in sequence on one builder, so their order is part of
                        // the shape; builder.a is read only after the final d().
                        D0_2 builder = A0.a_2.i(17.65F, 6.35F);
                        builder.f(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                        builder.g(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                        builder.p(3.57F, 8.0F, 7.99F, 8.0F);
                        builder.g(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                        builder.k(-2.08F);
                        builder.g(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                        builder.g(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                        builder.p(2.69F, -6.0F, 6.0F, -6.0F);
                        builder.g(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                        builder.l(13.0F, 11.0F);
                        builder.k(7.0F);
                        builder.s(4.0F);
                        builder.m(-2.35F, 2.35F);
                        builder.d();
                        // The path is attached together with the fill, and only then does
                        // iconBuilder.b() produce the icon stored in R4_2.a.
                        h1.e_2.a(iconBuilder, builder.a, fill);
                        icon = iconBuilder.b();
                        R4_2.a = icon;
                    }
                    // This icon shares ThemeRefreshAccentButton.accentColor with the case 1 icon,
                    // so changing that colour changes both.
                    x0_2.b(icon, "Refresh live creators", null, ThemeRefreshAccentButton.accentColor, composer, 3120, 4);
                }
                return unit;
            }
            case 1: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Case 1 wraps its icon in a node: the sized modifier, measure policy, key
                    // hash, local map and materialized modifier are all computed before
                    // composer.d0(), and composer.p(true) comes after the icon.
                    V0.q_2 sizedModifier = h0.w0_2.k(modifier, 94);
                    s1.N_2 measurePolicy = h0.n_2.d(V0.b_2.U, false);
                    // Long.hashCode XORs the high and low 32 bits of composer.T; for T =
                    // 0x100000002 the hash is 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    F0.q0_2 localMap = composer.l();
                    V0.q_2 materialized = V0.a_2.c(composer, sizedModifier);
                    u1.f_2 nodeFactory = u1.g_2.b;
                    composer.d0();
                    // Here composer.S is read as a field, not called as the two-argument method
                    // above; when it is true the node comes from nodeFactory via k, otherwise n0()
                    // is called.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // These calls pass measurePolicy, localMap, compositeKeyHash and materialized
                    // with different u1.g_2 keys, plus w with key h, all before any icon content
                    // is emitted.
                    F0.i_2.A(composer, measurePolicy, u1.g_2.f);
                    F0.i_2.A(composer, localMap, u1.g_2.e);
                    F0.i_2.A(composer, compositeKeyHash, u1.g_2.g);
                    F0.i_2.w(composer, u1.g_2.h);
                    F0.i_2.A(composer, materialized, u1.g_2.d);
                    // Builds the icon once and caches it.
                    h1.f_2 icon = c5_2.a;
                    if (icon == null) {
                        h1.e_2 iconBuilder = new h1.e_2("Filled.VideoCall", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = h1.G_2.a;
                        c1.N_2 fill = new c1.N_2(c1.r_2.b);
                        D0_2 builder = new D0_2(1);
                        builder.n(17.0F, 10.5F);
                        builder.s(7.0F);
                        builder.g(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        builder.j(4.0F);
                        builder.g(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        builder.t(10.0F);
                        builder.g(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        builder.k(12.0F);
                        builder.g(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        builder.t(-3.5F);
                        builder.m(4.0F, 4.0F);
                        builder.t(-11.0F);
                        builder.m(-4.0F, 4.0F);
                        builder.d();
                        builder.n(14.0F, 13.0F);
                        builder.k(-3.0F);
                        builder.t(3.0F);
                        builder.j(9.0F);
                        builder.t(-3.0F);
                        builder.j(6.0F);
                        builder.t(-2.0F);
                        builder.k(3.0F);
                        builder.s(8.0F);
                        builder.k(2.0F);
                        builder.t(3.0F);
                        builder.k(3.0F);
                        builder.t(2.0F);
                        builder.d();
                        h1.e_2.a(iconBuilder, builder.a, fill);
                        icon = iconBuilder.b();
                        c5_2.a = icon;
                    }
                    // Unlike the other icons, this one gets null text and its own sized modifier;
                    // composer.p(true) then runs only on this drawn path, after the icon.
                    x0_2.b(icon, null, h0.w0_2.k(modifier, 45), ThemeRefreshAccentButton.accentColor, composer, 3504, 0);
                    composer.p(true);
                }
                return unit;
            }
            case 2: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Builds the icon once and caches it.
                    h1.f_2 icon = b0_2.a;
                    if (icon == null) {
                        h1.e_2 iconBuilder = new h1.e_2("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = h1.G_2.a;
                        c1.N_2 fill = new c1.N_2(c1.r_2.b);
                        D0_2 builder = new D0_2(1);
                        builder.n(20.0F, 11.0F);
                        builder.j(7.83F);
                        builder.m(5.59F, -5.59F);
                        builder.l(12.0F, 4.0F);
                        builder.m(-8.0F, 8.0F);
                        builder.m(8.0F, 8.0F);
                        builder.m(1.41F, -1.41F);
                        builder.l(7.83F, 13.0F);
                        builder.j(20.0F);
                        builder.t(-2.0F);
                        builder.d();
                        h1.e_2.a(iconBuilder, builder.a, fill);
                        icon = iconBuilder.b();
                        b0_2.a = icon;
                    }
                    // Cases 2 and 3 pass 0L for the colour and no modifier, and they share the
                    // trailing 48, 12 with cases 8 and 13.
                    x0_2.b(icon, "Close Live Text", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 3: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Builds the icon once and caches it.
                    h1.f_2 icon = p0_2.a;
                    if (icon == null) {
                        h1.e_2 iconBuilder = new h1.e_2("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = h1.G_2.a;
                        c1.N_2 fill = new c1.N_2(c1.r_2.b);
                        D0_2 builder = new D0_2(1);
                        // This icon is built from three runs, each ended by d(), whereas the
                        // refresh icon in case 0 uses a single run.
                        builder.n(16.0F, 1.0F);
                        builder.l(4.0F, 1.0F);
                        builder.g(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        builder.t(14.0F);
                        builder.k(2.0F);
                        builder.l(4.0F, 3.0F);
                        builder.k(12.0F);
                        builder.l(16.0F, 1.0F);
                        builder.d();
                        builder.n(19.0F, 5.0F);
                        builder.l(8.0F, 5.0F);
                        builder.g(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        builder.t(14.0F);
                        builder.g(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        builder.k(11.0F);
                        builder.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        builder.l(21.0F, 7.0F);
                        builder.g(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        builder.d();
                        builder.n(19.0F, 21.0F);
                        builder.l(8.0F, 21.0F);
                        builder.l(8.0F, 7.0F);
                        builder.k(11.0F);
                        builder.t(14.0F);
                        builder.d();
                        h1.e_2.a(iconBuilder, builder.a, fill);
                        icon = iconBuilder.b();
                        p0_2.a = icon;
                    }
                    x0_2.b(icon, "Copy translation", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 4: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // The text cases 4, 6, 7 and 9 to 12 differ only in the string passed to
                    // m3_2.b; every other argument, including 6, 0 and 262142, is the same.
                    m3_2.b("Error loading this integration", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 5: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // The image comes from i5_2.a, given a fixed int and the composer, and is
                    // placed with h0.b_2.y(modifier, 7, 4); unlike the text cases, it passes 440
                    // and 120.
                    c0.z_2.d(i5_2.a(2131165315, composer), "Castwell Suite", h0.b_2.y(modifier, 7, 4), null, null, 0.0F,
                            composer, 440, 120);
                }
                return unit;
            }
            case 6: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    m3_2.b("Find TikTok LIVE category", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 7: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    m3_2.b("Ask Castwell AI", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 262142);
                }
                return unit;
            }
            case 8: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // Cases 8 and 13 share the icon returned by S4_2.a() and differ only in the
                    // text passed with it.
                    x0_2.b(S4_2.a(), "Send", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 9: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    m3_2.b("Broadcast title", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 262142);
                }
                return unit;
            }
            case 10: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    m3_2.b("Automatic microphone", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262142);
                }
                return unit;
            }
            case 11: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    // This long explanation goes through the same m3_2.b call as the short labels,
                    // so no separate layout handles its length.
                    m3_2.b("Android selects the microphone input used by this build. Bluetooth audio availability depends on the connected device and Android audio routing. The app does not offer the iPhone's manual microphone selector.",
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return unit;
            }
            case 12: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    m3_2.b("Live chat message", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262142);
                }
                return unit;
            }
            case 13: {
                composer = (F0.I_2) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                } else {
                    x0_2.b(S4_2.a(), "Send live chat", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 14: {
                composer = (F0.I_2) obj;
                ((Number) obj2).intValue();
                // Cases 14 and default never consult composer.S or V; they always call through,
                // passing F0.i_2.C(1) and the composer.
                AppScreens.showAppIdentity(F0.i_2.C(1), composer);
                return unit;
            }
            // Any index outside 0 to 14, negative ones included, lands here and shows the update
            // status widget.
            default: {
                composer = (F0.I_2) obj;
                ((Number) obj2).intValue();
                UpdateStatusWidget.updateStatus(F0.i_2.C(1), composer);
                return unit;
            }
        }
    }
}
