/*
 * ActionDispatcher is one function object that runs one of many unrelated actions, picked by the
 * integer kind fixed at construction, on a captured target and the argument passed to invoke. Each
 * branch casts the target and the argument to the types it needs and then acts on them. The
 * branches cover tree traversal, camera job restarts, semantics, scroll clamping, cancellation,
 * video views, drawing, channel draining, context menus, closing resources, a TLS ClientHello
 * writer, key input, IV output, selection re-layout and batch rendering. Branch 10 drives a nested
 * ActionDispatcher, so instances can be chained.
 */
package app.dispatch3

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import app.camera2.CameraViewModel
import app.camera2.DelayedStreamCheckJob
import app.channels.ChannelCollector
import app.channels.ChannelHolder
import app.chat.preview.SelectionWrapper
import app.graphics.CanvasConverter
import app.graphics.DrawScope
import app.input.InputHandler
import app.input.KeyEvent2
import app.live.ui.VideoStartListener
import app.net.bytes.ByteBlock
import app.net.bytes.ByteWriter
import app.net.crypto.CipherContext
import app.net.io.ByteIo
import app.net.tls.CipherSuiteList
import app.net.tls.ECPointFormatList
import app.net.tls.ExtensionKeys
import app.net.tls.HandshakeConstants
import app.net.tls.HandshakeResource
import app.net.tls.HandshakeWriter
import app.net.tls.NamedCurveList
import app.render.RenderItem
import app.render.Renderer
import app.semantics.SemanticsScope
import app.text.editing.ClipboardKey
import app.text.editing.ContentEntry
import app.text.editing.ContentState
import app.text.editing.Placement
import app.text.editing.SelectionMode
import app.text.events.ContextMenuEvent
import app.text.layout.LayoutContext
import app.text.menu.ContextMenuKey
import app.text.menu.ContextMenuState
import app.text.menu.TextContextMenu
import app.text.menu.TextContextMenuNode
import app.ui.gestures.PointerEvent
import app.ui.layout.MeasureResult
import app.ui.nodes.NodeChain
import app.ui.nodes.TraversalNode
import app.ui.nodes.TraversalResult
import app.ui.overlay.ContentType
import app.ui.overlay.DragOffsetState
import app.vision.text.CollectionUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import sync.segments.ContinuationHandle

/**
 * Single-argument function whose behaviour is selected by [kind], working on the captured [target].
 */
