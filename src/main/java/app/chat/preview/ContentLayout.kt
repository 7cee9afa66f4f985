/*
 * Emits a selectable surface as a single box layout node. The caller's modifier is styled with the
 * shape, tonal background color, border and shadow, and made selectable with the click handler; it
 * is then set on the node along with the measure policy and locals before content runs inside it.
 * Both arguments are cast, so callers must pass a composer and an Int changed mask.
 */
package app.chat.preview

/**
 * Composable content of a selectable surface: a box that draws the surface and hosts [content].
 */
class ContentLayout(
    val modifier: V0.q_2,
    val shape: c1.L_2,
    val color: Long,
    val tonalElevation: Float,
    val border: c0.I_2?,
    val selected: Boolean,
    val interactionSource: f0.j_2?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val shadowElevation: Float,
    val content: P0.p_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as F0.I_2
        val changed = (changedArg as Number).toInt()
        // The branch depends on bit 0 and the low two bits of changed: a mask of 2 gives false for
        // the second test, while 0, 1 or 3 give true.
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val surfaceModifier = modifier.d(C0.L0_2.a)
            val backgroundColor = C0.c3_2.d(color, tonalElevation, composer)
            val density = composer.j(v1.k0_2.h) as R1.c_2
            val shadowElevationPx = density.a0(shadowElevation)
            val styledModifier = C0.c3_2.c(surfaceModifier, shape, backgroundColor, border, shadowElevationPx)
            val indication = C0.c2.a(false, 0.0f, 7)
            val selectableModifier =
                D0.m_2.f(m0.c_2.a(styledModifier, selected, interactionSource, indication, enabled, onClick))
            val measurePolicy = h0.n_2.d(V0.b_2.Q, true)
            val compositeKeyHash = F0.i_2.p(composer)
            val localMap = composer.l()
            val materializedModifier = V0.a_2.c(composer, selectableModifier)
            val nodeFactory = u1.g_2.b
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, measurePolicy, u1.g_2.f)
            F0.i_2.A(composer, localMap, u1.g_2.e)
            val setCompositeKeyHash = u1.g_2.g
            // The key hash is written when composer.S is set or when the value read back from P
            // differs from the computed hash.
            if (composer.S || composer.P() != compositeKeyHash) {
                A0.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F0.i_2.A(composer, materializedModifier, u1.g_2.d)
            content.invoke(composer, 0)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
