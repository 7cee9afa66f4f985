/*
 * Supplies text content as a two-argument callback that takes an F0.I_2 object and an int of
 * flags. Each case first calls S on that object with bits taken from the flags; when S returns
 * true the case emits text through m3_2.b, and otherwise it calls V. Case 1 builds a node holding
 * three fixed instruction paragraphs followed by this text. Cases 0, 2, 3 and any other index emit
 * only this text.
 */
package app.live.ui;

import C0.F3_2;
import C0.G3_2;
import C0.m3_2;

import kotlin.jvm.functions.Function2;

public final class TextSectionContent implements Function2 {
    public final int caseIndex;
    public final String text;

    public TextSectionContent(String str, int i) {
        this.caseIndex = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                F0.I_2 composer = (F0.I_2) obj;
                // S receives bit 0 of the flags and whether the low two bits differ from 2: flags
                // of 2 or 6 give false, while 0, 1 and 3 give true.
                if (composer.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // Apart from the text and the composer object, every argument is a literal, so
                    // instances differ only in the text they show.
                    m3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.V();
                    break;
                }
            case 1:
                F0.I_2 composer2 = (F0.I_2) obj;
                if (composer2.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    // The node's modifier comes from c0.z_2.t applied to V0.n_2.a and c0.z_2.q of
                    // the composer, and the measure policy comes from h0.t_2.a given h0.g_2.g(12)
                    // and V0.b_2.c0.
                    V0.q_2 scrollModifier = c0.z_2.t(V0.n_2.a, c0.z_2.q(composer2));
                    h0.v_2 measurePolicy = h0.t_2.a(h0.g_2.g(12), V0.b_2.c0, composer2, 6);
                    int iHashCode = Long.hashCode(composer2.T);
                    F0.q0_2 compositionContextRememberCompositionContext = composer2.l();
                    V0.q_2 modifierMaterialize = V0.a_2.c(composer2, scrollModifier);
                    u1.h.P.getClass();
                    u1.f_2 composeNodeFactory = u1.g_2.b;
                    composer2.d0();
                    // The composer's field S picks between k, which is given the node factory, and
                    // n0; both run after d0 and before the F0.i_2 writes.
                    if (composer2.S) {
                        composer2.k(composeNodeFactory);
                    } else {
                        composer2.n0();
                    }
                    // Four F0.i_2.A calls store the measure policy, the composition context, the
                    // hash of T and the materialized modifier under keys from u1.g_2, with w
                    // called between the third and fourth; all of these values are read before d0.
                    F0.i_2.A(composer2, measurePolicy, u1.g_2.f);
                    F0.i_2.A(composer2, compositionContextRememberCompositionContext, u1.g_2.e);
                    F0.i_2.A(composer2, iHashCode, u1.g_2.g);
                    F0.i_2.w(composer2, u1.g_2.h);
                    F0.i_2.A(composer2, modifierMaterialize, u1.g_2.d);
                    m3_2.b("If Meta AI says application data is unavailable, the integration did not finish loading in Meta. Repeatedly signing into your streaming accounts will not repair that registration.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    // a0 with key 901923687 and p(false) enclose only the second fixed paragraph,
                    // so text moved into or out of that pair changes what sits between them.
                    composer2.a0(901923687);
                    m3_2.b("This build uses the registered Meta beta channel. Accept the Streamwears tester invitation with the same personal Meta account as Meta AI and turn Developer Mode off. The published Meta project must include this Android package and APK certificate.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    composer2.p(false);
                    m3_2.b("After registration succeeds, Streamwears requests glasses-camera approval. Choose Allow once or Allow always in Meta AI. Phone-camera streaming is available while glasses registration is being resolved.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    // The caller's text gets the style read from field l of the object that
                    // composer2.j returns for G3_2.a, and its call passes 131070 where the fixed
                    // paragraphs pass 262142.
                    androidx.compose.ui.text.TextStyle style = ((F3_2) composer2.j(G3_2.a)).l;
                    m3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer2, 0, 0, 131070);
                    // p(true) is the last call of this branch and follows all four texts.
                    composer2.p(true);
                    break;
                } else {
                    // When S returns false, V is called and neither the node nor any text is
                    // emitted on this invocation.
                    composer2.V();
                    break;
                }
            // Case 2, case 3 and the default branch repeat case 0 step for step.
            case 2:
                F0.I_2 composer3 = (F0.I_2) obj;
                if (composer3.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    m3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    composer3.V();
                    break;
                }
            case 3:
                F0.I_2 composer4 = (F0.I_2) obj;
                if (composer4.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    m3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    break;
                } else {
                    composer4.V();
                    break;
                }
            default:
                F0.I_2 composer5 = (F0.I_2) obj;
                if (composer5.S(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    m3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    break;
                } else {
                    composer5.V();
                    break;
                }
        }
        return F7.o.a;
    }
}
