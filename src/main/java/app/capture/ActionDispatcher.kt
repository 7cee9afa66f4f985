/*
 * Routes a three-argument call to one of several behaviours chosen by kind, casting data and the
 * arguments to the types that branch expects. The branches start a stream preview, forward a
 * selection drag, pass an error to a callback, feed raw audio bytes into an encoder, resume a
 * continuation, cancel a job, draw several text labels and a drop-down row, apply a text selection
 * change, and build a size-tracking modifier for a selection manager. Each call depends only on
 * kind, data and its arguments. Data of the wrong type for its kind fails at that branch's first
 * cast.
 */
package app.capture

import android.opengl.EGLContext
import java.util.concurrent.atomic.AtomicBoolean
import app.capture2.ScoManager
import app.chat.preview.Text
import app.chat.preview.VectorIcon
import app.graphics.Colors
import app.graphics.SolidFill
import app.graphics.vector.MoveTo
import app.graphics.vector.PathCommands
import app.graphics.vector.RelativeLineTo
import app.graphics.vector.VectorBuilder
import app.live.ui.ScannerLanguage
import app.shared.ArrowDropDownIcon
import app.stream.StreamSession
import app.text.input.TextValue
import app.text.range.TextRanges
import app.ui.actions.CompositeAction
import app.ui.callbacks.IndexedFunction0
import app.ui.input.PointerChange
import app.ui.layout.RowScope
import app.ui.modifier.ModifierChain
import app.ui.modifier.UiModifier
import app.ui.overlay.Dispatcher
import app.ui.platform.CompositionLocals
import app.ui.runtime.Composer
import app.ui.runtime.ComposerDefaults
import app.ui.runtime.MutableValue
import app.ui.runtime.States
import app.ui.selection.SelectionAdjustments
import app.ui.selection.SelectionManager
import app.ui.selection.SizeChangeAction
import app.ui.text.PointerDragHandler
import app.ui.text.SelectionHandleState
import app.ui.unit.PackedSize
import app.ui.unit.ScreenDensity
import app.updates.UpdateRelease
import chat.FacebookTarget
import sync.segments.ContinuationHandle
import sync.segments.ContinuationWaiter
import sync.segments.Job

/**
 * Dispatches one of several actions, selected by [kind].
 */
