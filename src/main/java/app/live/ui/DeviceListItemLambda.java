/*
 * Renders the row at a given index of a list for a four-argument item callback, with mode deciding
 * how entries are read. Mode 0 casts each entry to AiMessage and draws it in a full-width row
 * whose arrangement and colour depend on whether the role is user, wrapping SlotLambda content in
 * a rounded surface. Other modes cast to ChatMessage and draw a single text line joining platform,
 * author and text. Both build a dirty mask from the scope and index before deciding whether to
 * draw.
 */
package app.live.ui;

import chat.AiMessage;
import chat.ChatMessage;

import app.chat.preview.SlotLambda;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class DeviceListItemLambda implements Function4 {
    public final List items;
    public final int mode;

    public DeviceListItemLambda(List list, int i2) {
        this.mode = i2;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        F0.I_2 composer;
        switch (mode) {
            case 0: {
                j0.c_2 scope = (j0.c_2) obj;
                int index = ((Number) obj2).intValue();
                composer = (F0.I_2) obj3;
                int intValue = ((Number) obj4).intValue();
                int dirty;
                // When bits 6 of the incoming flags are clear, f on the scope chooses 4 or 2; when
                // bits 0x30 are clear, d on the index adds 32 or 16, so intValue 0 with both
                // checks false gives dirty = 2 | 16 = 18.
                if ((intValue & 6) == 0) {
                    dirty = (composer.f(scope) ? 4 : 2) | intValue;
                } else {
                    dirty = intValue;
                }
                if ((intValue & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                // Mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, so the second argument is false
                // only for exactly 146 after masking; dirty 18 masks to 18 and passes true.
                if (composer.S(dirty & 1, (0x93 & dirty) != 146)) {
                    // index is used unchecked, so it must lie within items, and in this mode every
                    // entry must be an AiMessage or the cast throws.
                    AiMessage message2 = (AiMessage) items.get(index);
                    composer.a0(1677531447);
                    V0.n_2 companion = V0.n_2.a;
                    V0.q_2 fillWidth = h0.w0_2.e(companion, 1.0F);
                    // Only the exact lowercase role user selects g_2.b here and the blended accent
                    // below; any other role, including User, gets g_2.a and the fixed colour.
                    h0.s0_2 e = h0.r0_2.a(message2.getRole().equals("user") ? h0.g_2.b : h0.g_2.a, V0.b_2.Z, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    F0.q0_2 l = composer.l();
                    V0.q_2 c = V0.a_2.c(composer, fillWidth);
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
                    long color = message2.getRole().equals("user") ? c1.r_2.b(0.24F, MessageColors.userAccent) : c1.x_2.d(4279643194L);
                    n0.d_2 shape = n0.e_2.a(18);
                    // The surface width is capped through p(companion, 340) with an 18-unit
                    // rounded shape, and its content is SlotLambda built with 3 and this message.
                    C0.c3_2.a(h0.w0_2.p(companion, 340), shape, color, 0L, 0.0F, 0.0F, null, P0.v_2.d(171067031, new SlotLambda(3, message2), composer), composer, 12582918, 120);
                    // p(true) closes the row opened by d0, then p(false) closes the a0 group, in
                    // that order.
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
            default: {
                j0.c_2 scope = (j0.c_2) obj;
                int index = ((Number) obj2).intValue();
                composer = (F0.I_2) obj3;
                int intValue = ((Number) obj4).intValue();
                int dirty;
                if ((intValue & 6) == 0) {
                    dirty = (composer.f(scope) ? 4 : 2) | intValue;
                } else {
                    dirty = intValue;
                }
                if ((intValue & 0x30) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(dirty & 1, (0x93 & dirty) != 146)) {
                    ChatMessage message = (ChatMessage) items.get(index);
                    composer.a0(-713573639);
                    // The line joins platform, a middle dot, author, a colon and the text, so
                    // platform X, author A and text hi give X · A: hi.
                    C0.m3_2.b(message.getPlatform() + " \u00b7 " + message.getAuthor() + ": " + message.getText(), null, 0L, A4.J7_2.b(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return F7.o.a;
            }
        }
    }
}
