/*
 * Renders the destinations panel. A header row pairs a title and an isLive-dependent subtitle with
 * a count pill. Below it comes one row per StreamDestination in destinationsState, then a
 * zero-padding button whose click runs onSelect and whose content is built from destinationsState.
 * Each row reads liveIdsState to pick its status label and passes the destination's enabled flag
 * to a DestinationLambda bound to viewModel. count is shown as given and is never derived from the
 * list.
 */
package app.live.ui

import A4.J7_2

import C0.b2_2
import C0.g3_2
import C0.m3_2

import app.broadcast.control.BroadcastState

import app.live.LiveViewModel

import chat.StreamDestination

class LiveDestinationsContent(
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val count: Int,
    @JvmField val isLive: Boolean,
    @JvmField val destinationsState: F0.c0_2,
    @JvmField val viewModel: LiveViewModel,
    @JvmField val liveIdsState: F0.c0_2,
) : Function3<h0.w_2, F0.I_2, Int, Unit> {
    override fun invoke(
        columnScope: h0.w_2,
        composer: F0.I_2,
        changed: Int
    ) {
        val startAlignment = V0.b_2.c0
        // startAlignment is read before the composer.S check because both the title column and
        // every info column use it; when the check fails, only composer.V() runs.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Header row: title column beside the count badge
            val headerAlignment = V0.b_2.Z
            val headerPolicy = h0.r0_2.a(h0.g_2.a, headerAlignment, composer, 48)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val modifier = V0.n_2.a
            val headerModifier = V0.a_2.c(composer, modifier)
            val constructor = u1.g_2.b
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = u1.g_2.f
            F0.i_2.A(composer, headerPolicy, setMeasurePolicy)
            val setLocals = u1.g_2.e
            F0.i_2.A(composer, headerLocals, setLocals)
            val setHash = u1.g_2.g
            F0.i_2.A(composer, headerHash, setHash)
            val applyHash = u1.g_2.h
            F0.i_2.w(composer, applyHash)
            val setModifier = u1.g_2.d
            F0.i_2.A(composer, headerModifier, setModifier)
            // weight is the constant 1.0, so neither this guard nor the one inside the loop is
            // ever taken; the weighted children get 1.0f.
            val weight = 1.0
            if (!(weight > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val titleModifier = h0.d0_2(1.0f, true)
            val titlePolicy = h0.t_2.a(h0.g_2.c, startAlignment, composer, 0)
            val titleHash = composer.T.hashCode()
            val titleLocals = composer.l()
            val titleMaterialized = V0.a_2.c(composer, titleModifier)
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            F0.i_2.A(composer, titlePolicy, setMeasurePolicy)
            F0.i_2.A(composer, titleLocals, setLocals)
            // In nested layouts, a single Z.G_2.p call carries the hash and apply writes, in place
            // of the separate F0.i_2.A and F0.i_2.w calls used at the outer level.
            Z.G_2.p(titleHash, composer, setHash, composer, applyHash)
            F0.i_2.A(composer, titleMaterialized, setModifier)
            m3_2.b(
                "Live destinations", null, 0L, J7_2.b(17), J1.k_2.V, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 1597446, 0, 262062
            )
            val subtitle: String =
                if (isLive) "Selected destinations stay protected during LIVE." else "Choose exactly where Go Live will broadcast."
            val subtitleSize = J7_2.b(12)
            m3_2.b(
                subtitle, null, LiveComponents.secondaryTextColor, subtitleSize, null, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 24960, 0, 262122
            )
            composer.p(true)
            // The pill shows count as given: 3 yields "3 on" with true, and 0 yields "0 on" with
            // false.
            LiveComponents.statusPill("$count on", count > 0, null, composer, 0, 4)
            composer.p(true)
            // The loop runs between composer.a0(-912355947) and composer.p(false), so an empty
            // list emits only that pair; an item that is not a StreamDestination fails the cast.
            composer.a0(-912355947)
            val empty = F0.n_2.a
            // One row per destination: platform badge, name and status, enable switch
            for (item in destinationsState.value as List<*>) {
                val destination = item as StreamDestination
                val rowAlignment = V0.b_2.a0
                val rowPolicy = h0.r0_2.a(h0.g_2.a, rowAlignment, composer, 48)
                val rowHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowModifier = V0.a_2.c(composer, modifier)
                val rowConstructor = u1.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(rowConstructor)
                } else {
                    composer.n0()
                }
                val rowSetMeasurePolicy = u1.g_2.f
                F0.i_2.A(composer, rowPolicy, rowSetMeasurePolicy)
                val rowSetLocals = u1.g_2.e
                F0.i_2.A(composer, rowLocals, rowSetLocals)
                val rowSetHash = u1.g_2.g
                F0.i_2.A(composer, rowHash, rowSetHash)
                val rowApplyHash = u1.g_2.h
                F0.i_2.w(composer, rowApplyHash)
                val rowSetModifier = u1.g_2.d
                F0.i_2.A(composer, rowModifier, rowSetModifier)
                val platform = destination.platform
                val streamKey = destination.streamKey
                LiveComponents.platformBadge(platform, 0, composer, 0, 2)
                if (!(weight > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                val infoModifier = h0.b_2.A(h0.d0_2(1.0f, true), 10f, 0.0f, 0.0f, 0.0f, 14)
                val infoPolicy = h0.t_2.a(h0.g_2.c, startAlignment, composer, 0)
                val infoHash = composer.T.hashCode()
                val infoLocals = composer.l()
                val infoMaterialized = V0.a_2.c(composer, infoModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(rowConstructor)
                } else {
                    composer.n0()
                }
                F0.i_2.A(composer, infoPolicy, rowSetMeasurePolicy)
                F0.i_2.A(composer, infoLocals, rowSetLocals)
                Z.G_2.p(infoHash, composer, rowSetHash, composer, rowApplyHash)
                F0.i_2.A(composer, infoMaterialized, rowSetModifier)
                m3_2.b(
                    destination.name, null, 0L, J7_2.b(14), J1.k_2.U, null, 0L, null, 0L, 2, false, 1, 0, null,
                    composer, 1597440, 24960, 241582
                )
                // The label is checked in order: a connected id gives Live; otherwise a null
                // streamKey with isRtmpReady false gives Set up required; otherwise Ready. The
                // color uses only the second test, so a connected destination with no key that is
                // not RTMP-ready shows Live in the secondary color.
                m3_2.b(
                    if ((liveIdsState.value as BroadcastState).connectedIds.contains(destination.id)) "\u25cf Live"
                    else if (streamKey == null && !destination.isRtmpReady) "Set up required" else "\u2713 Ready",
                    null,
                    if (streamKey == null && !destination.isRtmpReady) LiveComponents.secondaryTextColor else LiveComponents.accentColor,
                    J7_2.b(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                )
                composer.p(true)
                val isEnabled: Boolean = destination.enabled
                // The infix or does not short-circuit, so both composer.h(viewModel) and
                // composer.f(destination) run on each row; a change in either, or the sentinel,
                // rebuilds the toggle lambda.
                val cachedKey: Boolean = composer.h(viewModel) or composer.f(destination)
                var cachedValue2: Any? = composer.P()
                if (cachedKey || cachedValue2 === empty) {
                    cachedValue2 = DestinationLambda(viewModel, destination, 1)
                    composer.k0(cachedValue2)
                }
                // The control receives the destination's enabled flag and !isLive, so that second
                // flag is false for as long as the broadcast is live.
                g3_2.a(isEnabled, cachedValue2 as Function1<*, *>, null, !isLive, null, composer, 0, 108)
                composer.p(true)
            }
            composer.p(false)
            val selectChanged: Boolean = composer.f(onSelect)
            var cachedValue: Any? = composer.P()
            // The click lambda wraps onSelect and is rebuilt only when composer.f reports that
            // onSelect changed, or when the slot still holds the sentinel.
            if (selectChanged || cachedValue === empty) {
                cachedValue = CallbackLambda(1, onSelect)
                composer.k0(cachedValue)
            }
            val onClick = cachedValue as Function0<*>
            val noPadding = 0f
            // Padding is zero on all four sides, and the content is a lambda over
            // destinationsState registered with P0.v_2.d under key 2115410789.
            b2_2.k(
                onClick, null, false, null, null, h0.n0_2(noPadding, noPadding, noPadding, noPadding),
                P0.v_2.d(2115410789, StateContentLambda(destinationsState, 1), composer), composer,
                817889280, 382
            )
        } else {
            composer.V()
        }
    }
}