class ActionDispatcher(
    val kind: Int,
    val data: Any
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 4 dispatcher whose data is the handle, so invoking it with any arguments
     * resumes that handle.
     */
    constructor(handle: ContinuationHandle, waiter: ContinuationWaiter) : this(4, handle)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Starts preview on surface p1 at size p2 by p3. If the session is already marked started,
        // the whole call does nothing.
        0 -> {
            // StreamSession startPreview
            val session = data as StreamSession
            val surface = p1 as android.view.Surface
            val width = p2 as Int
            val height = p3 as Int
            if (!session.started) {
                val gate = session.encoderGate
                val p = session.previewer
                // A surface that is no longer valid throws IllegalArgumentException before any
                // session state changes.
                require(surface.isValid) { "Make sure the Surface is valid" }
                check(!session.started) { "Preview already started, stopPreview before startPreview again" }
                // The flag is set before the previewer and gate start, so a re-entrant call during
                // start-up takes the no-op path.
                session.started = true
                if (!p.running.get()) {
                    p.start()
                }
                if (!gate.isOpen()) {
                    // The gate is opened with the frame source's current value only when it is not
                    // already open, so a repeated start does not reopen it.
                    gate.open(p.frameSource.current())
                }
                val encoderB = p.encoderB
                val encoderA = p.encoderA
                // When encoderA is running, encoderB is released and reattached to the new surface
                // at 2 by 2, sharing encoderA's EGL context.
                if ((encoderA.running as AtomicBoolean).get()) {
                    encoderB.release()
                    encoderB.attach(2, 2, surface, encoderA.context as EGLContext)
                }
                // The requested size is stored after attachment, so the attach call itself always
                // uses 2 by 2.
                p.width = width
                p.height = height
            }
            Unit
        }
        1 -> {
            val handler = data as PointerDragHandler
            val change = p2 as PointerChange
            // Only the pointer position from p2 is used. p1 and p3 are ignored, and every drag
            // uses the standard adjustment.
            handler.observer.onDrag(change.position, SelectionAdjustments.standard)
            Unit
        }
        2 -> {
            // Passes the throwable in p1 to the stored callback and returns Unit whatever the
            // callback does.
            val function = data as Function1<Throwable, Unit>
            val e = p1 as Throwable
            function.invoke(e)
            Unit
        }
        3 -> {
            // Pushes p3 bytes of bs, starting at offset p2, into the audio encoder, using as many
            // input buffers as needed.
            val manager = data as ScoManager
            val bs = p1 as ByteArray
            var offset = p2 as Int
            var length = p3 as Int
            val lock = manager.frameBuffer
            // stateLock is always taken before outputLock here. outputLock is held only briefly,
            // to read the encoder, step the audio clock and drain.
            synchronized(lock.stateLock) {
                val encoder = synchronized(lock.outputLock) { lock.audioEncoder }
                // With no encoder the bytes are discarded and the clock is not advanced.
                if (encoder != null) {
                    while (length > 0) {
                        // Waits up to 5000 microseconds for a free input buffer.
                        val inputIndex = encoder.dequeueInputBuffer(5000L)
                        if (inputIndex < 0) {
                            android.util.Log.w("VideoCaptureHandler", "No audio encoder input buffer available, dropping $length bytes")
                            // Dropped bytes still advance the audio clock, so later samples keep
                            // their place in time. For example, 8820 dropped bytes add 8820 *
                            // 1000000 / 88200 = 100000 microseconds.
                            synchronized(lock.outputLock) { lock.audioTimeUs += length * 1_000_000L / 88200 }
                            break
                        }
                        // A null buffer ends the loop without advancing the clock for the unsent
                        // bytes.
                        val inputBuffer = encoder.getInputBuffer(inputIndex) ?: break
                        inputBuffer.clear()
                        val remaining = inputBuffer.remaining()
                        // Each chunk is capped by the buffer's free space. With 5000 bytes and
                        // 4096 free, the first pass sends 4096 and the second sends 904.
                        val copyLen = minOf(length, remaining)
                        inputBuffer.put(bs, offset, copyLen)
                        // The timestamp is the clock value before this chunk, and the clock then
                        // advances by the chunk's duration, so consecutive chunks get increasing,
                        // gap-free timestamps.
                        val pts = synchronized(lock.outputLock) {
                            val timeUs = lock.audioTimeUs
                            lock.audioTimeUs += copyLen * 1_000_000L / 88200
                            timeUs
                        }
                        encoder.queueInputBuffer(inputIndex, 0, copyLen, pts, 0)
                        offset += copyLen
                        length -= copyLen
                    }
                    // Drains whatever output is ready once input stops, including after a drop or
                    // a null buffer.
                    synchronized(lock.outputLock) { lock.drainEncoder(false) }
                }
            }
            Unit
        }
        4 -> {
            val handle = data as ContinuationHandle
            // The state is cleared through its atomic updater before resuming, so the handle no
            // longer holds its previous state when resume runs.
            ContinuationHandle.stateUpdater.set(handle, null)
            handle.resume(null)
            Unit
        }
        5 -> {
            val job = data as Job
            // Cancels the stored job; all three arguments are ignored.
            job.cancel()
            Unit
        }
        6 -> {
            val item = data as FacebookTarget
            val composer = p2 as Composer
            val flags = p3 as Int
            // p1 is ignored. The label is drawn only when the composer decides to execute, and
            // (flags and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear.
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                Text.label(
                    (if (item.selected) "✓ " else "") + item.displayName(),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val item = data as ScannerLanguage
            val scope = p1 as RowScope
            val composer = p2 as Composer
            var flags = p3 as Int
            // When bits 1 and 2 of flags are both clear, the scope's change state is not yet
            // known. It is then recorded as 4 if the composer sees a change, and 2 otherwise.
            if ((flags and 6) == 0) {
                flags = flags or (if (composer.changed(scope)) 4 else 2)
            }
            // The skip test here is false only when bits 4 and 1 are set and bit 0 is clear, so it
            // also takes in the scope bit recorded above.
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                Text.label(
                    item.name, scope.defaultModifier(), 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                    composer, 0, 24576, 245756
                )
                // The icon is built once and kept in ArrowDropDownIcon.cached, so later
                // compositions reuse the same image.
                var icon = ArrowDropDownIcon.cached
                if (icon == null) {
                    val builder = VectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidFill(Colors.black)
                    // Path of the drop-down triangle
                    val path = ArrayList<Any>(32)
                    // Moves to (7, 10), draws relative steps to (12, 15) and then to (17, 10), and
                    // closes, giving a downward triangle inside the 24 by 24 viewport.
                    path.add(MoveTo(7.0f, 10.0f))
                    path.add(RelativeLineTo(5.0f, 5.0f))
                    path.add(RelativeLineTo(5.0f, -5.0f))
                    path.add(PathCommands.close)
                    VectorBuilder.addPath(builder, path, fill)
                    icon = builder.build()
                    ArrowDropDownIcon.cached = icon
                }
                VectorIcon.image(icon, null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            // Draws data as plain text under the same skip rule as kind 6.
            val label = data as String
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                Text.label(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val release = data as UpdateRelease
            val composer = p2 as Composer
            val flags = p3 as Int
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // Shows the release's version name inside a fixed prompt, under the same skip
                // rule.
                Text.label(
                    "Download update ${release.versionName}", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val coordinator = data as Dispatcher
            // Applies a selection request from start p1 to end p2 and returns whether it produced
            // a new value.
            var start = p1 as Int
            var end = p2 as Int
            val active = p3 as Boolean
            // When p3 is false, both offsets are first mapped through offsetMapping. When it is
            // true, they are used as given.
            if (!active) start = coordinator.offsetMapping.mapOffset(start)
            if (!active) end = coordinator.offsetMapping.mapOffset(end)
            var handled = true
            // A disabled coordinator reports false without touching the selection.
            if (coordinator.enabled) {
                val selection = coordinator.value.selection
                // The selection is packed as start in the high and end in the low 32 bits
                if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                    // Both ends must lie within 0 to the text length. With text length 5, a
                    // request of 2 to 7 is rejected, the handles are hidden and false is returned.
                    if (minOf(start, end) >= 0 && maxOf(start, end) <= coordinator.value.annotatedText.text.length) {
                        // A non-empty range from a request with p3 false shows the selection. A
                        // collapsed range, or any request with p3 true, hides the handles instead.
                        if (!active && start != end) {
                            coordinator.selectionManager.showSelection(true)
                        } else {
                            val manager = coordinator.selectionManager
                            manager.setHandlesVisible(false)
                            manager.setHandleState(SelectionHandleState.None)
                        }
                        // The new value keeps the current text and packs start and end into one
                        // selection value.
                        coordinator.state.onValueChange.invoke(
                            TextValue(coordinator.value.annotatedText, TextRanges.pack(start, end), null)
                        )
                    } else {
                        val manager = coordinator.selectionManager
                        manager.setHandlesVisible(false)
                        manager.setHandleState(SelectionHandleState.None)
                        handled = false
                    }
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        else -> {
            // Builds a modifier that tracks a remembered size and adds centre and size-change
            // actions bound to manager; p3 is ignored.
            val manager = data as SelectionManager
            val modifier = p1 as UiModifier
            val composer = p2 as Composer
            // The group opened here is closed by endGroup just before returning, so the pair stays
            // balanced.
            composer.startGroup(1980580247)
            val density = composer.consume(CompositionLocals.density) as ScreenDensity
            var sizeState = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // The size starts as PackedSize(0) on first composition, and the same state object is
            // reused afterwards.
            if (sizeState === empty) {
                sizeState = States.mutable(PackedSize(0L))
                composer.updateRememberedValue(sizeState)
            }
            val size = sizeState as MutableValue
            val managerChanged = composer.changedInstance(manager)
            var centerAction = composer.rememberedValue()
            // The centre action is rebuilt whenever a different manager instance arrives, so it
            // never keeps an earlier manager.
            if (managerChanged || centerAction === empty) {
                centerAction = IndexedFunction0(6, manager, size)
                composer.updateRememberedValue(centerAction)
            }
            val center = centerAction as Function0<*>
            val densityChanged = composer.changed(density)
            var sizeAction = composer.rememberedValue()
            // The size action is rebuilt whenever density changes, so it always holds the current
            // density.
            if (densityChanged || sizeAction === empty) {
                sizeAction = SizeChangeAction(density, size, 0)
                composer.updateRememberedValue(sizeAction)
            }
            val onSizeChanged = sizeAction as Function1<*, *>
            // Both actions are combined into one kind 8 composite, appended after the caller's
            // modifier.
            val result = ModifierChain.then(modifier, CompositeAction(8, center, onSizeChanged))
            composer.endGroup(false)
            result
        }
    }

}
