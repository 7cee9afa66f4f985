/*
 * Puts many unrelated behaviours behind one class: each instance holds an integer kind and an
 * untyped payload. Each constructor picks the kind and builds the payload. Nearly every interface
 * method and helper casts the payload to the one type it expects and delegates to it. Only get()
 * and the (kind, flag) constructor branch on kind itself, so a caller must use only the methods
 * that match the payload its constructor stored, or the cast throws ClassCastException. The
 * companion object holds stateless helpers for parcel headers, link creation, use-case checks and
 * image wrapping; the two image-acquire methods share wrapHandle.
 */
package app.bridge

import adapter.ListenerAdapter
import android.content.Context
import android.os.Parcel
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillManager
import androidx.profileinstaller.ProfileInstallReceiver
import animation.AnimVector
import animation.ArcSegment
import animation.FloatAnimation
import animation.FloatAnimations
import animation.FloatSpring
import animation.VectorAnimationSpec
import bounds.BoundsErrors
import camera.CameraInfoInternal
import camera.ImageAvailableListener
import camera.ImageReaderSource
import camera.TagBundle
import camerautil.CameraAccessFailure
import camerautil.ImageInfoHolder
import camerautil.UseCaseChecks
import channel.ChannelHandle
import checks.Checks
import collection.LongArrayList
import collector.FlowSink
import com.facebook.soloader.A_2
import com.facebook.soloader.b_2
import com.facebook.soloader.e_2
import com.facebook.soloader.z_2
import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer
import com.google.android.gms.internal.mlkit_vision_internal_vkp.a8_2
import common.DirectExecutor
import common.EmptyFrozenSet
import common.FrozenLists
import common.FrozenSet
import common.SingletonFrozenSet
import common.SpecWrapper
import concurrent.PendingResult
import config.SessionConfig
import errors.UnexpectedStateException
import factory.ConstantProducer
import factory.Producer
import feature.GroupableFeature
import flow.MutableValueFlow
import flow.StateFlows
import function.Mapper
import future.AsyncTransform
import future.FutureUtils
import future.ListFuture
import guard.ThreadGuard
import image.ImmutableImageInfo
import imaging.ImageCaptureCase
import imaging.ImageFrame
import imaging.PreviewCase
import imaging.UseCaseBase
import imaging.WrappedImageFrame
import inject.InstanceProvider
import link.BleLink
import link.BluetoothLink
import link.Link
import link.UsbLink
import link.WifiTcpIpLink
import linkmodel.LinkType
import logging.Logger
import options.LanguageModel
import palette.ColorScheme
import pool.ObjectPool
import profile.InstallDiagnostics
import recovery.LibraryRecoveryStrategy
import resolution.FeatureResolution
import resolution.ResolvedFeatures
import resolution.UnresolvedFeatures
import resolution.UseCaseConflict
import resolve.Completer
import resolve.Resolver
import shared.SharedAdapter
import snapshot.Snapshot
import snapshot.Snapshots
import storage.SchemaManager
import support.FeatureGroupValidator
import support.TaskResults
import task.ContinuationCompletion
import task.ImageReaderDelegate
import task.SuccessListener
import task.Task
import task.TaskContinuation
import task.TaskExecutors
import task.TaskSource
import task.WhenAllListener
import theme.ThemeDefaults
import theme.ThemedValue
import threads.MlThreads
import time.TimeSourceImpl
import translate.CancelRunnable
import translate.ClockAdapter
import translate.LanguageTags
import translate.LoaderContinuation
import translate.ModelLoaderRegistry
import translate.TranslateModelLoader
import translate.TranslatorImpl
import usecase.FeatureGroup
import usecase.UseCaseKind
import watch.MultiChannelManager
import watch.SingleChannelManager
import watch.Subscription
import watch.WatchErrors
import watch.WatchManager
import wifi.WifiType
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * payload is a mutable var: runAndWatch swaps it for a new manager in place, and any other holder
 * of this instance sees the swap.
 */
