/*
 * Handles flow values for one of four unrelated receivers, chosen by kind. Kind 0 records newly
 * linked channels and awards xp, kind 1 tears down a running SCO session when the value is true,
 * kind 2 applies a zoom multiplier, and any other kind starts stylus handwriting. Each branch
 * casts target to its own type, so a mismatched kind and target ends in a ClassCastException.
 */
package app.live

import android.content.SharedPreferences
import android.os.Build
import android.view.View
import app.capture2.ScoManager
import app.zoom.ZoomSurface
import chat.StreamDestination
import kotlinx.coroutines.flow.FlowCollector

class AccountsSyncCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val accounts = value as List<StreamDestination>
                val viewModel = target as LiveViewModel
                val store = viewModel.billingStore
                val preferences = store.prefs as SharedPreferences
                val saved = preferences.getStringSet("accounts", emptySet())
                // A null result counts as empty. The copy is made because the set returned by
                // getStringSet must not be modified in place.
                val known = (saved ?: emptySet()).toMutableSet()
                val countBefore = known.size
                // Keys take the form platform:channelId. Accounts without a channel are skipped,
                // and a channel that is already known adds nothing.
                accounts.filter { it.channelId != null }.forEach { account ->
                    known += "${account.platform.name}:${account.channelId}"
                }
                // Every newly linked channel earns 250 xp.
                if (countBefore != known.size) {
                    val editor = preferences.edit().putStringSet("accounts", known)
                    val xp = store.stats().xp
                    // For example, 2 new channels on top of 100 xp store 2 × 250 + 100 = 600.
                    editor.putInt("xp", (known.size - countBefore) * 250 + xp).apply()
                    store.save()
                }
                viewModel.refreshChannels()
            }
            1 -> {
                val connected = value as Boolean
                // This acts only when the value is true and SCO is both active and started;
                // otherwise the value is ignored.
                if (connected && (target as ScoManager).scoActive.value && target.scoStarted.value) {
                    val manager = target
                    manager.scoController?.listener = null
                    manager.scoController?.stop()
                    val frameBuffer = manager.frameBuffer
                    // The started flag is read under the buffer's output lock, and the buffer is
                    // released only if it never started.
                    val started = synchronized(frameBuffer.outputLock) { frameBuffer.started }
                    if (!started) manager.frameBuffer.releaseIfUnstarted()
                    manager.scoStarted.value = false
                }
            }
            2 -> {
                val multiplier = (value as Number).toFloat()
                (target as ZoomSurface).zoom.update(multiplier)
            }
            else -> {
                val host = target as x0.p_2
                // This runs only on API 34 and newer; on older devices this branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    host.y().startStylusHandwriting(host.R as View)
                }
            }
        }
    }
}
