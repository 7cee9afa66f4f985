/*
 * Renders the translation panel as one column. At the top is a row with "From" and "To" language
 * selectors, and below it the translated text. An optional "Detected" section follows, then an
 * optional error block with a header, a retry button and the message. Every value comes from the
 * state holders passed in, and the two ValueUpdater callbacks write back into sourceLanguage or
 * targetLanguage and also receive selectionState. The click lambda is kept across passes and
 * rebuilt only when retryAction changes. Each optional section calls composer.a0 with a key chosen
 * by branch and is matched by the composer.p(false) after it.
 */
package app.live.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class TranslationFormContent implements Function2 {
    public final F0.c0_2 sourceLanguage;
    /**
     * Shared by both selector callbacks, tags 3 and 4, so either selection can update it.
     */
    public final F0.c0_2 selectionState;
    public final F0.c0_2 targetLanguage;
    public final F0.c0_2 translatedText;
    public final F0.c0_2 detectedLanguage;
    public final F0.c0_2 errorMessage;
    /**
     * Passed, together with errorMessage, into the click lambda of the retry button.
     */
    public final v1.c0_2 retryAction;

    public TranslationFormContent(F0.c0_2 sourceLanguage, F0.c0_2 selectionState, F0.c0_2 targetLanguage, F0.c0_2 translatedText, F0.c0_2 detectedLanguage, F0.c0_2 errorMessage, v1.c0_2 retryAction) {
        this.sourceLanguage = sourceLanguage;
        this.selectionState = selectionState;
        this.targetLanguage = targetLanguage;
        this.translatedText = translatedText;
        this.detectedLanguage = detectedLanguage;
        this.errorMessage = errorMessage;
        this.retryAction = retryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F0.I_2 composer = (F0.I_2) obj;
        int intValue = ((Integer) obj2).intValue();
        u1.E0_2 applier = composer.a;
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            V0.q_2 columnModifier = h0.b_2.x(c0.z_2.t(h0.w0_2.e(V0.n_2.a, 1.0f), c0.z_2.q(composer)), 14);
            // The value 10 is reused for both the column policy and the language-row policy.
            float f = 10;
            h0.v_2 columnPolicy = h0.t_2.a(h0.g_2.g(f), V0.b_2.c0, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            F0.q0_2 localMap = composer.l();
            V0.q_2 materialized = V0.a_2.c(composer, columnModifier);
            u1.h.P.getClass();
            u1.f_2 nodeFactory = u1.g_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            F0.i_2.A(composer, columnPolicy, u1.g_2.f);
            F0.i_2.A(composer, localMap, u1.g_2.e);
            F0.i_2.A(composer, Integer.valueOf(keyHash), u1.g_2.g);
            F0.i_2.w(composer, u1.g_2.h);
            F0.i_2.A(composer, materialized, u1.g_2.d);
            V0.n_2 baseModifier = V0.n_2.a;
            // The language row opened here holds only the two selectors and is ended by the
            // composer.p(true) after the "To" selector.
            h0.s0_2 rowPolicy = h0.r0_2.a(h0.g_2.g(f), V0.b_2.Z, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            F0.q0_2 rowLocalMap = composer.l();
            V0.q_2 rowModifier = V0.a_2.c(composer, baseModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            F0.i_2.A(composer, rowPolicy, u1.g_2.f);
            F0.i_2.A(composer, rowLocalMap, u1.g_2.e);
            Z.G_2.p(rowKeyHash, composer, u1.g_2.g, composer, u1.g_2.h);
            F0.i_2.A(composer, rowModifier, u1.g_2.d);
            // Selection callbacks are remembered across recompositions
            Object fromUpdater = composer.P();
            F0.f_2 empty = F0.n_2.a;
            // When composer.P() yields the marker F0.n_2.a, a ValueUpdater with tag 3 is built and
            // passed to composer.k0; on later passes the object from P() is used unchanged.
            if (fromUpdater == empty) {
                fromUpdater = new ValueUpdater(this.sourceLanguage, this.selectionState, 3);
                composer.k0(fromUpdater);
            }
            LiveTextKt.LanguageSelector("From", (ScannerLanguage) this.sourceLanguage.getValue(), LiveTextKt.languages, (Function1) fromUpdater, composer, 24630);
            // The "To" list drops every language whose code is "auto", so automatic detection can
            // only be picked as a source. Example: [auto, en, de] becomes [en, de]. The filtered
            // list is rebuilt on every pass.
            ArrayList arrayList = LiveTextKt.languages;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj3 : arrayList) {
                if (!((ScannerLanguage) obj3).getCode().equals("auto")) {
                    arrayList2.add(obj3);
                }
            }
            Object toUpdater = composer.P();
            if (toUpdater == empty) {
                // Same caching as for "From", but with tag 4 and targetLanguage as the written
                // holder.
                toUpdater = new ValueUpdater(this.targetLanguage, this.selectionState, 4);
                composer.k0(toUpdater);
            }
            LiveTextKt.LanguageSelector("To", (ScannerLanguage) this.targetLanguage.getValue(), arrayList2, (Function1) toUpdater, composer, 24630);
            composer.p(true);
            C0.m3_2.b((String) this.translatedText.getValue(), null, c1.r_2.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((C0.F3_2) composer.j(C0.G3_2.a)).o, composer, 384, 0, 131066);
            F0.c0_2 detected = this.detectedLanguage;
            // The label and the detected value are shown only when b8.j_2.y returns false for the
            // detected string.
            if (!b8.j_2.y((String) detected.getValue())) {
                composer.a0(-1222254768);
                C0.m3_2.b("Detected", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((C0.F3_2) composer.j(C0.G3_2.a)).n, composer, 6, 0, 131070);
                C0.m3_2.b((String) detected.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 4, 0, null, composer, 0, 24576, 245758);
            } else {
                composer.a0(-1231794832);
            }
            composer.p(false);
            F0.c0_2 error = this.errorMessage;
            if (!b8.j_2.y((String) error.getValue())) {
                composer.a0(-1222113470);
                V0.h alignment = V0.b_2.a0;
                h0.s0_2 headerPolicy = h0.r0_2.a(h0.g_2.a, alignment, composer, 48);
                int headerKeyHash = Long.hashCode(composer.T);
                F0.q0_2 headerLocalMap = composer.l();
                V0.q_2 headerModifier = V0.a_2.c(composer, baseModifier);
                u1.h.P.getClass();
                u1.f_2 nodeFactory2 = u1.g_2.b;
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory2);
                } else {
                    composer.n0();
                }
                F0.i_2.A(composer, headerPolicy, u1.g_2.f);
                F0.i_2.A(composer, headerLocalMap, u1.g_2.e);
                F0.i_2.A(composer, Integer.valueOf(headerKeyHash), u1.g_2.g);
                F0.i_2.w(composer, u1.g_2.h);
                F0.i_2.A(composer, headerModifier, u1.g_2.d);
                androidx.compose.ui.text.TextStyle textStyle = ((C0.F3_2) composer.j(C0.G3_2.a)).n;
                // The literal 1.0f always meets this check, so i0.a_2.a is never reached here.
                if (!(1.0f > 0.0d)) {
                    i0.a_2.a("invalid weight; must be greater than zero");
                }
                C0.m3_2.b("Translation", new h0.d0_2(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131068);
                v1.c0_2 localClipboard = this.retryAction;
                // The lambda is rebuilt when composer.h reports a different retryAction or when
                // the slot still holds the marker; otherwise the cached one is reused.
                boolean h = composer.h(localClipboard);
                Object onClick = composer.P();
                if (h || onClick == empty) {
                    onClick = new app.chat.preview.MultiActionTask(24, localClipboard, error);
                    composer.k0(onClick);
                }
                C0.b2_2.f((Function0) onClick, null, false, null, null, AppScreens.translationButtonContent, composer, 1572864, 62);
                composer.p(true);
                // The message sits below the header row, which the composer.p(true) above ends, so
                // it spans the full column width.
                C0.m3_2.b((String) error.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((C0.F3_2) composer.j(C0.G3_2.a)).j, composer, 0, 0, 131070);
            } else {
                composer.a0(-1231794832);
            }
            composer.p(false);
            // This final p(true) ends the outer column opened at the start of the method.
            composer.p(true);
        } else {
            composer.V();
        }
        return F7.o.a;
    }
}
