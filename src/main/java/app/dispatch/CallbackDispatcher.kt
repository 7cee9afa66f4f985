/*
 * Routes one callback per construction to a fixed target, choosing the body by the `branch` field.
 * Each branch casts `receiver` and `p1` to the types that body needs, so a mismatched pair fails
 * with ClassCastException. Covered here are observer invalidation, frame receive and send, session
 * control, error handling, an audio permission request, key input with dead-key composition,
 * camera preview surface changes, live broadcast settings and file progress. Branches return Unit,
 * a Boolean "handled" flag, an Error code value, or whatever the called method returns. Any branch
 * value outside 0–14 falls through to the final block.
 */
package app.dispatch

import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Surface
import app.camera2.CameraViewModel
import app.chat.preview.LambdaAction
import app.coroutine.ErrorHandler
import app.files.FileSystemModel
import app.files.ProgressListener
import app.files.ProgressUpdater
import app.input.KeyEventWrapper
import app.input.keyCodeDetail
import app.input.text.InputConnectionState
import app.input.text.KeyCommitText
import app.io.DelayedWrite
import app.live.LiveViewModel
import app.log.GattLog
import app.menu.ContextMenuEvent
import app.net.ConnectionStateKey
import app.session.PendingLaunch
import app.session.ScopedLaunch
import app.session.SessionController
import app.tree.NodeChain
import app.ui.overlay.KeyEventRouter
import app.util.ReleaseTask
import app.util.Callback
import app.keys.KeyEventContext
import app.wire.ChunkedWriter
import app.wire.ReceiveRequest
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.util.ByteBufferCacheDisposedException
import com.valronor.app.MainActivity
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.nio.ByteBuffer

