/*
 * Runs one of several small UI and live-streaming actions, picking the body by caseId and casting
 * the three stored untyped arguments to what that body expects. The actions cover panel resets,
 * session starts, composer state swaps, list item assembly, viewport placement and bring-into-view
 * offsets. They also handle wearable unregistration, one-shot selection callbacks and sending live
 * chat messages. Many bodies end by setting a MutableState2 gate to false, closing the UI that
 * triggered them.
 */
package app.chat.preview

import app.vision.text.Holder
import app.vision.text.KeyIndexMap
import app.vision.text.collect
import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.RegistrationState
import com.valronor.app.broadcast.BroadcastService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.live.LiveViewModel
import app.live.SendChatMessagesJob
import app.live.ui.LanguageCallback
import app.live.ui.ScannerLanguage
import app.wearables.WearablesViewModel
import chat.CameraSource as CaptureSource
import chat.Platform
import chat.StreamDestination

/**
 * Each body casts the fields without checks, so a mismatch between caseId and argument types fails
 * with ClassCastException only when invoke runs.
 */
class ActionRunner(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseId: Int,
) : () -> Any? {
    // The owner argument is accepted but not kept.
    constructor(
        composer: GroupComposer,
        entry: Entry,
        pending: PendingGroup,
        owner: CompositionOwner,
    ) : this(composer, entry, pending, 2)

    /**
     * The scope is passed second but stored as thirdArg, which is where cases 0 and 1 read it.
     */
    constructor(firstArg: Any?, scope: CoroutineScope, secondArg: Any?, caseId: Int) :
        this(firstArg, secondArg, scope, caseId)

    /**
     * The result type depends on the case: Boolean, Unit, ItemsResult, ListItemProvider, or an
     * offset rect or null.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val host = firstArg as PanelSheet
            val scope = thirdArg as CoroutineScope
            val collected = secondArg as PanelSheet
            // The reset is launched only when the panel state check against Expanded returns true,
            // yet the case returns true either way.
            if (host.panel.state.invoke(PanelState.Expanded)) {
                scope.launch {
                    collected.reset()
                }
            }
            true
        }
        1 -> {
            val holder = firstArg as SessionHolder
            val scope = thirdArg as CoroutineScope
            val gatePassed = secondArg as MutableState2
            // The gate is cleared only when the holder is ready, so a not-ready holder leaves it
            // unchanged.
            if (holder.isReady()) {
                scope.launch {
                    holder.start()
                }
                gatePassed.value = false
            }
            Unit
        }
        2 -> {
            val composer = firstArg as GroupComposer
            val depth = secondArg as Entry
            val running = thirdArg as PendingGroup
            val writer = composer.changeWriter
            val previous = writer.entry
            // Each saved value sits in its own finally, so entry, pending, group data and active
            // are restored in reverse order even though the inner body throws.
            try {
                writer.entry = depth
                val savedPending = composer.pending
                val savedInts = composer.groupInts
                val savedValues = composer.groupValues
                // Group ints and values are cleared while the pending group is swapped in, then
                // restored with it.
                composer.groupInts = null
                composer.groupValues = null
                try {
                    composer.pending = running
                    val savedActive = writer.active
                    try {
                        writer.active = false
                        // Always fails; the saved state is restored on the way out.
                        throw NullPointerException()
                    } finally {
                        writer.active = savedActive
                    }
                } finally {
                    composer.pending = savedPending
                    composer.groupInts = savedInts
                    composer.groupValues = savedValues
                }
            } finally {
                writer.entry = previous
            }
        }
        3 -> {
            val anchor = firstArg as SlotAnchor?
            val measure = secondArg as Layout
            val layout = thirdArg as Measure
            // When an anchor is given, the measure is shifted so the anchor lines up with base; an
            // anchor offset of 120 with base 100 shifts by 20.
            if (anchor != null) {
                val anchorPx = measure.offset(anchor)
                measure.shift(anchorPx - measure.base)
            }
            val items = collect(measure, null, measure.base, null)
            val firstItem = items.firstOrNull() as Item?
            val firstKey = firstItem?.groupKey
            var before = layout.itemsBefore(firstKey)
            // The last preceding item is replaced by a copy with the same index and content but
            // carrying the first visible item's group key.
            if (firstKey != null && before.isNotEmpty()) {
                val lastBefore = before.last() as Item
                val trimmed = before.dropLast(1)
                before = trimmed + listOf(Item(lastBefore.index, lastBefore.content, firstKey))
            }
            ItemsResult(
                visibleItems = before + items,
                itemsAfter = layout.after(),
            )
        }
        4 -> {
            val captured = firstArg as Box
            val handler = secondArg as Holder
            val entry = thirdArg as Ref.IntRef
            captured.release()
            val counter = handler.value as AtomicInteger
            val target = entry.element
            // A compare-and-set loop retries when another thread changes the counter between get
            // and compareAndSet.
            while (true) {
                val current = counter.get()
                // Bits 27 to 30 hold a four-bit tag; only when it equals the target is the whole
                // counter lowered by one, so (3 shl 27) + 5 with target 3 becomes (3 shl 27) + 4.
                val currentTarget = (current ushr 27) and 0xF
                val updated = if (currentTarget == target) current - 1 else current
                if (counter.compareAndSet(current, updated)) {
                    break
                }
            }
            Unit
        }
        5 -> {
            val coordinator = firstArg as ViewportOwner
            val content = secondArg as MeasureState
            val nodeCoordinator = thirdArg as Node
            val pending = coordinator.queue
            // Waiters are drained from the end of the top vector; a null bound resumes the waiter
            // without placing anything, and a failed placement stops the drain.
            while (true) {
                val slot = pending.top
                if (slot.size == 0) {
                    break
                }
                if (slot.size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val waiter = slot.items[slot.size - 1] as Waiter
                val bounds = waiter.supplier.invoke()
                if (bounds != null && !coordinator.tryPlace(bounds)) {
                    break
                }
                val vector = pending.top
                val next = vector.removeAt(vector.size - 1) as Waiter
                next.continuation.resume(Unit)
            }
            // The fallback bounds are tried only while the flag is set, and the flag is cleared
            // only after they are placed.
            if (coordinator.flag) {
                val bounds = coordinator.fallback.invoke()
                if (bounds != null && coordinator.tryPlace(bounds)) {
                    coordinator.flag = false
                }
            }
            content.measured = ViewportOwner.measure(coordinator, nodeCoordinator, 0L)
            Unit
        }
        6 -> {
            val contentState = firstArg as LocalState
            val listState = secondArg as ListScrollState
            val scope = thirdArg as ListItemScope
            val content = contentState.value
            // The key-to-index map covers only the nearest range of the list position.
            val keyIndexMap = KeyIndexMap(listState.position.nearestRange.value, content)
            ListItemProvider(listState, content, scope, keyIndexMap)
        }
        7 -> {
            val runner = firstArg as Runner
            val parentRect = Runner.find(runner, secondArg as Coordinates, thirdArg as Reference)
            if (parentRect != null) {
                val target = runner.target
                // A missing viewport is only logged, and the offset is still computed.
                if (target.viewportSize == Mode.none) {
                    Logger.reportError("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val delta = target.scrollDelta(parentRect, target.containerSize(), 0L)
                // Flips the sign bit of both packed coordinates.
                parentRect.offsetBy(delta xor -0x7fffffff80000000L)
            } else {
                // No rect is produced when no parent rect is found.
                null
            }
        }
        8 -> {
            val activity = firstArg as Activity?
            val vm = secondArg as WearablesViewModel
            val gate = thirdArg as MutableState2
            // Unregistration needs both a non-null activity and a registered state, but the gate
            // is cleared in every case.
            if (activity != null && vm.state.value.registrationState == RegistrationState.REGISTERED) {
                vm.isRegistrationPending = false
                Wearables.startUnregistration(activity)
            }
            gate.value = false
            Unit
        }
        9 -> {
            val grant = firstArg as (String) -> Unit
            val deviceId = secondArg as String
            val gate = thirdArg as MutableState2
            // The callback runs before the gate is cleared.
            grant(deviceId)
            gate.value = false
            Unit
        }
        10 -> {
            val vm = firstArg as LiveViewModel
            val source = secondArg as CaptureSource
            val gate = thirdArg as MutableState2
            vm.setCaptureSource(source)
            gate.value = false
            Unit
        }
        11 -> {
            val grant = firstArg as (ScannerLanguage) -> Unit
            val language = secondArg as ScannerLanguage
            val gate = thirdArg as MutableState2
            grant(language)
            gate.value = false
            Unit
        }
        else -> {
            val vm = firstArg as LiveViewModel
            val input = secondArg as MutableState2
            val inputOpen = thirdArg as MutableState2
            val text = input.value as String
            // The input is opened before validation, so rejected text still reaches the dismiss
            // callback.
            inputOpen.value = true
            val dismiss = LanguageCallback(text, inputOpen, input, 1)
            val reply = vm.statusMessage
            val trimmed = text.trim()
            // Length is counted in code points, so 150 emoji of two chars each pass, while blank
            // text after trimming fails.
            if (trimmed.isBlank() || trimmed.codePointCount(0, trimmed.length) > 150) {
                reply.value = "Use 1\u2013150 characters for live chat."
                dismiss(false)
            } else {
                // A destination qualifies only if it is RTMP-ready, connected in the broadcast
                // service, listed in the chat events set and on TikTok or Kick.
                val capable = (vm.destinationStore.destinations.value as Iterable<StreamDestination>)
                    .filter { destination ->
                        if (!destination.isRtmpReady) return@filter false
                        val key = destination.id
                        BroadcastService.instance
                        if (!BroadcastService.currentState().connectedIds.contains(key)) return@filter false
                        if (!(vm.chat.events.value as Set<*>).contains(key)) return@filter false
                        destination.platform in listOf(Platform.TIKTOK, Platform.KICK)
                    }
                if (capable.isEmpty()) {
                    reply.value = "This live connection has not enabled chat sending."
                    dismiss(false)
                } else {
                    // The send gets its own copy of the capable list plus the trimmed text, and
                    // the dismiss callback reports the outcome.
                    vm.viewModelScope.launch(
                        block = { SendChatMessagesJob(ArrayList(capable), vm, trimmed, dismiss).send() },
                    )
                }
            }
            Unit
        }
    }
}
