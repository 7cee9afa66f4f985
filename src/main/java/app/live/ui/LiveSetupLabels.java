/*
 * Acts as a two-argument Kotlin function whose selector is fixed at construction and picks one of
 * 30 branches in invoke. Each call receives a composer object and an Integer of bit flags. The low
 * bits of the flags go to the composer's S method. Only when S returns true is the branch's text
 * handed to m3_2.b; otherwise the composer's V is called. Selectors 8 and 9 look their text up by
 * string resource id through j5_2.a, and the other 28 branches pass a string literal. Every branch
 * returns o.a, so callers get the same value whether or not text was passed on.
 */
package app.live.ui;

import A4.j5_2;

import C0.m3_2;

import F0.I_2;

import F7.o;
import com.valronor.app.R;

import kotlin.jvm.functions.Function2;

/* Each selector value renders one fixed label of the live setup screens. */
public final class LiveSetupLabels implements Function2 {
    /**
     * Chooses the branch on every call. It is final and set only by the constructor, so one
     * instance stays on the same branch for its whole life.
     */
    public final int selector;

    /**
     * Accepts any int. Values 0 to 28 map to their own case, and every other value, negative or
     * above 28, falls to the default branch.
     */
    public LiveSetupLabels(int i) {
        this.selector = i;
    }

