/*
 * Packs several chat share preview bodies into one two-argument function object. Each secondary
 * constructor places its arguments into field1 to field3 and fixes id. invoke casts those fields
 * back to the types its branch expects, takes the composer from first and, in some branches, an
 * Int of change bits from second. The share preview (id 4), the icon row (id 6), the chat column
 * (id 7) and the fallback box each emit nested layout nodes. Every node is fed its measure policy,
 * locals, key hash and modifier in the same fixed order, and every opened node is closed again in
 * reverse order.
 */
package app.chat.preview

import A4.J7_2
import A4.j5_2
import C0.P2_2
import C0.b2_2
import C0.m3_2
import C0.s1_2
import C0.x0_2
import C0.x3_2
import android.content.Context
import android.graphics.Bitmap
import chat.ChatMessage
import preview.BitmapPreview
import preview.ChatSharePreviewContent
import preview.UriPreview
import ui.ChatColors
import ui.ChatPreview
import ui.ChatUiLambda

/**
 * Composable lambdas of the chat share preview; [id] selects which body runs.
 */
class ChatPreviewLambda(
    val field1: Any?,
    val field2: Any?,
    val field3: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is not stored: this always produces id 0, with colors in field1, modifier
     * in field2 and content in field3, matching the casts in branch 0.
     */
    constructor(colors: P2_2, modifier: V0.q_2, content: Function3<*, *, *, *>, flags: Int) :
        this(colors as Any?, modifier, content, 0)

    /**
     * Produces id 8, which is handled by the else branch of invoke; visible goes into field1 and
     * modifier into field2, the reverse of the parameter order.
     */
    constructor(modifier: V0.q_2, visible: F0.c0_2, content: P0.p_2) :
        this(visible as Any?, modifier, content, 8)

    /**
     * Unlike the other constructors, this one takes id from its caller. Any id outside 0 to 7
     * falls into the else branch, where the casts succeed only if subject is an F0.c0_2.
     */
    constructor(modifier: V0.q_2, subject: Any?, content: P0.p_2, flags: Int, id: Int) :
        this(subject, modifier, content, id)

    /**
     * Produces id 4. The field order onClose, preview, context must stay as it is, because branch
     * 4 reads the fields in exactly that order.
     */
    constructor(onClose: Function0<*>, preview: ChatSharePreviewContent, context: Context) :
        this(onClose as Any?, preview, context, 4)

    /**
     * Produces id 5 with preview in field1, modifier in field2 and onClose in field3, which is not
     * the parameter order.
     */
    constructor(preview: ChatSharePreviewContent, onClose: Function0<*>, modifier: V0.q_2, flags: Int) :
        this(preview as Any?, modifier, onClose, 5)

    /**
     * Each branch uses Kotlin as casts, so a field whose type does not match its branch throws
     * ClassCastException. Branches 0, 1, 2, 3 and 5 ignore second and fall through to the shared
     * return at the end.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                val colors = field1 as P2_2
                val modifier = field2 as V0.q_2
                val content = field3 as Function3<*, *, *, *>
                val composer = first as F0.I_2
                // Forwards the stored arguments unchanged, with F0.i_2.C(7) as the final argument.
                b2_2.j(colors, modifier, content, composer, F0.i_2.C(7))
            }
            1 -> {
                // Accumulates the consumed delta between the previous and the new value
                val consumedTotal = field1 as kotlin.jvm.internal.s_2
                val state = field2 as e0.f1_2
                val scope = field3 as e0.c1_2
                val target = first as Float
                // Only target minus the running total Q is handed on, so a repeated call with the
                // same target passes on only the part not already added to Q.
                val delta = state.h(state.d(target - consumedTotal.Q))
                val inner = scope.a
                val consumed = state.d(state.g(inner.c(inner.k, delta, 1)))
                // Adding the result after the inner call is what lets the next call subtract it.
                // Removing this line would make every call resend the full difference.
                consumedTotal.Q += consumed
            }
            2 -> {
                val modifier = field2 as V0.q_2
                val alignment = field1 as V0.d_2
                val content = field3 as P0.p_2
                val composer = first as F0.I_2
                // Like branch 0, this forwards the fields unchanged; only the constant passed to
                // F0.i_2.C differs (3079).
                h0.b_2.a(modifier, alignment, content, composer, F0.i_2.C(3079))
            }
            3 -> {
                val modifier = field2 as V0.q_2
                val subject = field1 as z0.f0_2
                val content = field3 as P0.p_2
                val composer = first as F0.I_2
                // The constant passed to F0.i_2.C here is 385.
                app.ui.overlay.M_2.e(modifier, subject, content, composer, F0.i_2.C(385))
            }
            4 -> {
                val onClose = field1 as Function0<*>
                val preview = field2 as ChatSharePreviewContent
                val context = field3 as Context
                val composer = first as F0.I_2
                val changed = second as Int
                // Only the low two bits of changed decide this flag. For example, changed = 6
                // gives 6 and 3 = 2, so the flag is false, while changed = 7 gives 3, so it is
                // true.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                // When this returns false the whole body is skipped and composer.V() runs instead.
                if (composer.S(skipBit, shouldCompose)) {
                    val fillMaxSize = h0.w0_2.c
                    // The outer box fills the size given by h0.w0_2.c, with a background built
                    // from 0.92f applied to c1.r_2.b.
                    val background = c0.z_2.h(fillMaxSize, c1.r_2.b(0.92f, c1.r_2.b), c1.x_2.b)
                    val centerPolicy = h0.n_2.d(V0.b_2.Q, false)
                    // The key hash and locals are read before the node is opened, because they are
                    // written into it straight after.
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = V0.a_2.c(composer, background)
                    val constructor = u1.g_2.b
                    // Four node openings in this branch (outer box, column, card, button column)
                    // are matched by the four p(true) calls, closed in reverse order. Moving one
                    // of them shifts which node later children belong to.
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = u1.g_2.f
                    // The four setters must be applied in this order to each new node: measure
                    // policy, locals, key hash and hash, then modifier.
                    F0.i_2.A(composer, centerPolicy, setMeasurePolicy)
                    val setLocals = u1.g_2.e
                    F0.i_2.A(composer, locals, setLocals)
                    val setKeyHash = u1.g_2.g
                    F0.i_2.A(composer, keyHash, setKeyHash)
                    val setHash = u1.g_2.h
                    F0.i_2.w(composer, setHash)
                    val setModifier = u1.g_2.d
                    F0.i_2.A(composer, materialized, setModifier)
                    val padding = 24f
                    // The content column is padded by 24 and centres its children horizontally.
                    val columnModifier = h0.b_2.x(fillMaxSize, padding)
                    val centerHorizontally = V0.b_2.d0
                    val columnPolicy = h0.t_2.a(h0.g_2.d, centerHorizontally, composer, 54)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = V0.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, columnPolicy, setMeasurePolicy)
                    F0.i_2.A(composer, columnLocals, setLocals)
                    // Nested nodes pass the key hash and the hash setter together through Z.G_2.p,
                    // where the outer node uses separate F0.i_2.A and F0.i_2.w calls.
                    Z.G_2.p(columnKeyHash, composer, setKeyHash, composer, setHash)
                    F0.i_2.A(composer, columnMaterialized, setModifier)
                    val modifierRoot = V0.n_2.a
                    // The card is built from modifierRoot with 1.0f and 460f, then 12f.
                    val cardModifier = Z0.g_2.b(h0.w0_2.g(h0.w0_2.e(modifierRoot, 1.0f), 460f), n0.e_2.a(12f))
                    val cardPolicy = h0.n_2.d(V0.b_2.U, false)
                    val cardKeyHash = composer.T.hashCode()
                    val cardLocals = composer.l()
                    val cardMaterialized = V0.a_2.c(composer, cardModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, cardPolicy, setMeasurePolicy)
                    F0.i_2.A(composer, cardLocals, setLocals)
                    Z.G_2.p(cardKeyHash, composer, setKeyHash, composer, setHash)
                    F0.i_2.A(composer, cardMaterialized, setModifier)
                    // Each image branch opens a group with its own numeric key and closes it with
                    // p(false) before leaving, so the node nesting stays balanced.
                    if (preview is BitmapPreview) {
                        composer.a0(455372522)
                        val bitmap: Bitmap = preview.bitmap
                        c0.z_2.e(c1.f_2(bitmap), j5_2.a(2131623990, composer), fillMaxSize, composer, 24960, 232)
                        composer.p(false)
                    } else {
                        // A ChatSharePreviewContent that is neither a BitmapPreview nor a
                        // UriPreview closes its group and then throws A1.e_2, so the rest of the
                        // layout is never built.
                        if (preview !is UriPreview) {
                            composer.a0(455370373)
                            composer.p(false)
                            throw A1.e_2()
                        }
                        composer.a0(455382358)
                        ChatPreview.UriImage(preview.uri, null, composer, 0)
                        composer.p(false)
                    }
                    // Closes the card. The button column that follows becomes a sibling of the
                    // card inside the content column.
                    composer.p(true)
                    // The 24 padding value sits in the second slot of h0.b_2.A, with the mask 13.
                    val buttonsModifier = h0.b_2.A(modifierRoot, 0.0f, padding, 0.0f, 0.0f, 13)
                    val buttonsPolicy = h0.t_2.a(h0.g_2.g(8f), centerHorizontally, composer, 54)
                    val buttonsKeyHash = composer.T.hashCode()
                    val buttonsLocals = composer.l()
                    val buttonsMaterialized = V0.a_2.c(composer, buttonsModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, buttonsPolicy, setMeasurePolicy)
                    F0.i_2.A(composer, buttonsLocals, setLocals)
                    Z.G_2.p(buttonsKeyHash, composer, setKeyHash, composer, setHash)
                    F0.i_2.A(composer, buttonsMaterialized, setModifier)
                    // The non-short-circuit or makes both composer.h calls run on every pass, even
                    // when the first one is already true.
                    val invalid = composer.h(context) or composer.h(preview)
                    var onShare = composer.P()
                    // A new share callback s1_2(19, context, preview) is built only when the value
                    // read back is the sentinel F0.n_2.a or either input was reported as changed.
                    // Otherwise the earlier callback is reused.
                    if (invalid || onShare === F0.n_2.a) {
                        onShare = s1_2(19, context, preview)
                        composer.k0(onShare)
                    }
                    ChatPreview.ActionButton(
                        onShare as Function0<*>,
                        v1.I_2.s(h0.w0_2.k(modifierRoot, 64f), "share_button"),
                        ChatPreview.shareButtonContent,
                        composer,
                        432
                    )
                    // The label under the share button comes from string resource 2131624243 and
                    // is drawn with colour c1.r_2.f.
                    m3_2.b(j5_2.a(2131624243, composer), null, c1.r_2.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 262138)
                    composer.p(true)
                    // The two closes end the button column and then the content column. This
                    // leaves the close button below as a direct child of the outer box, aligned by
                    // V0.b_2.S.
                    composer.p(true)
                    val closeAlignment = V0.b_2.S
                    // The close button gets 20 padding and size 44, and is tagged
                    // "close_preview_button". It invokes onClose directly, with no wrapper kept by
                    // the composer.
                    ChatPreview.ActionButton(
                        onClose,
                        v1.I_2.s(
                            h0.w0_2.k(h0.b_2.x(h0.r_2.b.e(modifierRoot, closeAlignment), 20f), 44f),
                            "close_preview_button"
                        ),
                        ChatPreview.closeButtonContent,
                        composer,
                        384
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return F7.o.a
            }
            5 -> {
                val preview = field1 as ChatSharePreviewContent
                val onClose = field3 as Function0<*>
                val modifier = field2 as V0.q_2
                val composer = first as F0.I_2
                // F0.i_2.C(1) is the last argument; second is ignored here as in the other
                // forwarding branches.
                ChatPreview.SharePreview(preview, onClose, modifier, composer, F0.i_2.C(1))
            }
            6 -> {
                val icon = field1 as h1.f_2
                val title = field2 as String
                val subtitle = field3 as String
                val composer = first as F0.I_2
                val changed = second as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                // Uses the same change-bit test as branch 4; when it fails, nothing is emitted and
                // composer.V() runs.
                if (composer.S(skipBit, shouldCompose)) {
                    val modifierRoot = V0.n_2.a
                    val rowModifier = h0.b_2.x(modifierRoot, 12f)
                    val centerVertically = V0.b_2.a0
                    // A row with padding 12 centres the icon and the text column vertically.
                    val rowPolicy = h0.r0_2.a(h0.g_2.a, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = V0.a_2.c(composer, rowModifier)
                    val constructor = u1.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = u1.g_2.f
                    F0.i_2.A(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = u1.g_2.e
                    F0.i_2.A(composer, locals, setLocals)
                    val setKeyHash = u1.g_2.g
                    F0.i_2.A(composer, keyHash, setKeyHash)
                    val setHash = u1.g_2.h
                    F0.i_2.w(composer, setHash)
                    val setModifier = u1.g_2.d
                    F0.i_2.A(composer, materialized, setModifier)
                    val iconTint = ChatColors.iconTint
                    // The icon is drawn at size 22 with ChatColors.iconTint, and null is passed as
                    // the second argument.
                    x0_2.b(icon, null, h0.w0_2.k(modifierRoot, 22f), iconTint, composer, 3504, 0)
                    // The text column is offset by 10 in the first slot of h0.b_2.A, with the mask
                    // 14.
                    val columnModifier = h0.b_2.A(modifierRoot, 10f, 0.0f, 0.0f, 0.0f, 14)
                    val columnPolicy = h0.t_2.a(h0.g_2.c, V0.b_2.c0, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = V0.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, columnPolicy, setMeasurePolicy)
                    F0.i_2.A(composer, columnLocals, setLocals)
                    Z.G_2.p(columnKeyHash, composer, setKeyHash, composer, setHash)
                    F0.i_2.A(composer, columnMaterialized, setModifier)
                    val titleWeight = J1.k_2.V
                    // The title uses size J7_2.b(19) and weight J1.k_2.V. The subtitle below uses
                    // J7_2.b(11) in ChatColors.secondaryText.
                    m3_2.b(title, null, 0L, J7_2.b(19), titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1597440, 0, 262062)
                    m3_2.b(subtitle, null, ChatColors.secondaryText, J7_2.b(11), null, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 24960, 0, 262122)
                    // The first close ends the text column and the second ends the row.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return F7.o.a
            }
            7 -> {
                val messages = field1 as F0.Y0_2
                val statuses = field2 as F0.Y0_2
                val expanded = field3 as F0.c0_2
                val composer = first as F0.I_2
                val changed = second as Int
                // This is the same test as in branches 4 and 6, written inline. For example,
                // changed = 2 skips the body, while changed = 3 composes it.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = h0.b_2.x(V0.n_2.a, 10f)
                    val columnPolicy = h0.t_2.a(h0.g_2.g(4f), V0.b_2.c0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = V0.a_2.c(composer, columnModifier)
                    val constructor = u1.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, columnPolicy, u1.g_2.f)
                    F0.i_2.A(composer, locals, u1.g_2.e)
                    F0.i_2.A(composer, keyHash, u1.g_2.g)
                    F0.i_2.w(composer, u1.g_2.h)
                    F0.i_2.A(composer, materialized, u1.g_2.d)
                    composer.a0(815297378)
                    // Each element of the list returned by G7.m_2.P for the messages value and 4
                    // becomes one line of the form author, ": ", text. Passing 2 among the text
                    // arguments limits the display.
                    for (message in G7.m_2.P(messages.value as List<*>, 4) as List<ChatMessage>) {
                        m3_2.b(A0.a_2.o(message.author, ": ", message.text), null, 0L, J7_2.b(11), null, null, 0L,
                            null, 0L, 0, false, 2, 0, null, composer, 24576, 24576, 245742)
                    }
                    composer.p(false)
                    // The status fallback is checked against the full messages list, not the list
                    // from G7.m_2.P. If no status string is found, the text falls back to "Waiting
                    // for live chat".
                    if ((messages.value as List<*>).isEmpty()) {
                        composer.a0(815301079)
                        val latestStatus = G7.m_2.z((statuses.value as Map<*, *>).values) as String?
                        val statusText = latestStatus ?: "Waiting for live chat"
                        m3_2.b(statusText, null, ChatColors.secondaryText, J7_2.b(11), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24960, 0, 262122)
                    } else {
                        // Both arms open a group, with different keys, so the single p(false) that
                        // follows closes whichever one was opened.
                        composer.a0(-504879476)
                    }
                    composer.p(false)
                    var onToggle = composer.P()
                    // The toggle is rebuilt only when the sentinel is returned. Unlike the share
                    // callback in branch 4, nothing here checks expanded for changes.
                    if (onToggle === F0.n_2.a) {
                        onToggle = ChatUiLambda(expanded, 16)
                        composer.k0(onToggle)
                    }
                    val onClick = onToggle as Function0<*>
                    val noPadding = 0f
                    // The chat button gets zero padding on all four sides through h0.n0_2 and
                    // draws ChatPreview.chatButtonContent.
                    b2_2.k(onClick, null, false, null, null, h0.n0_2(noPadding, noPadding, noPadding, noPadding),
                        ChatPreview.chatButtonContent, composer, 817889286, 382)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return F7.o.a
            }
            else -> {
                // Reached for id 8 and for any other id not listed above. The casts require field1
                // to be an F0.c0_2 and field3 to be a P0.p_2.
                val modifier = field2 as V0.q_2
                val visible = field1 as F0.c0_2
                val content = field3 as P0.p_2
                val composer = first as F0.I_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var onLayout = composer.P()
                    // The layout callback x3_2(visible, 16) is created once, when the sentinel is
                    // returned, and is then attached to the caller's modifier through s1.x_2.m.
                    if (onLayout === F0.n_2.a) {
                        onLayout = x3_2(visible, 16)
                        composer.k0(onLayout)
                    }
                    val layoutModifier = s1.x_2.m(modifier, onLayout as Function1<*, *>)
                    // Unlike the outer box of branch 4, this box policy is built with true as its
                    // second argument.
                    val boxPolicy = h0.n_2.d(V0.b_2.Q, true)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = V0.a_2.c(composer, layoutModifier)
                    val constructor = u1.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.n0()
                    }
                    F0.i_2.A(composer, boxPolicy, u1.g_2.f)
                    F0.i_2.A(composer, locals, u1.g_2.e)
                    F0.i_2.A(composer, keyHash, u1.g_2.g)
                    F0.i_2.w(composer, u1.g_2.h)
                    F0.i_2.A(composer, materialized, u1.g_2.d)
                    // The caller's content is composed inside the box before the box node is
                    // closed, so it becomes the box's child.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return F7.o.a
            }
        }
        // Shared return for branches 0, 1, 2, 3 and 5, which produce no value of their own.
        return F7.o.a
    }
}
