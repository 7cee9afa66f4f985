/*
 * Dispatches on classId to one of nine composable bodies. Each takes a composer and an Int of
 * flags and returns F7.o.a. Cases 0 to 4 and 7 differ only in which AppScreens content they pass
 * to b2_2.k along with onClick. Case 5 builds a column with a card coloured from
 * AppTheme.accentColor, two texts and a b2_2.b button. Case 6 forwards onClick to
 * LiveTextKt.LiveTextScreen, and every other classId forwards it to AppScreens.showCloseButton.
 * onClick is the only callback any body receives, and which body runs is fixed at construction.
 */
package app.live.ui;

import A4.J7_2;

import C0.b2_2;
import C0.c3_2;
import C0.m3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {

    // Selects which of the merged composable bodies this instance renders
    public final int classId;
    public final Function0 onClick;

    /**
     * classId is the first argument in this form.
     */
    public SectionContent(int i, Function0 function0) {
        this.classId = i;
        this.onClick = function0;
    }

    /**
     * In this form classId comes from the second argument i2, so callers pass the body index
     * second.
     */
    public SectionContent(int i, int i2, Function0 function0) {
        this.classId = i2;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId outside 0 to 7, including negative values, falls to the default branch and
        // shows the close button.
        switch (this.classId) {
            case 0:
                F0.I_2 composer = (F0.I_2) obj;
                int iIntValue = (Integer) obj2;
                Function0 function02 = this.onClick;
                // As in the other checking cases, a flag value of 2 makes the second argument
                // false. The button is built only when S returns true, and V() runs otherwise.
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The trailing 805306368 and 510 are the same in every b2_2.k call here, so
                    // only the content slot tells these cases apart.
                    b2_2.k(function02, null, false, null, null, null, AppScreens.firstButtonContent, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return F7.o.a;
            case 1:
                F0.I_2 composer2 = (F0.I_2) obj;
                int iIntValue2 = (Integer) obj2;
                Function0 function03 = this.onClick;
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    b2_2.k(function03, null, false, null, null, null, AppScreens.secondButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.V();
                }
                return F7.o.a;
            case 2:
                F0.I_2 composer3 = (F0.I_2) obj;
                int iIntValue3 = (Integer) obj2;
                Function0 function04 = this.onClick;
                if (composer3.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    b2_2.k(function04, null, false, null, null, null, AppScreens.thirdButtonContent, composer3, 805306368, 510);
                } else {
                    composer3.V();
                }
                return F7.o.a;
            case 3:
                F0.I_2 composer4 = (F0.I_2) obj;
                int iIntValue4 = (Integer) obj2;
                Function0 function05 = this.onClick;
                if (composer4.S(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    b2_2.k(function05, null, false, null, null, null, AppScreens.fourthButtonContent, composer4, 805306368, 510);
                } else {
                    composer4.V();
                }
                return F7.o.a;
            case 4:
                F0.I_2 composer5 = (F0.I_2) obj;
                int iIntValue5 = (Integer) obj2;
                Function0 function06 = this.onClick;
                if (composer5.S(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    b2_2.k(function06, null, false, null, null, null, AppScreens.fifthButtonContent, composer5, 805306368, 510);
                } else {
                    composer5.V();
                }
                return F7.o.a;
            // Case 5 is the only body that opens a layout node. Its single d0() is closed by the
            // p(true) just before the else branch.
            case 5:
                F0.I_2 composer6 = (F0.I_2) obj;
                int iIntValue7 = (Integer) obj2;
                if (composer6.S(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    V0.q_2 modifierRowColumnSize = h0.b_2.y(h0.w0_2.e(V0.n_2.a, 1.0F), 22, 32);
                    V0.g_2 alignment = V0.b_2.d0;
                    // Children are spaced 18 apart and aligned by V0.b_2.d0. The modifier adds 22
                    // and 32 through h0.b_2.y.
                    h0.v_2 columnPolicy = h0.t_2.a(h0.g_2.g(18), alignment, composer6, 54);
                    int intValueHashCode = Long.hashCode(composer6.T);
                    F0.q0_2 localMap = composer6.l();
                    V0.q_2 modifierMaterialize = V0.a_2.c(composer6, modifierRowColumnSize);
                    u1.h.P.getClass();
                    u1.f_2 constructor = u1.g_2.b;
                    composer6.d0();
                    if (composer6.S) {
                        composer6.k(constructor);
                    } else {
                        composer6.n0();
                    }
                    F0.i_2.A(composer6, columnPolicy, u1.g_2.f);
                    F0.i_2.A(composer6, localMap, u1.g_2.e);
                    F0.i_2.A(composer6, intValueHashCode, u1.g_2.g);
                    F0.i_2.w(composer6, u1.g_2.h);
                    F0.i_2.A(composer6, modifierMaterialize, u1.g_2.d);
                    n0.d_2 cardShape = n0.e_2.a;
                    long accentColor = AppTheme.accentColor;
                    // The card fill is accentColor at 0.05. Its border, built by c0.z_2.b with
                    // width 1, is accentColor at 0.16. Both colours come through c1.r_2.b, and the
                    // card content is AppScreens.stageBadgeContent.
                    c3_2.a(null, cardShape, c1.r_2.b(0.05F, accentColor), 0L, 0.0F, 0.0F, c0.z_2.b(1, c1.r_2.b(0.16F, accentColor)), AppScreens.stageBadgeContent,
                            composer6, 14156160, 57);
                    androidx.compose.ui.text.font.FontWeight fontWeightValue = J1.k_2.V;
                    m3_2.b("The stage is open", null, 0L, J7_2.b(23), fontWeightValue, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer6, 1597446, 0, 262062);
                    // The body text takes AppTheme.primaryColor, size J7_2.b(15) and Q1.k_2(3),
                    // and sets no FontWeight, unlike the title.
                    m3_2.b("When someone from Glowcast goes live, their channel appears here. You can be the first live creator people discover right now.",
                            null, AppTheme.primaryColor, J7_2.b(15), null, null, 0L, new Q1.k_2(3), 0L, 0, false, 0, 0, null, composer6,
                            24966, 0, 261098);
                    // Unlike cases 0 to 4 and 7, the stage button goes through b2_2.b, which takes
                    // one more null argument than b2_2.k.
                    b2_2.b(this.onClick, null, false, null, null, null, null, null, AppScreens.stageButtonContent, composer6, 805306368, 510);
                    composer6.p(true);
                } else {
                    composer6.V();
                }
                return F7.o.a;
            case 6:
                // Case 6 and the default skip the flag check. They cast obj2 to Integer, which
                // throws for any other type, and pass F0.i_2.C(7) as the changed value.
                F0.I_2 composer7 = (F0.I_2) obj;
                ((Integer) obj2).getClass();
                int iComputeChanged = F0.i_2.C(7);
                LiveTextKt.LiveTextScreen(this.onClick, composer7, iComputeChanged);
                return F7.o.a;
            // Case 7 follows the same pattern as cases 0 to 4, with AppScreens.sixthButtonContent.
            case 7:
                F0.I_2 composer8 = (F0.I_2) obj;
                int iIntValue6 = (Integer) obj2;
                Function0 function07 = this.onClick;
                if (composer8.S(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    b2_2.k(function07, null, false, null, null, null, AppScreens.sixthButtonContent, composer8, 805306368, 510);
                } else {
                    composer8.V();
                }
                return F7.o.a;
            default:
                F0.I_2 composer9 = (F0.I_2) obj;
                ((Integer) obj2).getClass();
                int iComputeChanged2 = F0.i_2.C(7);
                // onClick becomes the action handed to AppScreens.showCloseButton.
                AppScreens.showCloseButton(this.onClick, composer9, iComputeChanged2);
                return F7.o.a;
        }
    }
}
