/*
 * Runs one of many small jobs through a single Runnable: the integer taskId picks a branch in
 * run(), and target is cast to whatever type that branch needs, so the caller fixes the pairing of
 * id and target type, and a mismatch fails with a ClassCastException. Most branches forward to one
 * call on the target, such as cancelling a future, closing a device or draining a queue. The
 * longer branches load an emoji font, reconcile queued keyboard requests, emit content capture
 * disappear events and run a blocking audio read loop. The keyboard branch can post a new instance
 * with id 24 to show the soft input later on the focused view's thread.
 */
package app.runner

import android.hardware.camera2.CameraDevice
import android.media.AudioRecord
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.K_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.o
import app.capture2.AudioCapture
import cache.Cache
import cache.Entry
import cache.Key
import cache.Tracker
import callbacks.CallbackDrain
import callbacks.PendingRunnable
import capture.CaptureSession
import capture.ViewEvent
import capture.ViewEventType
import app.compat.TypedHolder
import components.TargetType
import connection.ConnectionHolder
import connection.ConnectionManager
import connection.ConnectionSession
import control.Assertions
import control.BufferMapper
import control.MetadataParser
import delegate.TypefaceBuilder
import dispatch.Host
import encoding.VideoEncoder
import errors.UnreachableSignal
import events.Emitter
import futures.Completer
import futures.PendingWork
import handwriting.HandwritingHost
import insets.ControllableInsetsListener
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import pipeline.Sink
import polling.Poller
import registry.Closer
import registry.Listener
import registry.Registry
import registry.Session
import session.SessionHandler
import session.SessionInfo
import session.SessionRunnable
import store.ResultStore
import textinput.GattEventKeys
import textinput.InputRequest
import tunnel.TcpTunnel
import views.ViewHolder
import app.vision.text.HandshakeMessage
import worker.SessionHolder

/**
 * Holds the branch selector and its target; both are fixed at construction, so one instance always
 * performs the same job each time it runs, and any id outside 0 to 28 falls into the else branch.
 */