class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val branch: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val branch = branch
    when (branch) {
      0 -> {
        val arg0 = p1 as Set<*>
        val self = receiver as ObserverRegistry
        // The observer list is copied while the lock is held and notified after it is released, so
        // `onInvalidated` callbacks never run under the registry lock.
        val availableTasks = self.lock.withLock { self.observers.values.toList() }
        for (task in availableTasks) {
          (task as Observer).onInvalidated(arg0)
        }
        return Unit
      }
      1 -> {
        val arg0 = p1 as ReceiveRequest
        val self = receiver as ChunkedWriter
        val buffer = arg0.received
        // A null bridge means no securer exists yet, so a received frame fails loudly instead of
        // being dropped.
        val securer = self.bridge
                ?: throw IllegalStateException("Stream Securer null when receiving bytes")
        securer.securer.receiveSingleFrame(buffer)
        return Unit
      }
      2 -> {
        val arg0 = p1 as ByteBuffer
        val self = receiver as ChunkedWriter
        val scheduler = self.scheduler
        return if (scheduler.canWriteInPlace()) {
          // An in-place write gets a barrier only when nothing is already queued. The caller gets
          // back that write's Error code.
          val needsBarrier = !scheduler.hasScheduledWrites
          self.writeInPlace(arg0, needsBarrier).value
        } else {
          try {
            // The queued write holds a cache copy, not the caller's buffer. If the cache is
            // disposed, the frame is logged and InternalError is returned instead of Ok.
            val copy = self.bufferCache.acquireCopy(arg0)
            val write = DelayedWrite(9)
            write.writer = self
            write.buffer = copy
            scheduler.scheduleWrite(write)
            Error.Ok.value
          } catch (e: ByteBufferCacheDisposedException) {
            GattLog.logger.error(self.tag, "[sendFrame] Failed to acquire buffers", e)
            Error.InternalError.value
          }
        }
      }
      3 -> {
        val arg0 = p1 as Boolean
        val self = receiver as SessionController
        val controlSet = self.controlSet
        // A true argument resets the controller outright, so the control set and pending request
        // are not replayed.
        if (arg0) {
          self.reset()
          return Unit
        } else {
          val session = self.activeSession
          if (session != null) {
            // With an active session, one coroutine is launched per stored control value and one
            // for any pending request.
            controlSet.forEachValue { press ->
              self.coroutineScope.launch(block = ScopedLaunch(self, press, null))
            }
            self.pendingRequest?.let {
              self.coroutineScope.launch(block = PendingLaunch(self, it, null))
            }
          }
          // Both stores are cleared even with no active session, so stale presses never survive
          // into a later session.
          controlSet.clear()
          self.pendingRequest = null
          return Unit
        }
      }
      4 -> {
        val arg0 = p1 as Throwable?
        val self = receiver as ErrorHandler
        self.handle(arg0)
        return Unit
      }
      5 -> {
        val arg0 = p1 as Continuation<*>
        val self = receiver as MainActivity
        return (MainActivity::requestRecordAudioPermission as (MainActivity, Continuation<*>) -> Any?)(self, arg0)
      }
      6 -> {
        val arg0 = p1 as KeyEventWrapper
        val self = receiver as KeyEventRouter
        val keyHandler = self.keyHandler
        val isFilteredRepeat = self.commitOnMatch
        val event = arg0.event
        val sequencedCommit = run sequenceGate@ {
          // Only key-down events with a printable character can commit text. Key-ups and ISO
          // control characters skip straight to the binding lookup.
          if (event.action != KeyEvent.ACTION_DOWN) return@sequenceGate null
          if (Character.isISOControl(event.unicodeChar)) return@sequenceGate null
          val sequencer = self.deadKeys
          val resolved = event.unicodeChar
          val unicodeChar = when {
            // A dead key is remembered and combined with the next character.
            resolved and Int.MIN_VALUE != 0 -> {
              // Clearing the sign bit keeps the accent's code point for the next key, and this key
              // commits nothing.
              sequencer.pendingChar = resolved and Int.MAX_VALUE
              null
            }
            else -> {
              val pending = sequencer.pendingChar
              if (pending != null) {
                sequencer.pendingChar = null
                val composed = KeyCharacterMap.getDeadChar(pending, resolved)
                // If an accent is pending and the next key is 'e', getDeadChar yields the composed
                // character. A result of 0 means no composition, so the plain character is
                // committed and the accent is dropped.
                if (composed != 0) composed else resolved
              } else resolved
            }
          }
          unicodeChar?.let { KeyCommitText(StringBuilder().appendCodePoint(it).toString(), 1) }
        }
        // When commitOnMatch is set, a composed character is committed at once and the key
        // handler's pending state is cleared. Returning true reports the key as consumed.
        if (sequencedCommit != null && isFilteredRepeat) {
          self.dispatch(setOf(sequencedCommit))
          keyHandler.pending = null
          return true
        }
        // Without commitOnMatch, a printable key is left unhandled here, so the text path deals
        // with it.
        if (sequencedCommit != null) return false
        return when (event.keyCodeDetail) {
          2 -> {
            val match = self.bindings.lookup(event)
            // Repeatable bindings run only when commitOnMatch is set. A missing binding also
            // reports false.
            if (match == null || (match.repeatable && isFilteredRepeat.not())) false
            else {
              val handled = Ref.BooleanRef()
              handled.element = true
              val action = LambdaAction(match, self, handled, 13)
              val snapshot = self.state
              val context = KeyEventContext(snapshot, self.offsetMapping, self.timeSource.now(), keyHandler)
              action(context)
              // The new state is pushed only when the action changed the selection or the text. An
              // unchanged context sends no update.
              val shouldSync = context.handler != snapshot.selection ||
                              context.text != snapshot.text
              if (shouldSync) {
                self.stateCallback(InputConnectionState.update(snapshot, context.text, context.handler))
              }
              self.pendingDeadKey?.let { it.dispatched = true }
              handled.element
            }
          }
          else -> false
        }
      }
      7 -> {
        val arg0 = p1 as Surface?
        val self = receiver as CameraViewModel
        // The lock keeps the surface and decoder changes atomic with respect to other code that
        // holds it.
        synchronized(self.lock) {
          self.previewSurface = arg0
          if (arg0 == null) {
            val task = self.previewDecoder
            // The stopped flag ensures release is posted to the decoder's handler only once, even
            // if a null surface arrives repeatedly.
            if (task != null && !task.stopped) {
              task.stopped = true
              task.handler.post(ReleaseTask(27, task, null))
            }
            self.previewDecoder = null
          }
        }
        return Unit
      }
      8 -> {
        val arg0 = p1 as String
        val self = receiver as LiveViewModel
        val flow = self.broadcastTitle
        flow.value = arg0
        // Both the flow and the stored preference get the new title, so observers and later
        // sessions see the same value.
        self.prefs.putStringPref("broadcast.title", arg0)
        return Unit
      }
      9 -> {
        val arg0 = p1 as Boolean
        val self = receiver as LiveViewModel
        self.setDiscoveryEnabled(arg0)
        return Unit
      }
      10 -> {
        val arg0 = p1 as Boolean
        val self = receiver as LiveViewModel
        val flow = self.tiktokMature
        flow.value = arg0
        self.prefs.putStringPref("tiktok.mature", arg0.toString())
        return Unit
      }
      11 -> {
        val arg0 = p1 as Boolean
        val self = receiver as LiveViewModel
        self.setDiscoveryEnabled(arg0)
        return Unit
      }
      12 -> {
        val arg0 = p1 as Boolean
        val self = receiver as LiveViewModel
        self.setTestMode(arg0)
        return Unit
      }
      13 -> {
        val arg0 = p1 as String
        val self = receiver as LiveViewModel
        val flow = self.broadcastTitle
        flow.value = arg0
        self.prefs.putStringPref("broadcast.title", arg0)
        return Unit
      }
      14 -> {
        val wrapped = p1 as Callback
        val arg0 = wrapped.value
        val self = receiver as FileSystemModel
        val conn = NodeChain.find(self, ConnectionStateKey.Current)
        // Progress tracking starts only when a current connection state is found up the node
        // chain. Otherwise the callback does nothing.
        if (conn != null) {
          val listener = ProgressListener(self, arg0)
          self.coroutineScope.launch(block = ProgressUpdater(self, arg0, conn, listener, null))
        }
        return Unit
      }
    }
    // Every branch value not handled above lands here, adding the function to the context menu's
    // handlers.
    val arg0 = p1 as Function1<*, *>
    val self = receiver as ContextMenuEvent
    self.handlers.add(arg0)
    return Unit
  }
}