public class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    // The third argument is ignored.
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    /**
     * Kinds 0 through 17 each have their own branch, and any other value falls to the rendering
     * branch. A target or argument of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The list lives in an ObjectRef so that repeated calls during one traversal add to
            // the same list, which is created on the first match.
            val ref = target as Ref.ObjectRef<MutableList<PrefetchHandle>?>
            val node = p1 as PrefetchNode
            val prefetch = node.overscrollState
            ref.element = ref.element?.apply { add(prefetch) } ?: CollectionUtils.mutableListOf(prefetch)
            // Returning SkipSubtreeAndContinueTraversal keeps the matched node's descendants out
            // of the results but still visits its siblings.
            TraversalResult.SkipSubtreeAndContinueTraversal
        }

        1 -> {
            val viewModel = target as CameraViewModel
            val key = p1 as String
            // Only these three setting keys restart the delayed stream check, and any other key
            // does nothing.
            if (
                key in listOf(
                    "capture.source",
                    "capture.fps",
                    "capture.quality"
                )
            ) {
                // The pending job is cancelled before a new one is launched, so settings that
                // change quickly leave at most one delayed check from this path.
                viewModel.captureJob?.cancel()
                viewModel.captureJob = viewModel.viewModelScope.launch(block = DelayedStreamCheckJob(viewModel))
            }
            Unit
        }

        2 -> {
            val contentState = target as ContentState
            val semanticsScope = p1 as SemanticsScope
            with(contentState) {
                // The entry reads its value from the ContentState inside the with block, placed in
                // the middle and cached, and is tagged as cursor content.
                semanticsScope.set(
                    key = ClipboardKey.handleInfo,
                    value = ContentEntry(
                        valueProvider = value,
                        placement = Placement.Middle,
                        cache = true,
                        contentType = ContentType.Cursor,
                    )
                )
            }
        }

        3 -> {
            val dragState = target as DragOffsetState
            var scrollDelta = p1 as Float
            val scrollOffsetState = dragState.scrollOffset

            val totalOffset = scrollOffsetState.value + scrollDelta

            val previousOffsetState = dragState.previousOffset
            // This clamps the offset to the range 0 to previousOffset. For example, with offset
            // 40, limit 100 and delta 80, the total is 120, so the delta becomes 60 and the offset
            // ends at 100. With a delta of -50 the total is -10, so the delta becomes -40 and the
            // offset ends at 0.
            if (totalOffset > previousOffsetState.value) {
                scrollDelta = previousOffsetState.value - scrollOffsetState.value
            } else if (totalOffset < 0f) {
                scrollDelta = -scrollOffsetState.value
            }

            scrollOffsetState.value += scrollDelta
            // The delta actually applied is returned, which can be smaller than the delta that was
            // requested.
            scrollDelta
        }

        4 -> {
            val wrappedCancellationHandle = target as ContinuationHandle
            val exception = p1 as Throwable?
            wrappedCancellationHandle.cancel(null)
            // The handle is cancelled whatever throwable arrives, including null.
            Unit
        }

        5 -> {
            val key = target as Uri
            val context = p1 as Context
            val videoView = VideoView(context)
            val mediaController = MediaController(context)

            // The controller is anchored to the view it controls before it is attached, so its
            // playback controls are placed against that view.
            mediaController.setAnchorView(videoView)
            videoView.setMediaController(mediaController)
            videoView.setVideoURI(key)

            val videoStartListener = VideoStartListener(videoView)
            // The prepared listener is set before the view is returned, so it is in place when the
            // source finishes preparing.
            videoView.setOnPreparedListener(videoStartListener)

            videoView
        }

        6 -> {
            val drawable = target as Drawable
            val drawScope = p1 as DrawScope
            val canvas = drawScope.drawContext.canvas

            // The size is destructured into float width and height.
            val (width, height) = drawScope.size

            // toInt truncates, so a size of 120.7 by 48.2 gives bounds of 120 by 48.
            drawable.setBounds(0, 0, width.toInt(), height.toInt())
            drawable.draw(CanvasConverter.toNativeCanvas(canvas))
            Unit
        }

        7 -> {
            val channelHolder = target as ChannelHolder
            val throwable = p1 as Throwable?
            runBlocking(block = ChannelCollector(channelHolder))
            Unit
        }

        8 -> {
            val textContextMenu = target as TextContextMenu
            val contextMenuEvent = p1 as ContextMenuEvent
            // The menu state is looked up among the node's ancestors by ContextMenuKey and passed
            // to the handler with the event.
            val contextMenuState = NodeChain.findAncestor(textContextMenu, ContextMenuKey.key)
            textContextMenu.handler(contextMenuEvent, contextMenuState)
            Unit
        }

        9 -> {
            val contextMenuEvent = target as ContextMenuEvent
            val function = p1 as Function1<ContextMenuEvent, Unit>
            // The result of the callback is the result of this branch.
            function.invoke(contextMenuEvent)
        }

        10 -> {
            val actionDispatcher = target as ActionDispatcher
            val traversalNode = p1 as TraversalNode

            // A node of any other type throws IllegalStateException with this message.
            check(traversalNode is TextContextMenuNode) {
                "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
            }

            // The node's value is forwarded to the nested dispatcher, and the branch then returns
            // true.
            actionDispatcher.invoke(traversalNode.value)
            true
        }

        11 -> {
            val contextMenuState = target as ContextMenuState
            val pointerEvent = p1 as PointerEvent
            // The context menu state is wrapped in a SelectionWrapper built with kind 10.
            SelectionWrapper(10, contextMenuState)
        }

        12 -> {
            val closeable = target as AutoCloseable
            val throwable = p1 as Throwable?
            if (throwable != null) {
                closeable.close()
            }
            Unit
        }

        13 -> {
            val writer = target as HandshakeWriter
            val buffer = p1 as ByteWriter

            val version = HandshakeConstants.protocolVersion
            val sharedParams = writer.sharedParams
            val suites = sharedParams.suites
            val rand = writer.random
            // A new array of 32 bytes fills the session id field, which has a fixed length.
            val noSession = ByteArray(32)
            val serverName = sharedParams.serverName

            //ClientHello body: version, random, session id, cipher suites, compression, extensions
            buffer.run {
                //TLS 1.2
                writeShort(771.toShort())

                // The random bytes are written in full straight after the version.
                ByteIo.writeBytes(this, rand, 0, rand.size)

                //session id
                writeByte(32.toByte())
                ByteIo.writeBytes(this, noSession, 0, 32)

                // Each suite code takes two bytes, so three suites give a list length of 6.
                val i = suites.size * 2
                writeShort(i.toShort())

                suites.forEach { suite ->
                    writeShort(suite.code)
                }

                // This is the count of compression methods, and exactly one method follows.
                writeByte(1.toByte())

                //compression
                writeByte(0.toByte())
            }

            // Extensions are built in separate writers so that their total length is known before
            // any of them is written to the buffer.
            val extensions = mutableListOf<ByteBlock>()
            val algs2 = CipherSuiteList.list

            val signatureAlgs = ByteWriter().run {
                val type = ExtensionKeys.key
                //signature_algorithms extension type
                writeShort(13.toShort())

                // Each algorithm is one hash byte plus one signature byte. Four algorithms give a
                // list of 8 bytes and extension data of 10 bytes, counting the 2-byte list length.
                val size = algs2.size * 2

                //first write length of extension data
                writeShort((size + 2).toShort())

                //then the length of the array
                writeShort(size.toShort())

                for (algorithm in algs2) {
                    writeByte(algorithm.hash.code)
                    writeByte(algorithm.signature.code)
                }

                this
            }

            extensions.add(signatureAlgs)

            val namedCurves = ByteWriter().run {
                val namedCurves = NamedCurveList.list
                // The limit keeps the extension length inside a signed short: 16382 curves use
                // 32764 bytes, plus 2 gives 32766, which is no more than 32767.
                require(namedCurves.size <= 16382) {
                    "Too many named curves provided: at most 16382 could be provided"
                }

                val type = ExtensionKeys.key
                //supported_groups extension type
                writeShort(10.toShort())

                //write the length of the extension data
                val size = namedCurves.size * 2

                writeShort((size + 2).toShort())

                //array length
                writeShort(size.toShort())

                //array data
                for (namedCurve in namedCurves) {
                    // Each curve code takes two bytes, matching the size computed above.
                    writeShort(namedCurve.code)
                }

                this
            }

            extensions.add(namedCurves)

            run {
                val namedCurves = ByteWriter().run {
                    val namedCurves = ECPointFormatList.list

                    val type = ExtensionKeys.key
                    //ec_point_formats extension type
                    writeShort(11.toShort())

                    //write the length of the extension data
                    writeShort((namedCurves.size + 1).toShort())

                    //array length
                    writeByte(namedCurves.size.toByte())

                    //array data
                    for (namedCurve in namedCurves) {
                        // Each point format code takes a single byte.
                        writeByte(namedCurve.code)
                    }

                    this
                }

                extensions.add(namedCurves)
            }

            if (serverName != null) {
                val data = ByteWriter().run {
                    val max = Short.MAX_VALUE.toInt()
                    // The name must be shorter than 32762 characters, so the extension length of
                    // name plus 5 stays within a short.
                    require(serverName.length < max - 1 * 5) {
                        "Server name length limit exceeded: at most ${max - 1 * 5} characters allowed"
                    }

                    val type = ExtensionKeys.key
                    //server_name extension type
                    writeShort(0.toShort())

                    //extension data length
                    writeShort((serverName.length + 5).toShort())

                    //server_name_list length
                    writeShort((serverName.length + 3).toShort())

                    // A name type byte of 0 marks a host name entry.
                    writeByte(0.toByte())
                    writeShort(serverName.length.toShort())
                    ByteIo.writeString(this, serverName)

                    this
                }

                extensions.add(data)
            }

            // The total length of all extension blocks goes first as a 2-byte field, and the
            // blocks then follow in the order they were added.
            val sum = extensions.sumOf { ByteIo.size(it).toInt() }
            buffer.writeShort(sum.toShort())
            for (extension in extensions) {
                ByteIo.write(buffer, extension)
            }
            Unit
        }

        14 -> {
            val handshakeResource = target as HandshakeResource
            val throwable = p1 as Throwable?
            handshakeResource.sink.close()
        }

        15 -> {
            val inputHandler = target as InputHandler
            val keyEvent2 = p1 as KeyEvent2
            // The key event is handed to the input handler unchanged.
            inputHandler.handle(keyEvent2)
            Unit
        }

        16 -> {
            val cipherContext = target as CipherContext
            val byteWriter = p1 as ByteWriter

            val prefixBlock = cipherContext.cipher.iv
            // The cipher's IV is written in full into the writer as a prefix block.
            ByteIo.writeBytes(byteWriter, prefixBlock, 0, prefixBlock.size)
            Unit
        }

        17 -> {
            val layoutContext = target as LayoutContext
            val measureResult = p1 as MeasureResult

            val constraints = measureResult.constraints
            val selection = layoutContext.selection

            // Selection is redone only when the selection is valid, its text is non-empty, and
            // both layout info and a text layout exist. Any missing step leaves changed false.
            val changed = if (selection.isValid) {
                val range = selection.current().range
                if (range.text.isNotEmpty()) {
                    val layoutInfo = selection.layoutInfo
                    if (layoutInfo != null) {
                        val textLayout = layoutInfo.textLayout()
                        if (textLayout != null) {
                            // The current selection is re-applied with the new constraints in
                            // character mode.
                            layoutContext.select(selection.current(), constraints, false, SelectionMode.Character)
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }

            if (changed) {
                // The measure result is consumed only when the selection was re-applied.
                measureResult.consume()
            }
            Unit
        }

        else -> {
            val arrayList = target as ArrayList<RenderItem>
            val renderer = p1 as Renderer
            // The item count is read once before the loop, and each item is drawn at the origin 0,
            // 0 in list order.
            val size = arrayList.size
            for (index in 0 until size) {
                renderer.draw(arrayList[index], 0, 0)
            }
            Unit
        }
    }
}