class TaskRunnable(
    val taskId: Int,
    val target: Any?,
) : Runnable {

    /**
     * Fetches a font through the TargetType, builds a typeface and metadata from it, and reports
     * the outcome to the loader's callback; every path that reaches the fetch ends with cleanUp,
     * whether it succeeds or fails.
     */
    private fun loadEmojiFont() {
        val loader = target as TargetType
        synchronized(loader.lock) {
            // With no callback registered there is nobody to report to, so the method returns
            // before any fetch work starts.
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Only result code 0 continues; a code of 1, for example, throws here and lands in the
            // catch below as onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The two trace sections are nested, so the inner finally closes the metadata section
            // and the outer finally closes the typeface section, even when building throws.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceBuilder.build(loader.context, arrayOf(font), 0)
                val buffer = BufferMapper.map(loader.context, font.uri)
                // A null mapped buffer and a null typeface both fail the load with the same
                // message.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    VideoEncoder(typeface, MetadataParser.parse(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock; if it is null by now, the result is
            // dropped without a report.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadata)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Each branch casts target to the type its id implies; the instance does no checking beyond
     * those casts.
     */
    override fun run() {
        when (taskId) {
            0 -> Drainer.drain(target as Drainer)
            1 -> {
                val store = (target as SessionInfo).store as ResultStore
            }

            2 -> (target as SessionHandler).flush()
            3 -> {
                val cm = target as ConnectionManager
                val sess = cm.session
                // Either of the session states 4 or 5 hides the session; other states leave it
                // untouched.
                if (sess.state == 4) sess.setVisible(false)
                else if (sess.state == 5) sess.setVisible(false)
            }

            4 -> {
                val holder = target as TypedHolder
                val conn = holder.value as ConnectionSession
                // Reconnects only when the held session reports state 10.
                if (conn.state == 10) (holder.value as ConnectionSession).reconnect()
            }

            5 -> (target as PendingWork).cancel(true)
            6 -> (target as Completer).complete(null)
            7 -> (target as ScheduledFuture<*>).cancel(true)
            8 -> {
                val builder = target as GattEventKeys
                val ctx = builder.store
                // Clearing pending first lets a new batch be scheduled while this one is being
                // applied.
                builder.pending = null
                val buffer = builder.buffer
                val view = builder.view
                // When this view lacks focus but no other text editor holds it, the queue is still
                // applied.
                if (!view.isFocused) {
                    val focus = view.rootView.findFocus()
                    // Another text editor holds focus: drop the queued requests
                    if (focus != null && focus.onCheckIsTextEditor()) {
                        buffer.flush()
                        return
                    }
                }
                // The requests are folded in order into two tri-state flags, where null means no
                // request of that kind arrived.
                val elems = buffer.items
                val count = buffer.size
                var restart: Boolean? = null
                var showIme: Boolean? = null
                for (k in 0 until count) {
                    val sig = elems[k] as InputRequest
                    // Ordinals 0 and 1 set both flags together, while ordinals 2 and 3 change only
                    // showIme and are ignored after an ordinal 1; for example, ordinal 1 followed
                    // by ShowKeyboard keeps showIme false, while ordinal 0 followed by
                    // ShowKeyboard leaves both true.
                    when (sig.ordinal) {
                        0 -> {
                            restart = true
                            showIme = restart
                        }

                        1 -> {
                            restart = false
                            showIme = restart
                        }

                        2, 3 -> if (restart != false) showIme = sig == InputRequest.ShowKeyboard
                        else -> throw UnreachableSignal()
                    }
                }
                // The buffer is emptied before acting, so a later run does not replay the same
                // requests.
                buffer.flush()
                // A restart requested by ordinal 0 happens before the keyboard is shown, whereas
                // the restart for ordinal 1 waits until after the hide further down.
                if (restart == true) {
                    val imm = (ctx.inputManager as Lazy<*>).value as InputMethodManager
                    imm.restartInput(ctx.holder as View?)
                }
                if (showIme != null) {
                    if (showIme) {
                        val hold = ctx.extra as TypedHolder
                        val hw = hold.value as HandwritingHost
                        val insetsView = hw.insetsView as View?
                        var controller: WindowInsetsController? = null
                        if (insetsView != null && Build.VERSION.SDK_INT < 33) {
                            (insetsView.context.getSystemService("input_method") as InputMethodManager).isActive
                        }
                        if (insetsView != null) {
                            controller = insetsView.windowInsetsController
                        }
                        // With no insets view the controller stays null and this show is skipped;
                        // the editor path below still schedules a direct show.
                        controller?.show(WindowInsets.Type.ime())
                        val editor = hw.editorView as View?
                        if (editor != null) {
                            var focusTarget: View?
                            if (!editor.isInEditMode && !editor.onCheckIsTextEditor()) {
                                focusTarget = editor.rootView.findFocus()
                            } else {
                                editor.requestFocus()
                                focusTarget = editor
                            }
                            // Falling back to the window's content view gives the show request a
                            // target when nothing is focused.
                            if (focusTarget == null) {
                                focusTarget = editor.rootView.findViewById<View>(android.R.id.content)
                            }
                            // The show is posted as task 24 rather than run now, and only when the
                            // target's window has focus.
                            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                                focusTarget.post(TaskRunnable(24, focusTarget))
                            }
                        }
                    } else {
                        val hold = ctx.extra as TypedHolder
                        val hw = hold.value as HandwritingHost
                        val insetsView = hw.insetsView as View?
                        var controller: WindowInsetsController? = null
                        if (insetsView != null) {
                            controller = insetsView.windowInsetsController
                        }
                        if (controller != null) {
                            // The flag is handed to the listener; if it is still false right after
                            // registration, the input method manager is also asked to hide the
                            // keyboard before the controller hides it.
                            val changed = AtomicBoolean(false)
                            val listener = ControllableInsetsListener(changed)
                            controller.addOnControllableInsetsChangedListener(listener)
                            if (!changed.get() && insetsView != null) {
                                (insetsView.context.getSystemService("input_method") as InputMethodManager)
                                    .hideSoftInputFromWindow(insetsView.windowToken, 0)
                            }
                            // The listener is removed straight away, so it only affects the check
                            // just above.
                            controller.removeOnControllableInsetsChangedListener(listener)
                            controller.hide(WindowInsets.Type.ime())
                        } else {
                            // Without a controller, hiding relies only on the input method manager
                            // and the editor's window token.
                            val editor = hw.editorView as View?
                            if (editor != null) {
                                (editor.context.getSystemService("input_method") as InputMethodManager)
                                    .hideSoftInputFromWindow(editor.windowToken, 0)
                            }
                        }
                    }
                }
                if (restart == false) {
                    val imm = (ctx.inputManager as Lazy<*>).value as InputMethodManager
                    imm.restartInput(ctx.holder as View?)
                }
            }

            9 -> (target as Closer).close()
            10 -> {
                val session = target as Session
                // The closing flag is set before release, so release and anything it triggers
                // already see the session as closing.
                session.closing = true
                session.release()
            }

            11 -> {
                // A null registry means there are no listeners to notify; otherwise every
                // registered holder is told of the change.
                val store = (target as ResultStore).extra as Registry<*, *>?
                store?.let { registry ->
                    for (holder in registry.values) {
                        (holder as Listener).notifyChanged()
                    }
                }
            }

            12 -> {
                val emitter = target as Emitter
                // The finished flag is set first, so the emit call can already report completion.
                emitter.finished = true
                emitter.emit()
            }

            13 -> {
                // Same notification walk as id 11, with the registry taken from a HandshakeMessage
                // instead.
                val store = (target as HandshakeMessage).extra as Registry<*, *>?
                store?.let { t ->
                    val values = t.values
                    for (obj in values) {
                        (obj as Listener).notifyChanged()
                    }
                }
            }

            14 -> {
                val tracker = target as Tracker
                // The tracker is refreshed before eviction and outside the cache lock.
                tracker.refresh()
                val cache = tracker.cache as Cache
                val filter = tracker.keysFilter as HashSet<*>?
                synchronized(cache.lock) {
                    // A null filter means every key in the map is evicted; with a filter, the
                    // containsKey check skips keys that are not in the map.
                    val keys: Set<*> = filter ?: cache.map.keys
                    for (item in keys) {
                        val key = item as Key
                        if (cache.map.containsKey(key)) {
                            cache.evict(cache.map[key] as Entry)
                        }
                    }
                }
            }

            15 -> (target as Poller).poll()
            16 -> {
                val session = target as CaptureSession
                // Nothing runs, not even the trace section, unless the session reports a change.
                val changed = session.changed()
                val recognizer = session.recognizer
                if (changed) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        recognizer.setRunning(true)
                        // Walk the occupied slots of the hash table, eight control bytes per group
                        val table = session.table
                        val slots = table.slots
                        val ctrl = table.control
                        // The control array holds one more long than the groups walked; a size of
                        // 3, for example, gives lastGroup 1, so groups 0 and 1 are scanned, and a
                        // size below 2 skips the walk.
                        val lastGroup = ctrl.size - 2
                        if (lastGroup >= 0) {
                            var gi = 0
                            while (true) {
                                var meta = ctrl[gi]
                                // When the masked word equals the constant, the whole group is
                                // skipped without inspecting its bytes.
                                if (((meta.inv() shl 7) and meta and -9187201950435737472L) != -9187201950435737472L) {
                                    // Every group but the last scans 8 bytes: for gi below
                                    // lastGroup the inverted difference has sign bit 0, while at
                                    // gi equal to lastGroup the difference is 0, its inverse is -1
                                    // and the shift yields 1, giving 7.
                                    val groupSize = 8 - ((gi - lastGroup).inv() ushr 31)
                                    for (bit in 0 until groupSize) {
                                        // Only the lowest byte is tested and then shifted out, so
                                        // step k reads the kth control byte; a value under 128
                                        // marks an occupied slot, whose id sits at gi times 8 plus
                                        // bit, for example slot 21 for group 2, byte 5.
                                        if ((0xFFL and meta) < 128L) {
                                            val id = slots[(gi shl 3) + bit]
                                            // Any tracked id missing from the visible set gets a
                                            // VIEW_DISAPPEAR event stamped with the current frame
                                            // index, and the changes flow is signalled once for
                                            // each such id.
                                            if (!session.visibleIds().contains(id)) {
                                                session.pending.add(ViewEvent(id, session.frameIndex, ViewEventType.VIEW_DISAPPEAR, null))
                                                session.changes.tryEmit(Unit)
                                            }
                                        }
                                        meta = meta shr 8
                                    }
                                    // A short scan only happens on the last group, so it ends the
                                    // walk.
                                    if (groupSize != 8) break
                                }
                                if (gi == lastGroup) break
                                gi++
                            }
                        }
                        // Appear events go out only after all disappear events have been queued.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            val semantics = recognizer.semanticsOwner.a()
                            session.sendAppear(semantics, session.pendingAppear)
                        } finally {
                            Trace.endSection()
                        }
                        // The visible set is stored after sending, then the session is reset and
                        // marked clean, so the next check compares against this frame.
                        session.updateVisible(session.visibleIds())
                        session.reset()
                        session.dirty = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }

            17 -> {
                val holder = target as SessionHolder
                val dispatcher = holder.dispatcher
                // The holder is wrapped in a SessionRunnable with id 11 and handed to the
                // dispatcher rather than run on this thread.
                val task = SessionRunnable(11, holder)
                (dispatcher as Host).execute(task)
            }

            // A null sink is ignored.
            18 -> (target as Sink?)?.let { sink -> sink.complete(null) }
            19 -> (target as AtomicBoolean).set(true)
            20 -> {
                val l = target as K_2
                val registry = l.V
                // ON_PAUSE is sent when R is zero, and S is set at the same time; the ON_STOP
                // check below depends on S.
                if (l.R == 0) {
                    l.S = true
                    registry.e(o.ON_PAUSE)
                }
                if (l.Q == 0) {
                    // ON_STOP is sent only when S is set, so it cannot go out before a pause
                    // recorded through S; T is set once the stop has been sent.
                    if (l.S) {
                        registry.e(o.ON_STOP)
                        l.T = true
                    }
                }
            }

            21 -> {
                val task = target as PendingRunnable
                val pending = task.task
                // The stored task runs at most once; it is cleared only after run returns, so a
                // task that throws stays stored.
                if (pending != null) {
                    pending.run()
                    task.task = null
                }
            }

            22 -> CallbackDrain.drain(target as CallbackDrain)
            23 -> {
                val tunnel = target as TcpTunnel
                try {
                    // The close message carries the tunnel id in its path and a one-byte payload.
                    tunnel.send("close/" + tunnel.tunnelId, tunnel.channel, byteArrayOf(0.toByte()))
                    Log.i("TcpTunneledSocket", "Close success")
                } catch (e: IOException) {
                    Log.e("TcpTunneledSocket", "Close request failed: " + e.message)
                } finally {
                    // Whether or not the close was sent, the sequence restarts at zero and the
                    // tunnel id is cleared.
                    tunnel.sequence.set(0L)
                    tunnel.tunnelId = ""
                }
            }

            24 -> {
                val view = target as View
                // Shows the soft keyboard for the view; the keyboard branch posts this job so it
                // runs through the view's own queue.
                val cm = view.context.getSystemService("input_method") as InputMethodManager
                cm.showSoftInput(view, 0)
            }

            25 -> {
                val view = (target as ViewHolder).view
                val parent = view.parent
                // A view with no parent, or with a parent that is not a ViewGroup, is left as it
                // is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }

            26 -> {
                val capture = target as AudioCapture
                val recorder = capture.recorder
                // Without a recorder, both flags are cleared so callers see recording as off, and
                // stoppedState is left unchanged.
                if (recorder == null) {
                    Log.e(
                        "AudioInputHandler",
                        "AudioRecord is null, cannot start recording"
                    )
                    capture.isRecording.value = false
                    capture.keepRecording = false
                } else {
                    // Set when recording could not run normally; reported once the recorder is stopped
                    var notifyStopped = false
                    try {
                        try {
                            recorder.startRecording()
                            // If the recorder is not capturing from the glasses mic, the loop is
                            // skipped and the stop is reported, but the recorder is still stopped
                            // in finally.
                            if (!AudioCapture.isOnGlassesMic(recorder)) {
                                Log.w("AudioInputHandler", "Capture not on the glasses mic; recording video only")
                                notifyStopped = true
                            } else {
                                capture.onStarted(recorder)
                                // One buffer of the minimum size for these parameters is reused
                                // for every read.
                                val bufferSize = AudioRecord.getMinBufferSize(44100, 16, 2)
                                val buffer = ByteArray(bufferSize)
                                // The loop ends when keepRecording is cleared or the thread is
                                // interrupted.
                                while (capture.keepRecording && !Thread.currentThread().isInterrupted) {
                                    val bytesRead = recorder.read(buffer, 0, bufferSize)
                                    if (bytesRead > 0) {
                                        // keepRecording is checked again after the blocking read,
                                        // so data read just after a stop request is not passed to
                                        // the listener.
                                        if (capture.keepRecording) {
                                            val listenerBlock = capture.listener
                                            listenerBlock?.invoke(buffer, 0, bytesRead)
                                        }
                                        continue
                                    }
                                    // Only these negative codes end the loop with a stop report;
                                    // zero or any other result waits 10 ms and reads again.
                                    if (bytesRead == -6 || bytesRead == -3 || bytesRead == -2 || bytesRead == -1) {
                                        Log.e("AudioInputHandler", "Audio recording interrupted (code=" + bytesRead + ")")
                                        notifyStopped = true
                                        break
                                    }
                                    Thread.sleep(10L)
                                }
                            }
                        } catch (e: InterruptedException) {
                            // An interrupt is treated as an expected shutdown, so it ends
                            // recording without setting notifyStopped.
                            Log.d("AudioInputHandler", "Recording thread interrupted")
                        } catch (e: IllegalStateException) {
                            Log.e("AudioInputHandler", "AudioRecord illegal state - likely interrupted by system", e)
                            notifyStopped = true
                        } catch (e: Exception) {
                            Log.e("AudioInputHandler", "Error during audio recording", e)
                            notifyStopped = true
                        }
                    } finally {
                        try {
                            // stop is called only while the recorder is still recording, and a
                            // failure there is logged without changing the outcome already
                            // recorded.
                            if (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) recorder.stop()
                        } catch (e: Exception) {
                            Log.e("AudioInputHandler", "Error stopping audio record", e)
                        }
                        // isRecording is cleared on every exit from the recording attempt, normal
                        // or not.
                        capture.isRecording.value = false
                    }
                    // stoppedState is raised after cleanup, and only for abnormal ends.
                    if (notifyStopped) {
                        capture.stoppedState.value = true
                    }
                }
            }

            27 -> loadEmojiFont()
            28 -> (target as CameraDevice).close()
            else -> {
                val conn = target as c0_2
                if (!conn.R) {
                    val holder = conn.T as ConnectionHolder
                    val state = holder.session.state
                    // The session must be in state 8 or 7 here; with an active holder the session
                    // is paused, otherwise it is made visible.
                    Assertions.check(state == 8 || state == 7, null)
                    if (holder.hasActive()) holder.session.setPaused(true)
                    else holder.session.setVisible(true)
                }
            }
        }
    }
}