@Suppress("TooManyFunctions", "UNCHECKED_CAST")
class ServiceBridge(
    @JvmField val kind: Int,
    @JvmField var payload: Any?,
) : TaskContinuation,
    LibraryRecoveryStrategy,
    ImageReaderSource,
    SuccessListener,
    AsyncTransform,
    Resolver,
    InstallDiagnostics,
    Producer,
    FloatAnimations,
    VectorAnimationSpec {

    /**
     * marker is ignored and payload stays null, so only methods that never read payload, such as
     * isInfinite and onDiagnosticReceived, work until payload is assigned.
     */
    constructor(marker: Char, kind: Int) : this(kind, null)

    constructor(stream: Stream) : this(KIND_19, stream)

    constructor(streamSecurer: StreamSecurer) : this(KIND_TOKEN, streamSecurer)

    /**
     * put overwrites, so if two entries share a key, the one met later in the set's iteration
     * order wins.
     */
    constructor(entries: Set<NullResult>) : this(KIND_ENTRY_MAP, null) {
        payload = HashMap<Any?, Any?>().apply {
            for (entry in entries) put(entry.key, entry.value)
        }
    }

    /**
     * flag is never read; kind 16 gets an unset AtomicBoolean, kind 18 keeps a null payload, and
     * every other kind gets ObjectPool(11).
     */
    constructor(kind: Int, flag: Byte) : this(kind, null) {
        when (kind) {
            16 -> payload = AtomicBoolean(false)
            18 -> payload = null
            else -> payload = ObjectPool(11)
        }
    }

    constructor(colorScheme: ColorScheme) : this(
        KIND_26,
        ThemedValue(ThemeDefaults.DEFAULT, colorScheme),
    )

    /**
     * With n time points this builds n-1 intervals, so arcModes needs at least n-1 entries and y
     * at least n rows. Each interval holds one ArcSegment per coordinate pair of its start row.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, y: Array<FloatArray>) : this(KIND_27, null) {
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment>>(segmentCount)
        // lastMode remembers the last direction set by input 1, 2 or 3, so a flip can alternate
        // from it. It starts at 1, so a first flip gives 2.
        var lastMode = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // A flip alternates between the two start directions, starting from the last one used.
            when (arcModes[i]) {
                // Input 0 becomes segment mode 3 and inputs 4 and 5 pass through unchanged. Any
                // other value keeps the previous interval's mode. Example: arcModes [3,3,1,3]
                // gives segment modes 2,1,1,2.
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = y[i]
            val end = y[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // For a row of 4 values this gives 2 segments, built from index pairs (0,1) and (2,3)
            // of both the start row and the end row.
            val pairCount = start.size / 2 + start.size % 2
            arcs[i] = Array(pairCount) { j ->
                val k = j * 2
                ArcSegment(mode, startTime, endTime, start[k], start[k + 1], end[k], end[k + 1])
            }
        }
        payload = arcs
    }

    /**
     * Copies values before inserting them, so later writes to the caller's array do not reach the
     * list; a null array gives an empty list.
     */
    constructor(values: LongArray?) : this(KIND_21, null) {
        val list: LongArrayList
        if (values != null) {
            val copy = values.copyOf(values.size)
            list = LongArrayList(copy.size)
            // Inserts at index = current size, which appends: the list was just created empty with
            // room for every value.
            val index = list.size
            if (index < 0) {
                BoundsErrors.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val needed = copy.size + index
                val content = list.content
                // Growth takes the larger of what is needed and 1.5 times the current capacity.
                // For example, capacity 4 needing 5 grows to 6.
                if (content.size < needed) {
                    list.content = content.copyOf(maxOf(needed, content.size * 3 / 2))
                }
                val target = list.content
                val size = list.size
                // The existing tail moves right only when inserting before the end; for an append,
                // index equals size and nothing moves.
                if (index != size) {
                    target.copyInto(target, copy.size + index, index, size)
                }
                copy.copyInto(target, index, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongArrayList()
        }
        payload = list
    }

    /**
     * Holds a flow of all-zero counters, one per index, which incrementTableCounts updates and
     * collectCounts reads.
     */
    constructor(length: Int) : this(KIND_5, StateFlows.create(IntArray(length)))

    /**
     * Without a visibility threshold, the inner spec is a nested bridge of kind 28 wrapping a
     * FloatSpring. Either way, the SpecWrapper becomes the payload that the getDurationNanos,
     * getValueFromNanos, getVelocityFromNanos and getEndVelocity methods delegate to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) : this(KIND_29, null) {
        val spec: Any = if (visibilityThreshold != null) {
            SharedAdapter(dampingRatio, stiffness, visibilityThreshold)
        } else {
            ServiceBridge(dampingRatio, stiffness)
        }
        payload = SpecWrapper(16, spec)
    }

    /**
     * Uses a fixed visibility threshold of 0.01f. get(index) returns this same spring for every
     * index.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(KIND_28, FloatSpring(dampingRatio, stiffness, 0.01f))

    /**
     * Builds a new object on every call. Kind 20 unwraps a Context from a ConstantProducer and
     * pairs it with a wall clock and a monotonic clock. Every other kind pulls the Context from an
     * InstanceProvider and builds a SchemaManager at the current schema version under a fixed
     * name.
     */
    override fun get(): Any {
        return when (kind) {
            20 -> {
                val context = (payload as ConstantProducer).value as Context
                val wallClock = ClockAdapter(22)
                val monotonicClock = TimeSourceImpl(21)
                ContextFactory(context, wallClock, monotonicClock)
            }
            else -> {
                val context = (payload as InstanceProvider).get() as Context
                val schemaVersion: Int = SchemaManager.SCHEMA_VERSION
                SchemaManager(schemaVersion, context, "com.google.android.datatransport.events")
            }
        }
    }

    override fun get(index: Int): FloatAnimation = payload as FloatSpring

    /**
     * Updates the counters without a lock. It reads the current array, builds a new one with +1 at
     * each listed index, and publishes it only if no other writer replaced the array in between;
     * otherwise it retries. The old array is never changed in place, so collectors always see
     * whole arrays. Indices outside the array are never matched. Example: [0,2,5] with {0,2}
     * becomes [1,2,6]. An empty set returns without publishing anything.
     */
    fun incrementTableCounts(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        val countsFlow = payload as MutableValueFlow<IntArray>
        while (true) {
            val current = countsFlow.value
            val updated = IntArray(current.size) { index ->
                if (tableIds.contains(index)) current[index] + 1 else current[index]
            }
            if (countsFlow.compareAndSet(current, updated)) return
        }
    }

    /**
     * Works only when payload is the platform AutofillManager.
     */
    fun notifyViewVisibility(view: View, visibility: Int, isVisible: Boolean) {
        val manager = payload as AutofillManager
        manager.notifyViewVisibilityChanged(view, visibility, isVisible)
    }

    /**
     * A null payload means the manager was disposed, and the call throws. If a single-channel
     * manager is already bound to a different channel, it is promoted first. The block then runs
     * inside a nested snapshot whose read observer records reads for this channel, between begin
     * and end on the active manager.
     */
    fun runAndWatch(channel: ChannelHandle, block: () -> Any?): Any? {
        if (payload as WatchManager? == null) {
            WatchErrors.throwIllegalState("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = payload as WatchManager?
        if (manager is SingleChannelManager) {
            val current = manager.channel
            if (current != null && current != channel) {
                // A second channel is being watched: move every subscription over to a multi-channel manager.
                val promoted = MultiChannelManager()
                val currentChannel = manager.channel
                if (currentChannel == null) {
                    WatchErrors.throwIllegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                // A null trackedSet means the manager tracks exactly one value, held in
                // trackedValue. Otherwise each metadata word packs eight one-byte slot states.
                val tracked = manager.trackedSet
                val subscriptions = promoted.subscriptions
                if (tracked == null) {
                    val value = manager.trackedValue!!
                    subscriptions.add(Subscription(value, currentChannel))
                } else {
                    val elements = tracked.elements
                    val metadata = tracked.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slots = metadata[i]
                            // Skip groups of eight slots that are all empty or deleted.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Groups before lastIndex scan 8 slots. At i == lastIndex,
                                // (0).inv() is -1, and ushr 31 gives 1, so that group scans 7
                                // slots and the loop then stops.
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // A slot byte below 128 (high bit clear) marks a full slot;
                                    // its element sits at group*8 + j.
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        subscriptions.add(Subscription(element, currentChannel))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The new manager is started before the old one is disposed, and it then replaces
                // the payload, so the rest of this call and every later call use it.
                promoted.start()
                manager.dispose()
                payload = promoted
            }
        }
        val active = payload as WatchManager
        val readObserver = active.readObserverFor(channel)
        // The previous snapshot is restored in an inner finally, and the nested snapshot is
        // disposed in an outer one, so both happen even if block throws. active.end() runs after
        // the snapshot is disposed.
        val snapshot = Snapshots.current().takeNested(readObserver)
        active.begin(channel)
        val result = try {
            val previous = snapshot.enter()
            try {
                block()
            } finally {
                Snapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
        active.end()
        return result
    }

    /**
     * This spring spec always reports a finite duration.
     */
    override fun isInfinite(): Boolean = false

    /**
     * The mapper runs right away on the caller's thread, and its result is wrapped in an
     * already-completed future. An exception from transform is thrown before any future exists.
     */
    override fun apply(input: Any?): PendingResult =
        FutureUtils.immediateFuture((payload as Mapper).transform(input))

    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long =
        (payload as SpecWrapper).getDurationNanos(initialValue, targetValue, initialVelocity)

    /**
     * A null image stays null; any other image is re-wrapped by wrapHandle.
     */
    override fun acquireLatestImage(): ImageFrame? = wrapHandle((payload as ImageReaderDelegate).acquireLatestImage())

    override fun close() {
        (payload as ImageReaderDelegate).close()
    }

    /**
     * The result is ignored. The payload must be another bridge whose own payload is a TaskSource,
     * and that source's task is completed.
     */
    override fun onSuccess(result: Any?) {
        ((payload as ServiceBridge).payload as TaskSource).task.complete()
    }

    override fun getImageFormat(): Int = (payload as ImageReaderDelegate).getImageFormat()

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector = (payload as SpecWrapper).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun clearOnImageAvailableListener() {
        (payload as ImageReaderDelegate).clearOnImageAvailableListener()
    }

    override fun getHeight(): Int = (payload as ImageReaderDelegate).getHeight()

    override fun getSurface(): Surface? = (payload as ImageReaderDelegate).getSurface()

    override fun getWidth(): Int = (payload as ImageReaderDelegate).getWidth()

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only a cause of type z_2 is handled; any other cause returns false at once. It also gives up
     * if the app's native library directory does not exist.
     */
    override fun recoverMissingLibraries(cause: UnsatisfiedLinkError, libraries: Array<A_2>): Boolean {
        if (cause !is z_2) return false
        Log.e("SoLoader", "Checking /data/app missing libraries.")
        val context = payload as Context
        val nativeLibDir = File(context.applicationInfo.nativeLibraryDir)
        if (!nativeLibDir.exists()) {
            Log.e("SoLoader", "Native library directory $nativeLibDir does not exist, exiting /data/app recovery.")
            return false
        }

        val missingLibs = ArrayList<String>()
        // Only the first b_2 entry is examined, because the loop ends after it. If none of that
        // entry's file names is missing from the directory, the method returns false; otherwise it
        // calls d(0) on that entry.
        for (library in libraries) {
            if (library !is b_2) continue
            try {
                for (dso in library.f()) {
                    if (!File(nativeLibDir, dso.Q).exists()) {
                        missingLibs.add(dso.Q)
                    }
                }
                if (missingLibs.isEmpty()) {
                    Log.e("SoLoader", "No libraries missing from $nativeLibDir")
                    return false
                }
                Log.e(
                    "SoLoader",
                    "Missing libraries from $nativeLibDir: $missingLibs, will run prepare on tbe backup so source",
                )
                library.d(0)
            } catch (e: Exception) {
                Log.e("SoLoader", "Encountered an exception while recovering from /data/app failure ", e)
                return false
            }
            break
        }
        // Sets the lowest bit of b on every e_2 entry that is not also a b_2.
        for (library in libraries) {
            if (library is e_2 && library !is b_2) {
                library.b = 1 or library.b
            }
        }
        Log.e("SoLoader", "Successfully recovered from /data/app disk failure.")
        return true
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with data as the throwable, so data must then be a
     * Throwable or null. Other known codes log at debug, and unknown codes log an empty message.
     * Every code is forwarded to the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * The completer can be set only once: a second call fails checkState. The returned label
     * includes this bridge's toString.
     */
    override fun setResult(completer: Completer): Any {
        val future = payload as ListFuture
        Checks.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        (payload as SpecWrapper).getEndVelocity(initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector = (payload as SpecWrapper).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * The listener is wrapped in a ListenerAdapter together with this bridge before it is
     * registered on the delegate.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        (payload as ImageReaderDelegate).setOnImageAvailableListener(ListenerAdapter(0, this, listener), executor)
    }

    /**
     * Must run on the ML handler thread, as the guard checks. It gathers the non-English languages
     * of the source/target pair, gets or creates one model loader per language, and chains a
     * follow-up task on each loader's load. It then returns a task that completes once every
     * follow-up settles. Example: source "de", target "en" gives one task for "de"; equal
     * languages give an already-completed null result.
     */
    override fun then(task: Task): Any {
        val translator = payload as TranslatorImpl
        ThreadGuard.verify(MlThreads.get().handler)
        var pending = arrayOfNulls<Any>(4)
        val options = translator.options
        val sourceLanguage = options.sourceLanguage
        val targetLanguage = options.targetLanguage
        val languages: FrozenSet
        // When source and target are the same, no model is needed, even for a non-English
        // language.
        if (sourceLanguage == targetLanguage) {
            languages = EmptyFrozenSet.INSTANCE
        } else {
            // English is always available, so only the other languages need a model.
            var collected = arrayOfNulls<Any>(4)
            var count: Int
            if (sourceLanguage != "en") {
                collected[0] = sourceLanguage
                count = 1
            } else {
                count = 0
            }
            if (targetLanguage != "en") {
                val next = count + 1
                if (4 < next) {
                    collected = collected.copyOf(a8_2.b(4, next))
                }
                collected[count] = targetLanguage
                count = next
            }
            // The set type follows the count: zero gives the shared empty set, one gives a
            // singleton, and two gives a constructed set.
            if (count != 0) {
                if (count != 1) {
                    languages = FrozenSet.construct(count, collected)
                    languages.size
                } else {
                    val only = collected[0]
                    Objects.requireNonNull(only)
                    languages = SingletonFrozenSet(only)
                }
            } else {
                languages = EmptyFrozenSet.INSTANCE
            }
        }
        val iterator = languages.unmodifiableIterator()
        var count = 0
        while (iterator.hasNext()) {
            val language = iterator.next() as String
            val model = LanguageModel(language)
            val registry = translator.registryProvider.get() as ModelLoaderRegistry
            val key = "COM.GOOGLE.BASE_TRANSLATE:" + LanguageTags.toModelName(model.languageTag)
            // The lookup and the insert run under the map's lock, so concurrent callers with the
            // same key share one loader.
            val loader = synchronized(registry.loaders) {
                if (!registry.loaders.containsKey(key)) {
                    val translateModel = registry.modelFactory.create(model)
                    val created = TranslateModelLoader(translateModel, registry.config)
                    registry.loaders[key] = created
                    created
                } else {
                    registry.loaders[key] as TranslateModelLoader
                }
            }
            val directExecutor = DirectExecutor.INSTANCE
            ThreadGuard.verify(MlThreads.get().handler)
            // loadTask is null only on this loader's first use. The initial load starts with a
            // cancel posted after timeoutSeconds*1000 ms (for example, 30 gives 30000 ms), and the
            // resulting task is stored so later calls reuse it.
            if (loader.loadTask == null) {
                TranslateModelLoader.LOGGER.debug("TranslateModelLoader", "Initial loading, check for model updates.")
                val cancellationToken = SharedAdapter(9)
                val source = TaskSource(cancellationToken)
                val delayMillis = loader.config.timeoutSeconds * 1000.0
                val threads = MlThreads.get()
                val cancel = CancelRunnable(1, source)
                threads.handler.postDelayed(cancel, delayMillis.toLong())
                val initialLoad = source.task.continueWithTask(directExecutor, LoaderContinuation(loader, 0))
                val onLoaded = SharedAdapter(4, loader)
                val loaded = Task()
                val completion = ContinuationCompletion(onLoaded, loaded)
                // flushIfComplete runs after the listener is added, so a task that has already
                // finished still delivers to the new listener.
                initialLoad.listeners.add(completion)
                initialLoad.flushIfComplete()
                loader.loadTask = loaded
            }
            val loadTask = loader.loadTask!!
            val continuation = LoaderContinuation(loader, 1)
            val next = Task()
            val completion = ContinuationCompletion(continuation, next)
            loadTask.listeners.add(completion)
            loadTask.flushIfComplete()
            // Appends the follow-up task to pending, growing the array when count reaches its
            // length.
            val newCount = count + 1
            val length = pending.size
            if (length < newCount) {
                pending = pending.copyOf(a8_2.b(length, newCount))
            }
            pending[count] = next
            count = newCount
        }
        // Only the first count entries of pending become the task list.
        val tasks = FrozenLists.fromArray(count, pending)
        if (tasks != null && !tasks.isEmpty()) {
            val check = tasks.listIterator(0)
            while (check.hasNext()) {
                if ((check.next() as Task?) == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            val combined = Task()
            // The counter is registered for success, failure and cancellation on every task, so
            // each outcome counts toward itemCount before combined completes.
            val counter = WhenAllListener(tasks.itemCount, combined)
            val each = tasks.listIterator(0)
            while (each.hasNext()) {
                val current = each.next() as Task
                val executor = TaskExecutors.DIRECT
                current.addSuccessListener(executor, counter)
                current.addFailureListener(executor, counter)
                current.addCanceledListener(executor, counter)
            }
            return combined
        }
        // No languages to load yields an already-completed task with a null result.
        return TaskResults.forResult(null)
    }

    override fun getMaxImages(): Int = (payload as ImageReaderDelegate).getMaxImages()

    override fun acquireNextImage(): ImageFrame? = wrapHandle((payload as ImageReaderDelegate).acquireNextImage())

    fun sendBuffer(inputBuffer: ByteBuffer): Int {
        val stream = payload as Stream
        // Returns the numeric code of the send result rather than the result object.
        return stream.send(inputBuffer).code
    }

    /**
     * Collecting never ends normally, hence the Nothing return type; only cancellation or an
     * exception leaves this call.
     */
    suspend fun collectCounts(collector: FlowSink<IntArray>): Nothing {
        val countsFlow = payload as MutableValueFlow<IntArray>
        countsFlow.collect(collector)
    }

    /**
     * Searches include/skip choices in candidate order, always trying to include the earlier
     * candidate first, and returns the first group the camera supports. Example: candidates [A,B]
     * are tried as {A,B}, {A}, {B}, then {}. There are up to 2^n leaf checks for n candidates.
     */
    fun getFeatureListResolvedByPriority(
        config: SessionConfig,
        candidates: ArrayList<GroupableFeature>,
        index: Int,
        selected: List<GroupableFeature>,
    ): FeatureResolution {
        if (index >= candidates.size) {
            // Required features are added, and the set union merges a selected feature that is
            // also required.
            val features = (config.requiredFeatures as Set<GroupableFeature>) + selected
            Logger.d(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (config.useCases as List<*>),
            )
            val cameraInfo = payload as CameraInfoInternal
            val group = FeatureGroup(features)
            // Any single unsupported feature rejects the whole group before the costlier group
            // validation runs.
            for (feature in features) {
                if (!feature.isSupported(cameraInfo, config)) {
                    Logger.d("CameraInfoInternal", "$feature is not supported.")
                    return UnresolvedFeatures.INSTANCE
                }
            }
            // Only IllegalArgumentException and CameraAccessFailure count as unresolved; any other
            // exception propagates to the caller.
            try {
                FeatureGroupValidator.validate(cameraInfo, config, group)
            } catch (e: IllegalArgumentException) {
                Logger.e("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return UnresolvedFeatures.INSTANCE
            } catch (e: CameraAccessFailure) {
                Logger.e("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return UnresolvedFeatures.INSTANCE
            }
            return ResolvedFeatures(FeatureGroup(features))
        }
        // Prefer the result that includes the current candidate, then fall back to skipping it.
        val nextIndex = index + 1
        val withCandidate = getFeatureListResolvedByPriority(config, candidates, nextIndex, selected + candidates[index])
        if (withCandidate is ResolvedFeatures) {
            return withCandidate
        }
        return getFeatureListResolvedByPriority(config, candidates, nextIndex, selected)
    }

    companion object {
        private const val KIND_ENTRY_MAP = 0
        private const val KIND_5 = 5
        private const val KIND_TOKEN = 11
        private const val KIND_19 = 19
        private const val KIND_21 = 21
        private const val KIND_26 = 26
        private const val KIND_27 = 27
        private const val KIND_28 = 28
        private const val KIND_29 = 29

        @JvmStatic
        fun resolveUseCaseFeature(feature: GroupableFeature, useCases: List<UseCaseBase>): UseCaseConflict? {
            val hasImageCapture = useCases.any { it is ImageCaptureCase }
            val hasPreviewOrVideo = useCases.any { it is PreviewCase || UseCaseChecks.isVideoCapture(it) }
            val requiredUseCase: String? = when (feature.type().ordinal) {
                0, 1, 2 -> if (hasPreviewOrVideo) null else "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE}"
                3 -> if (hasImageCapture) null else UseCaseKind.IMAGE_CAPTURE.toString()
                else -> throw UnexpectedStateException()
            }
            if (requiredUseCase != null) {
                return UseCaseConflict(requiredUseCase, feature)
            }
            return null
        }

        @JvmStatic
        fun readSizeField(parcel: Parcel, controlValue: Int): Int {
            // A high half of 0xffff means the real size follows as a separate int.
            val isExtended = (controlValue and -0x10000) == -0x10000
            // Example: control value 0x00080001 gives size 8, while 0xFFFF0001 reads the size from
            // the next int in the parcel.
            return if (isExtended) parcel.readInt() else ((controlValue shr 16) and 0xffff)
        }

        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            // The size is read, and any extended size int consumed, before the header's low 16
            // bits are checked against the fixed constant. The parcel is left at the start of the
            // object body.
            val headerToken = parcel.readInt()
            val size = readSizeField(parcel, headerToken)
            val start = parcel.dataPosition()
            if ((0xffff and headerToken) != 20293) {
                throw UnexpectedStateException("Expected object header. Got 0x" + Integer.toHexString(headerToken), 0)
            }
            val end = size + start
            // end < start catches int overflow in size + start, and end > dataSize catches a size
            // running past the parcel.
            if (end < start || end > parcel.dataSize()) {
                throw UnexpectedStateException("Size read is invalid start=$start end=$end", 0)
            }
            return end
        }

        @JvmStatic
        fun createLink(
            type: LinkType,
            input: BufferedInputStream,
            output: BufferedOutputStream,
            wifiType: WifiType?,
            host: String?,
        ): Link = when (type) {
            LinkType.BLUETOOTH -> BluetoothLink(null, null, input, output, null, null, false)
            LinkType.BLE -> BleLink(null, null, input, output, null, null, false)
            LinkType.WIFI_TCP_IP -> {
                if (wifiType == null) {
                    throw IllegalStateException("WifiTcpIp link requires a non-null WifiType")
                }
                WifiTcpIpLink(wifiType, host, null, null, input, output, null, null, false)
            }
            LinkType.USB -> UsbLink(null, null, input, output, null, null, false)
        }

        @JvmStatic
        fun validateSize(parcel: Parcel, controlValue: Int, expected: Int) {
            // The error message shows the mismatched size in both decimal and hex.
            val size = readSizeField(parcel, controlValue)
            if (size != expected) {
                throw UnexpectedStateException("Expected size $expected got $size (0x${Integer.toHexString(size)})", 0)
            }
        }

        @JvmStatic
        fun wrapHandle(image: ImageFrame?): WrappedImageFrame? {
            // The wrapper gets the source's width and height, and of its image info only the
            // timestamp, with an empty tag bundle.
            if (image == null) return null
            val tagBundle = TagBundle.EMPTY
            return WrappedImageFrame(
                image,
                Size(image.getWidth(), image.getHeight()),
                ImageInfoHolder(ImmutableImageInfo(null, tagBundle, image.getImageInfo().getTimestamp())),
            )
        }
    }
}
