/*
 * Builds a setup panel from a composer and an Int of flags. When composer2.S returns true, it
 * nests three rows inside an outer column: a header row with a cached language icon and two texts,
 * a row of two StatCards derived from the connections list, and a row with a cached groups icon,
 * an access label and a setup button. Four values given at construction drive it: the connections
 * list feeds both counts, the full-access flag picks the label, the navigator goes into the click
 * handler, and the disabled flag switches the button off. Nodes are opened with d0() and closed
 * with p(true) in nested order.
 */
package app.live.ui;

import A4.J7_2;
import A4.m6_2;

import C0.b2_2;
import C0.m3_2;
import C0.v3_2;

import chat.StreamDestination;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveSetupContent2 implements Function2 {
    /**
     * getValue() must yield a List of StreamDestination. It is read twice per pass: once for the
     * size and once for the enabled count.
     */
    public final F0.Y0_2 $connections$delegate;
    /**
     * When true, the setup button gets enabled false, and its click handler stays the same.
     */
    public final boolean $disabled;
    /**
     * getValue() must give a Boolean, and true selects the "Full Access" label.
     */
    public final F0.Y0_2 $fullAccess$delegate;
    /**
     * Passed with the constant 23 into the v3_2 click handler created further down.
     */
    public final F0.c0_2 $navigator;

    /**
     * The parameters arrive in a different order from the fields. The first fills
     * $fullAccess$delegate, the second $connections$delegate, and the fourth $navigator.
     */
    public LiveSetupContent2(F0.Y0_2 mutableState2, boolean z, F0.Y0_2 mutableState, F0.c0_2 mutableState3) {
        this.$connections$delegate = mutableState2;
        this.$disabled = z;
        this.$fullAccess$delegate = mutableState;
        this.$navigator = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        F0.I_2 composer2 = (F0.I_2) composer;
        int intValue = (Integer) obj;
        V0.h verticalAlignment = V0.b_2.a0;
        // changed is false only when the low two bits equal 2. For example, intValue 2 gives
        // changed false and skipBit 0, while intValue 3 gives changed true and skipBit 1.
        boolean changed = (intValue & 3) != 2;
        int skipBit = intValue & 1;
        u1.E0_2 applier = composer2.a;
        // Both values go to composer2.S. When it returns false, the whole layout is skipped and
        // only the else branch runs.
        if (composer2.S(skipBit, changed)) {
            // Three colours from c1.x_2.d are wrapped in c1.r_2 and listed through m6_2.h. They
            // form the c1.B_2 set as the outer column's background through c0.z_2.g.
            c1.r_2[] gradientColors = new c1.r_2[3];
            long color1 = c1.x_2.d(4278920735L);
            gradientColors[0] = new c1.r_2(color1);
            long color2 = c1.x_2.d(4279241500L);
            gradientColors[1] = new c1.r_2(color2);
            long color3 = c1.x_2.d(4278979857L);
            gradientColors[2] = new c1.r_2(color3);
            List colorList = m6_2.h(gradientColors);
            c1.B_2 gradient = new c1.B_2(colorList, 0L, 9187343241974906880L);
            V0.n_2 modifierCompanion = V0.n_2.a;
            V0.q_2 modifierBackground = c0.z_2.g(modifierCompanion, gradient);
            // The one value 16 serves both as padding around the outer column and as the spacedBy
            // gap between its children.
            float padding = 16;
            V0.q_2 modifierPadding = h0.b_2.x(modifierBackground, padding);
            h0.e_2 spacedBy = h0.g_2.g(padding);
            V0.g_2 horizontalAlignment = V0.b_2.c0;
            h0.v_2 columnPolicy = h0.t_2.a(spacedBy, horizontalAlignment, composer2, 6);
            // Opening a node takes fixed steps. Read the hash of composer2.T, the map from l() and
            // the modifier from V0.a_2.c, then call d0(). Then store them with the setters in this
            // order: measure policy, local map, hash, init block, modifier.
            int intValueHashCode = Long.hashCode(composer2.T);
            F0.q0_2 localMap = composer2.l();
            V0.q_2 modifierMaterialize = V0.a_2.c(composer2, modifierPadding);
            u1.h.P.getClass();
            u1.f_2 constructor = u1.g_2.b;
            composer2.d0();
            // k(constructor) runs when the S field is true, otherwise n0(). Every node opened in
            // this method repeats this choice.
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.n0();
            }
            u1.e_2 setMeasurePolicy = u1.g_2.f;
            F0.i_2.A(composer2, columnPolicy, setMeasurePolicy);
            u1.e_2 setLocalMap = u1.g_2.e;
            F0.i_2.A(composer2, localMap, setLocalMap);
            Integer keyHash = intValueHashCode;
            u1.e_2 setKeyHash = u1.g_2.g;
            F0.i_2.A(composer2, keyHash, setKeyHash);
            u1.d_2 initBlock = u1.g_2.h;
            F0.i_2.w(composer2, initBlock);
            u1.e_2 setModifier = u1.g_2.d;
            F0.i_2.A(composer2, modifierMaterialize, setModifier);
            // The header row holds the language icon and the title column, aligned by
            // verticalAlignment, which the access row reuses.
            h0.s0_2 rowPolicy = h0.r0_2.a(h0.g_2.a, verticalAlignment, composer2, 48);
            int intValueHashCode2 = Long.hashCode(composer2.T);
            F0.q0_2 localMap2 = composer2.l();
            V0.q_2 modifierMaterialize2 = V0.a_2.c(composer2, modifierCompanion);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.n0();
            }
            F0.i_2.A(composer2, rowPolicy, setMeasurePolicy);
            F0.i_2.A(composer2, localMap2, setLocalMap);
            // Z.G_2.p receives the hash, the hash setter and the init block, which the outer node
            // passed through separate A and w calls.
            Z.G_2.p(intValueHashCode2, composer2, setKeyHash, composer2, initBlock);
            F0.i_2.A(composer2, modifierMaterialize2, setModifier);
            // The icon vector is built once and cached
            h1.f_2 languageIcon = A4.z0_2.a;
            // A4.z0_2.a is a static field, so the path below is rebuilt only while it is null. The
            // built icon is written back for later passes and any other reader.
            if (languageIcon == null) {
                h1.e_2 builder = new h1.e_2("Filled.Language", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = h1.G_2.a;
                c1.N_2 fill = new c1.N_2(c1.r_2.b);
                // Every coordinate lies within the 24 by 24 size given to h1.e_2. Each group of
                // path calls starts at the absolute point given to A0.a_2.i or n().
                E.D0_2 path = A0.a_2.i(11.99F, 2.0F);
                path.f(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.p(4.47F, 10.0F, 9.99F, 10.0F);
                path.f(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                path.o(17.52F, 2.0F, 11.99F, 2.0F);
                path.d();
                path.n(18.92F, 8.0F);
                path.k(-2.95F);
                path.g(-0.32F, -1.25F, -0.78F, -2.45F, -1.38F, -3.56F);
                path.g(1.84F, 0.63F, 3.37F, 1.91F, 4.33F, 3.56F);
                path.d();
                path.n(12.0F, 4.04F);
                path.g(0.83F, 1.2F, 1.48F, 2.53F, 1.91F, 3.96F);
                path.k(-3.82F);
                path.g(0.43F, -1.43F, 1.08F, -2.76F, 1.91F, -3.96F);
                path.d();
                path.n(4.26F, 14.0F);
                path.f(4.1F, 13.36F, 4.0F, 12.69F, 4.0F, 12.0F);
                path.p(0.1F, -1.36F, 0.26F, -2.0F);
                path.k(3.38F);
                path.g(-0.08F, 0.66F, -0.14F, 1.32F, -0.14F, 2.0F);
                path.g(0.0F, 0.68F, 0.06F, 1.34F, 0.14F, 2.0F);
                path.l(4.26F, 14.0F);
                path.d();
                path.n(5.08F, 16.0F);
                path.k(2.95F);
                path.g(0.32F, 1.25F, 0.78F, 2.45F, 1.38F, 3.56F);
                path.g(-1.84F, -0.63F, -3.37F, -1.9F, -4.33F, -3.56F);
                path.d();
                path.n(8.03F, 8.0F);
                path.l(5.08F, 8.0F);
                path.g(0.96F, -1.66F, 2.49F, -2.93F, 4.33F, -3.56F);
                path.f(8.81F, 5.55F, 8.35F, 6.75F, 8.03F, 8.0F);
                path.d();
                path.n(12.0F, 19.96F);
                path.g(-0.83F, -1.2F, -1.48F, -2.53F, -1.91F, -3.96F);
                path.k(3.82F);
                path.g(-0.43F, 1.43F, -1.08F, 2.76F, -1.91F, 3.96F);
                path.d();
                path.n(14.34F, 14.0F);
                path.l(9.66F, 14.0F);
                path.g(-0.09F, -0.66F, -0.16F, -1.32F, -0.16F, -2.0F);
                path.g(0.0F, -0.68F, 0.07F, -1.35F, 0.16F, -2.0F);
                path.k(4.68F);
                path.g(0.09F, 0.65F, 0.16F, 1.32F, 0.16F, 2.0F);
                path.g(0.0F, 0.68F, -0.07F, 1.34F, -0.16F, 2.0F);
                path.d();
                path.n(14.59F, 19.56F);
                path.g(0.6F, -1.11F, 1.06F, -2.31F, 1.38F, -3.56F);
                path.k(2.95F);
                path.g(-0.96F, 1.65F, -2.49F, 2.93F, -4.33F, 3.56F);
                path.d();
                path.n(16.36F, 14.0F);
                path.g(0.08F, -0.66F, 0.14F, -1.32F, 0.14F, -2.0F);
                path.g(0.0F, -0.68F, -0.06F, -1.34F, -0.14F, -2.0F);
                path.k(3.38F);
                path.g(0.16F, 0.64F, 0.26F, 1.31F, 0.26F, 2.0F);
                path.p(-0.1F, 1.36F, -0.26F, 2.0F);
                path.k(-3.38F);
                path.d();
                // h1.e_2.a adds the finished path with its fill to the builder before b() produces
                // the icon that is stored.
                h1.e_2.a(builder, path.a, fill);
                languageIcon = builder.b();
                A4.z0_2.a = languageIcon;
            }
            // The language icon is drawn through AppTheme.TintedIcon, while the groups icon below
            // goes through C0.x0_2.b instead.
            AppTheme.TintedIcon(languageIcon, 0L, 50, composer2, 384, 2);
            // The title column is offset by 12 through h0.b_2.A and shares horizontalAlignment
            // with the outer column.
            V0.q_2 modifierPaddingStart = h0.b_2.A(modifierCompanion, 12, 0.0F, 0.0F, 0.0F, 14);
            h0.v_2 columnPolicy2 = h0.t_2.a(h0.g_2.c, horizontalAlignment, composer2, 0);
            int intValueHashCode3 = Long.hashCode(composer2.T);
            F0.q0_2 localMap3 = composer2.l();
            V0.q_2 modifierMaterialize3 = V0.a_2.c(composer2, modifierPaddingStart);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.n0();
            }
            F0.i_2.A(composer2, columnPolicy2, setMeasurePolicy);
            F0.i_2.A(composer2, localMap3, setLocalMap);
            Z.G_2.p(intValueHashCode3, composer2, setKeyHash, composer2, initBlock);
            F0.i_2.A(composer2, modifierMaterialize3, setModifier);
            long sp = J7_2.b(21);
            androidx.compose.ui.text.font.FontWeight fontWeightValue = J1.k_2.V;
            // The counter starts at 0 here and changes only inside the enabled-destination loop
            // below.
            int selectedCount = 0;
            // The title uses size J7_2.b(21) and weight J1.k_2.V. The subtitle below uses
            // AppTheme.primaryColor at size J7_2.b(12).
            m3_2.b("Your live setup", null, 0L, sp, fontWeightValue, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0,
                    262062);
            long subtitleSp = J7_2.b(12);
            m3_2.b("Connect accounts here, then choose where to go live.", null, AppTheme.primaryColor, subtitleSp, null, null, 0L, null, 0L,
                    0, false, 2, 0, null, composer2, 24966, 24576, 245738);
            // These two calls close the title column and then the header row, so the next row is
            // added to the outer column.
            composer2.p(true);
            composer2.p(true);
            // The value 10 is reused as the gap between the stat cards, the access label's start
            // offset and the second and fourth button padding values.
            float spacing = 10;
            h0.s0_2 rowPolicy2 = h0.r0_2.a(h0.g_2.g(spacing), V0.b_2.Z, composer2, 6);
            int intValueHashCode4 = Long.hashCode(composer2.T);
            F0.q0_2 localMap4 = composer2.l();
            V0.q_2 modifierMaterialize4 = V0.a_2.c(composer2, modifierCompanion);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.n0();
            }
            F0.i_2.A(composer2, rowPolicy2, setMeasurePolicy);
            F0.i_2.A(composer2, localMap4, setLocalMap);
            Z.G_2.p(intValueHashCode4, composer2, setKeyHash, composer2, initBlock);
            F0.i_2.A(composer2, modifierMaterialize4, setModifier);
            F0.Y0_2 connections = this.$connections$delegate;
            // The connected count is the list's full size, so disabled destinations count here
            // too, and an empty list shows "0".
            String string = String.valueOf(((List) connections.getValue()).size());
            h1.f_2 connectedIcon = A4.A0_2.a();
            // The weight is the constant 1.0F, so i0.a_2.a is never reached here. The check
            // matters only if the weight is changed to zero or less.
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            AppScreens.StatCard(string, "Connected", connectedIcon, new h0.d0_2(1.0F, true), composer2, 48);
            // Count the destinations that are selected
            List list3 = (List) connections.getValue();
            // An empty list skips the loop and leaves the count at 0. For three destinations with
            // two enabled, the cards read 3 Connected and 2 Selected.
            if (list3 == null || !list3.isEmpty()) {
                Iterator iterator = list3.iterator();
                while (iterator.hasNext()) {
                    // The count goes up only for enabled destinations, and ArithmeticException is
                    // thrown only if the int count wraps past Integer.MAX_VALUE.
                    if (((StreamDestination) iterator.next()).getEnabled() && ++selectedCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            String string2 = String.valueOf(selectedCount);
            h1.f_2 selectedIcon = A4.l0_2.a();
            // Same constant-weight check as for the first card, so it never fires.
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // Both cards receive identical h0.d0_2(1.0F, true) arguments and differ only in value,
            // label and icon.
            AppScreens.StatCard(string2, "Selected", selectedIcon, new h0.d0_2(1.0F, true), composer2, 48);
            // Closes the stat row while the outer column stays open for the access row.
            composer2.p(true);
            h0.s0_2 rowPolicy3 = h0.r0_2.a(h0.g_2.a, verticalAlignment, composer2, 48);
            int intValueHashCode5 = Long.hashCode(composer2.T);
            F0.q0_2 localMap5 = composer2.l();
            V0.q_2 modifierMaterialize5 = V0.a_2.c(composer2, modifierCompanion);
            // The access row repeats the node-opening steps but reads the u1.g_2 setters directly.
            // constructor2 is the same u1.g_2.b as constructor.
            u1.h.P.getClass();
            u1.f_2 constructor2 = u1.g_2.b;
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor2);
            } else {
                composer2.n0();
            }
            F0.i_2.A(composer2, rowPolicy3, u1.g_2.f);
            F0.i_2.A(composer2, localMap5, u1.g_2.e);
            F0.i_2.A(composer2, intValueHashCode5, u1.g_2.g);
            F0.i_2.w(composer2, u1.g_2.h);
            F0.i_2.A(composer2, modifierMaterialize5, u1.g_2.d);
            // The icon vector is built once and cached
            h1.f_2 groupsIcon = A4.v0_2.a;
            // A4.v0_2.a is another static field, filled in the same way as the language icon.
            if (groupsIcon == null) {
                h1.e_2 builder = new h1.e_2("Filled.Groups", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = h1.G_2.a;
                c1.N_2 fill = new c1.N_2(c1.r_2.b);
                E.D0_2 path = A0.a_2.i(12.0F, 12.75F);
                path.g(1.63F, 0.0F, 3.07F, 0.39F, 4.24F, 0.9F);
                path.g(1.08F, 0.48F, 1.76F, 1.56F, 1.76F, 2.73F);
                path.l(18.0F, 18.0F);
                path.j(6.0F);
                path.m(0.0F, -1.61F);
                path.g(0.0F, -1.18F, 0.68F, -2.26F, 1.76F, -2.73F);
                path.f(8.93F, 13.14F, 10.37F, 12.75F, 12.0F, 12.75F);
                path.d();
                path.n(4.0F, 13.0F);
                path.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.g(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.p(-2.0F, 0.9F, -2.0F, 2.0F);
                path.f(2.0F, 12.1F, 2.9F, 13.0F, 4.0F, 13.0F);
                path.d();
                path.n(5.13F, 14.1F);
                path.f(4.76F, 14.04F, 4.39F, 14.0F, 4.0F, 14.0F);
                path.g(-0.99F, 0.0F, -1.93F, 0.21F, -2.78F, 0.58F);
                path.f(0.48F, 14.9F, 0.0F, 15.62F, 0.0F, 16.43F);
                path.s(18.0F);
                path.m(4.5F, 0.0F);
                path.t(-1.61F);
                path.f(4.5F, 15.56F, 4.73F, 14.78F, 5.13F, 14.1F);
                path.d();
                path.n(20.0F, 13.0F);
                path.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.g(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.p(-2.0F, 0.9F, -2.0F, 2.0F);
                path.f(18.0F, 12.1F, 18.9F, 13.0F, 20.0F, 13.0F);
                path.d();
                path.n(24.0F, 16.43F);
                path.g(0.0F, -0.81F, -0.48F, -1.53F, -1.22F, -1.85F);
                path.f(21.93F, 14.21F, 20.99F, 14.0F, 20.0F, 14.0F);
                path.g(-0.39F, 0.0F, -0.76F, 0.04F, -1.13F, 0.1F);
                path.g(0.4F, 0.68F, 0.63F, 1.46F, 0.63F, 2.29F);
                path.s(18.0F);
                path.m(4.5F, 0.0F);
                path.s(16.43F);
                path.d();
                path.n(12.0F, 6.0F);
                path.g(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                path.g(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
                path.p(-3.0F, -1.34F, -3.0F, -3.0F);
                path.f(9.0F, 7.34F, 10.34F, 6.0F, 12.0F, 6.0F);
                path.d();
                h1.e_2.a(builder, path.a, fill);
                groupsIcon = builder.b();
                A4.v0_2.a = groupsIcon;
            }
            long primaryColor = AppTheme.primaryColor;
            // The groups icon and the access label both use AppTheme.primaryColor.
            C0.x0_2.b(groupsIcon, null, null, primaryColor, composer2, 3120, 4);
            // With full access false, the label shows "Free" and "destinations" on two lines split
            // by the newline.
            String accessLabel = ((Boolean) this.$fullAccess$delegate.getValue()).booleanValue() ? "Full Access" : "Free\ndestinations";
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // The label gets an h0.d0_2 weight of 1.0F and a start offset of spacing through
            // h0.b_2.A, at size J7_2.b(13).
            m3_2.b(accessLabel, h0.b_2.A(new h0.d0_2(1.0F, true), spacing, 0.0F, 0.0F, 0.0F, 14), primaryColor, J7_2.b(13), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262120);
            // The v3_2 handler is created only when P() returns the F0.n_2.a marker, and is then
            // handed to k0. It captures $navigator but not $disabled.
            Object objRememberedValue = composer2.P();
            if (objRememberedValue == F0.n_2.a) {
                objRememberedValue = new v3_2(this.$navigator, 23);
                composer2.k0(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            // Disabling goes through the enabled argument only, so a disabled button still holds
            // the same stored handler.
            boolean enabled = !this.$disabled;
            float f = 14;
            // h0.n0_2 gets 14, 10, 14, 10 for the button. Its content comes from
            // AppScreens.setupButtonContent.
            b2_2.b(onClick, null, enabled, null, null, null, null, new h0.n0_2(f, spacing, f, spacing), AppScreens.setupButtonContent, composer2, 817889286,
                    378);
            // These close the access row and then the outer column. This matches the five d0()
            // openings in this method with five p(true) calls.
            composer2.p(true);
            composer2.p(true);
        } else {
            // When composer2.S returns false, nothing is built, and none of the four constructor
            // values is read.
            composer2.V();
        }
        return F7.o.a;
    }
}
