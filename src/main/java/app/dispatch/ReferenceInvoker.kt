package app.dispatch

import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.camera2.CameraViewModel
import app.camera2.ToggleMicContinuation
import app.capture.ContentCaptureWrapper
import app.channel.ConnectionChannel
import app.checks.Checks
import app.context.ReceiverContext
import app.errors.ErrorType
import app.focus.NodeCoordinator
import app.focus.NodeResetter
import app.focus.NodeState
import app.focus.NodeStatus
import app.layout.LayoutElement
import app.layout.NodeTree
import app.layout.TreeNode
import app.live.LiveViewModel
import logging.GattLog
import app.node.Node
import app.state.ViewModelHolder
import app.writer.ChunkedWriter
import java.io.BufferedOutputStream
import java.io.IOException
import java.nio.channels.WritableByteChannel
import java.time.LocalDate
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReferenceInvoker(
    expectedArgs: Int,
    receiver: Any?,
    ownerType: Class<*>?,
    methodName: String?,
    methodDescriptor: String?,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.j_2(expectedArgs, flags, ownerType, receiver, methodName, methodDescriptor), Function0<Any?> {
    /**
     * Each branch casts the stored receiver to the type it needs, so a receiver of another type
     * throws ClassCastException; side-effect branches return Unit, while kind 3, kind 15 and the
     * fallback return a value.
     */
    override fun invoke(): Any? = when (kind) {
        // The scope is cancelled before release() and the channel close, so coroutines started in
        // it are cancelled before those resources are released.
        0 -> { val c = receiver as ConnectionController; c.coroutineScope.cancel(null); c.release(); (c.connectionManager.channel as ConnectionChannel).close(); Unit }
        // compareAndSet(true, false) lets only one caller claim a pending flush; the flush runs
        // only while output is non-null and open, and on IOException the channel is closed (a
        // second close error is ignored) before fail reports WRITE.
        1 -> { val w = receiver as ChunkedWriter; val tag = w.tag; if (w.flushPending.compareAndSet(true, false)) { val output = w.output; if (output != null && w.open.get()) { val log = GattLog.log; log.i(tag, "drainIfNeeded: flushing buffered output"); try { (output.stream as BufferedOutputStream).flush(); log.i(tag, "drainIfNeeded: flush complete") } catch (e: IOException) { GattLog.log.e(tag, "drainIfNeeded", e); try { (output.channel as WritableByteChannel).close() } catch (ignored: IOException) {}; w.fail(e, ErrorType.WRITE) } } }; Unit }
        2 -> {
            // Brings the status of every node in activeSet in line with the owner's current state,
            // then always clears both sets and the updating flag.
            val c = receiver as NodeCoordinator
            val pending = c.pendingSet; val active = c.activeSet
            val owner = c.owner
            val st = owner.currentState()
            // With no current state, nothing is focused, so every node still in the active set is
            // marked Inactive.
            if (st == null) {
                // Walks the set's metadata groups and resets every stored node to Inactive.
                val elements = active.elements
                val metadata = active.metadata
                // Fewer than two metadata words leaves last negative and skips the scan entirely.
                val last = metadata.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A word that passes this mask test as a whole is skipped without looking
                        // at its bytes.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For i below last, i - last is negative, its inverse is non-negative
                            // and the shift gives 0, so count is 8; at i == last the inverse is
                            // -1, the shift gives 1 and count is 7.
                            val count = 8 - ((i - last).inv() ushr 31)
                            for (j in 0 until count) {
                                // Each byte below 128 marks a stored slot; slot index is 8 * i +
                                // j, so word 2, byte 3 is element 19.
                                if ((word and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as NodeResetter).setStatus(NodeStatus.Inactive)
                                }
                                word = word shr 8
                            }
                            // Only the final, shorter word ends the scan here.
                            if (count != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
            } else if (st.isAttached) {
                // A state also waiting in the pending set is detached before its status is read.
                if (pending.contains(st)) st.detach()
                val status = st.currentStatus()
                if (!st.node.isAttached) {
                    Checks.fail("visitAncestors called on an unattached node")
                }
                // The walk climbs from the focused node through its parents, then restarts at each
                // enclosing layout's chain tail.
                var node: Node? = st.node
                var layout: LayoutElement? = NodeTree.requireLayout(st)
                // Number of ancestors of kind 0x400 met so far; only the nearest one takes the node's own status.
                var depth = 0
                while (layout != null) {
                    // Layouts whose head aggregate mask has none of the 0x1400 bits are passed
                    // over without visiting their nodes.
                    if (((layout.chain.head as Node).aggregateMask and 0x1400) != 0) {
                        while (node != null) {
                            val mask = node.kindMask
                            if ((mask and 0x1400) != 0) {
                                if ((mask and 0x400) != 0) {
                                    depth++
                                }
                                // depth counts the node itself, so the first 0x400 node gets depth
                                // 1 and the state's status, while a second one gets depth 2 and
                                // ActiveParent; nodes met before any 0x400 node have depth 0 and
                                // also take the status.
                                if (node is NodeResetter && active.contains(node)) {
                                    if (depth <= 1) {
                                        node.setStatus(status)
                                    } else {
                                        node.setStatus(NodeStatus.ActiveParent)
                                    }
                                    // Removing reached nodes leaves only unreached ones for the
                                    // Inactive pass below.
                                    active.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    layout = layout.parent
                    val chain = layout?.chain
                    node = if (chain != null) chain.tail as TreeNode else null
                }
                // Nodes left in the set were not reached from the focused node, so they become Inactive.
                val elements = active.elements
                val metadata = active.metadata
                val last = metadata.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - last).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as NodeResetter).setStatus(NodeStatus.Inactive)
                                }
                                word = word shr 8
                            }
                            if (count != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
            }
            // currentState() is read again after the updates; sync runs when it is null or the
            // owner's node ended up Inactive.
            if (owner.currentState() == null || owner.node.currentStatus() == NodeStatus.Inactive) owner.sync()
            pending.clear(); active.clear(); c.updating = false
            Unit
        }
        // Returns the NodeState for the receiver's stateKey as fromCode maps it.
        3 -> NodeState.fromCode((receiver as ReceiverContext).stateKey)
        4 -> { (receiver as CameraViewModel).startSession(); Unit }
        5 -> { (receiver as CameraViewModel).stopSession(); Unit }
        // retryCount and useDefaultConfig are reset before resumeStream, so the stream resumes
        // from zero retries.
        6 -> { val vm = receiver as CameraViewModel; vm.retryCount = 0; vm.useDefaultConfig = false; vm.resumeStream(); Unit }
        7 -> { (receiver as CameraViewModel).stopCamera(); Unit }
        8 -> { (receiver as CameraViewModel).takePhoto(); Unit }
        // Toggles only while streaming and not recording; the UI state is updated before the
        // coroutine is launched with the same new value, for example false becomes true in both.
        9 -> { val vm = receiver as CameraViewModel; val s = vm.uiState; if (s.value.isStreaming && !s.value.isRecording) { val enabled = !s.value.includeAudioInStream; s.update { it.copy(includeAudioInStream = enabled) }; vm.viewModelScope.launch(block = ToggleMicContinuation(enabled, vm)) }; Unit }
        // The false flag differs from kind 14, which passes true for its tab.
        10 -> { val c = receiver as LiveViewModel; c.openCustomTab(false, Uri.parse("https://www.instagram.com/")); Unit }
        11 -> { (receiver as LiveViewModel).startDiscovery(); Unit }
        // An unclaimed day stores today's ISO date under "daily" and adds 25 xp, so 100 becomes
        // 125, then save() runs; once dailyClaimed is true nothing changes.
        12 -> { val s = (receiver as LiveViewModel).billingStore; if (!s.stats().dailyClaimed) { (s.prefs as SharedPreferences).edit().putString("daily", LocalDate.now().toString()).putInt("xp", s.stats().xp + 25).apply(); s.save() }; Unit }
        // Both values come from one stats() snapshot: 7200 xp with 2 promos becomes 2200 xp and 3
        // promos, while anything below 5000 leaves the store untouched.
        13 -> { val s = (receiver as LiveViewModel).billingStore; val v = s.stats(); val xp = v.xp; if (xp >= 5000) { (s.prefs as SharedPreferences).edit().putInt("xp", xp - 5000).putInt("promos", v.promos + 1).apply(); s.save() }; Unit }
        // Without a created chat URL only the status message is set; otherwise the URL opens with
        // the true flag.
        14 -> { val c = receiver as LiveViewModel; val created = c.chatUrlFlow.value; if (created == null) c.statusMessage.value = "TikTok chat becomes available after creating a LIVE." else c.openCustomTab(true, Uri.parse(created)); Unit }
        // Returns whatever resolve() produces.
        15 -> (receiver as ViewModelHolder).resolve()
        else -> { val v = receiver as View; v.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES; v.contentCaptureSession?.let { ContentCaptureWrapper(it, v) } }
    }
}