    /**
     * Expects obj to be an I_2 and obj2 to be a non-null Integer. Another type throws
     * ClassCastException at the cast, and a null obj2 throws NullPointerException when unboxed,
     * before the composer is touched.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the same cast, test and call with its own local names, so the branches
        // share no state beyond the selector field.
        switch (this.selector) {
            case 0:
                I_2 composer = (I_2) obj;
                int changed = (Integer) obj2;
                // Worked example of the test: with changed = 2, changed & 1 is 0 and changed & 3
                // is 2, so S gets (0, false). With changed = 3 it gets (1, true), and with changed
                // = 0 it gets (0, true). The same expression is used in every case.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The label is the first argument. Apart from the composer and the trailing 6,
                    // 0, 262142, every other argument is null, zero or false, and this same filler
                    // recurs in the other literal cases.
                    m3_2.b("RTMP / RTMPS server URL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    // Reached when S returns false. No text is passed in this path, and the branch
                    // still returns o.a below.
                    composer.V();
                }
                return o.a;
            case 1:
                I_2 composer2 = (I_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    // Selector 1 yields lowercase "Stream key" while selector 14 yields "Stream
                    // Key". They are distinct branches, so swapping the selector changes the
                    // visible capitalisation.
                    m3_2.b("Stream key", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.V();
                }
                return o.a;
            case 2:
                I_2 composer3 = (I_2) obj;
                int changed3 = (Integer) obj2;
                if (composer3.S(changed3 & 1, (changed3 & 3) != 2)) {
                    m3_2.b("Connect Instagram", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.V();
                }
                return o.a;
            case 3:
                I_2 composer4 = (I_2) obj;
                int changed4 = (Integer) obj2;
                if (composer4.S(changed4 & 1, (changed4 & 3) != 2)) {
                    // Plain "Username" with no platform in the text; selector 12 gives the longer
                    // "Instagram username" instead.
                    m3_2.b("Username", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.V();
                }
                return o.a;
            case 4:
                I_2 composer5 = (I_2) obj;
                int changed5 = (Integer) obj2;
                if (composer5.S(changed5 & 1, (changed5 & 3) != 2)) {
                    m3_2.b("Password", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.V();
                }
                return o.a;
            case 5:
                I_2 composer6 = (I_2) obj;
                int changed6 = (Integer) obj2;
                if (composer6.S(changed6 & 1, (changed6 & 3) != 2)) {
                    // The bracketed hint is part of the literal, so the whole text, brackets
                    // included, is passed as one string.
                    m3_2.b("Verification code (if requested)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.V();
                }
                return o.a;
            case 6:
                I_2 composer7 = (I_2) obj;
                int changed7 = (Integer) obj2;
                if (composer7.S(changed7 & 1, (changed7 & 3) != 2)) {
                    m3_2.b("Custom RTMP destination", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.V();
                }
                return o.a;
            case 7:
                I_2 composer8 = (I_2) obj;
                int changed8 = (Integer) obj2;
                if (composer8.S(changed8 & 1, (changed8 & 3) != 2)) {
                    m3_2.b("Name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.V();
                }
                return o.a;
            case 8:
                I_2 composer9 = (I_2) obj;
                int changed9 = (Integer) obj2;
                if (composer9.S(changed9 & 1, (changed9 & 3) != 2)) {
                    // The text comes from j5_2.a with the resource id and this composer, so it is
                    // resolved on each call rather than written in code. The int after the
                    // composer is 0 here instead of the 6 passed with every literal.
                    m3_2.b(j5_2.a(R.string.stringsFacebookLiveDestinationPrompt, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.V();
                }
                return o.a;
            case 9:
                I_2 composer10 = (I_2) obj;
                int changed10 = (Integer) obj2;
                if (composer10.S(changed10 & 1, (changed10 & 3) != 2)) {
                    // Same resource lookup as selector 8 but with the account-error string id, and
                    // again 0 rather than 6 after the composer.
                    m3_2.b(j5_2.a(R.string.stringsFacebookAccountError, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.V();
                }
                return o.a;
            case 10:
                I_2 composer11 = (I_2) obj;
                int changed11 = (Integer) obj2;
                if (composer11.S(changed11 & 1, (changed11 & 3) != 2)) {
                    // A literal here, unlike the resource-based prompt of selector 8, so this call
                    // keeps the 6 after the composer.
                    m3_2.b("Facebook LIVE destination", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.V();
                }
                return o.a;
            case 11:
                I_2 composer12 = (I_2) obj;
                int changed12 = (Integer) obj2;
                if (composer12.S(changed12 & 1, (changed12 & 3) != 2)) {
                    m3_2.b("Instagram Live Producer", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.V();
                }
                return o.a;
            case 12:
                I_2 composer13 = (I_2) obj;
                int changed13 = (Integer) obj2;
                if (composer13.S(changed13 & 1, (changed13 & 3) != 2)) {
                    // Differs from selector 3 only by the platform prefix, so each screen must use
                    // the selector whose exact wording it needs.
                    m3_2.b("Instagram username", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.V();
                }
                return o.a;
            case 13:
                I_2 composer14 = (I_2) obj;
                int changed14 = (Integer) obj2;
                if (composer14.S(changed14 & 1, (changed14 & 3) != 2)) {
                    // Selector 13 gives "Stream URL", a different literal from selector 0's "RTMP
                    // / RTMPS server URL", though both name a server address.
                    m3_2.b("Stream URL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.V();
                }
                return o.a;
            case 14:
                I_2 composer15 = (I_2) obj;
                int changed15 = (Integer) obj2;
                if (composer15.S(changed15 & 1, (changed15 & 3) != 2)) {
                    m3_2.b("Stream Key", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.V();
                }
                return o.a;
            case 15:
                I_2 composer16 = (I_2) obj;
                int changed16 = (Integer) obj2;
                if (composer16.S(changed16 & 1, (changed16 & 3) != 2)) {
                    // A heading literal; the guide body it introduces in wording is a separate
                    // branch, selector 16.
                    m3_2.b("Camera setup guide", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.V();
                }
                return o.a;
            case 16:
                I_2 composer17 = (I_2) obj;
                int changed17 = (Integer) obj2;
                if (composer17.S(changed17 & 1, (changed17 & 3) != 2)) {
                    // One literal with embedded newline escapes: five numbered steps, a blank
                    // line, then a closing note, all passed as a single text argument. Changing
                    // one step means editing this one string.
                    m3_2.b("1. Pair glasses and enable Developer Mode in Meta AI.\n2. Check the glasses' Device Access Toolkit is installed.\n3. Connect from Studio and approve camera access.\n4. Start preview and check the image.\n5. Select destinations before Go live.\n\nThis Android guide covers camera setup; it does not provide scene or walking directions.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.V();
                }
                return o.a;
            case 17:
                I_2 composer18 = (I_2) obj;
                int changed18 = (Integer) obj2;
                if (composer18.S(changed18 & 1, (changed18 & 3) != 2)) {
                    // Like the other short literals, this text is passed as is with the standard
                    // filler arguments and 6 after the composer.
                    m3_2.b("Type or scan text", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.V();
                }
                return o.a;
            case 18:
                I_2 composer19 = (I_2) obj;
                int changed19 = (Integer) obj2;
                if (composer19.S(changed19 & 1, (changed19 & 3) != 2)) {
                    m3_2.b("Auto detect", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.V();
                }
                return o.a;
            case 19:
                I_2 composer20 = (I_2) obj;
                int changed20 = (Integer) obj2;
                if (composer20.S(changed20 & 1, (changed20 & 3) != 2)) {
                    // The title prompt is a literal, so it is not looked up through j5_2.a like
                    // selectors 8 and 9.
                    m3_2.b("Title for your next LIVE", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.V();
                }
                return o.a;
            case 20:
                I_2 composer21 = (I_2) obj;
                int changed21 = (Integer) obj2;
                if (composer21.S(changed21 & 1, (changed21 & 3) != 2)) {
                    // Another literal that mentions Facebook, alongside selectors 8, 9 and 10, the
                    // first two of which use resources.
                    m3_2.b("Choose Facebook profile or Page", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.V();
                }
                return o.a;
            case 21:
                I_2 composer22 = (I_2) obj;
                int changed22 = (Integer) obj2;
                if (composer22.S(changed22 & 1, (changed22 & 3) != 2)) {
                    m3_2.b("Prepare Instagram Live Producer", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.V();
                }
                return o.a;
            case 22:
                I_2 composer23 = (I_2) obj;
                int changed23 = (Integer) obj2;
                if (composer23.S(changed23 & 1, (changed23 & 3) != 2)) {
                    // Plain literal with the standard filler; only selector 23 below changes the
                    // filler.
                    m3_2.b("Renew account authorization", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.V();
                }
                return o.a;
            case 23:
                I_2 composer24 = (I_2) obj;
                int changed24 = (Integer) obj2;
                if (composer24.S(changed24 & 1, (changed24 & 3) != 2)) {
                    // The only case with a non-zero third argument: it reads w from the result of
                    // composer24.j(C0.W_2.a), cast to C0.V_2, each time S returns true. The last
                    // argument is 262138, four below the 262142 used everywhere else.
                    m3_2.b("Disconnect account", null, ((C0.V_2) composer24.j(C0.W_2.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262138);
                } else {
                    composer24.V();
                }
                return o.a;
            case 24:
                I_2 composer25 = (I_2) obj;
                int changed25 = (Integer) obj2;
                if (composer25.S(changed25 & 1, (changed25 & 3) != 2)) {
                    // Standard literal branch; the neighbouring selector 25 gives the matching
                    // search prompt.
                    m3_2.b("TikTok LIVE category", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.V();
                }
                return o.a;
            case 25:
                I_2 composer26 = (I_2) obj;
                int changed26 = (Integer) obj2;
                if (composer26.S(changed26 & 1, (changed26 & 3) != 2)) {
                    m3_2.b("Search categories", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.V();
                }
                return o.a;
            case 26:
                I_2 composer27 = (I_2) obj;
                int changed27 = (Integer) obj2;
                if (composer27.S(changed27 & 1, (changed27 & 3) != 2)) {
                    // Standard literal branch with 6 after the composer and 262142 last.
                    m3_2.b("Choose live platforms", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.V();
                }
                return o.a;
            case 27:
                I_2 composer28 = (I_2) obj;
                int changed28 = (Integer) obj2;
                if (composer28.S(changed28 & 1, (changed28 & 3) != 2)) {
                    m3_2.b("Creator profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.V();
                }
                return o.a;
            case 28:
                I_2 composer29 = (I_2) obj;
                int changed29 = (Integer) obj2;
                if (composer29.S(changed29 & 1, (changed29 & 3) != 2)) {
                    // Last numbered case. Adding a selector 29 here would stop that value from
                    // reaching the default text below.
                    m3_2.b("Find connected glasses", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                } else {
                    composer29.V();
                }
                return o.a;
            // Catches every selector not listed above, including negatives and anything from 29
            // up, so an out-of-range selector still yields "Creator progress" instead of failing.
            default:
                I_2 composer30 = (I_2) obj;
                int changed30 = (Integer) obj2;
                if (composer30.S(changed30 & 1, (changed30 & 3) != 2)) {
                    m3_2.b("Creator progress", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                } else {
                    composer30.V();
                }
                // The same o.a as every case, so callers cannot tell from the result which text,
                // if any, was passed on.
                return o.a;
        }
    }
}
