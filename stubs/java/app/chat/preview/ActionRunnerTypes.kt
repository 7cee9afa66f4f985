// Stand-in names: the library state that R8 merged into ActionRunner's kinds 0 and 2-7 (a bottom
// sheet's hide, the composer's change writer, lazy-list items, a held counter, bring-into-view and
// the viewport's waiters), under the invented names the decompiled file gives them. No app caller
// builds those kinds; these are the contracts their branches read, with the members they call only.
// MutableState2 is Compose's MutableState (kinds 1 and 8-12).
package app.chat.preview

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

typealias MutableState2 = MutableState<Any?>

enum class PanelState { Hidden, Expanded, PartiallyExpanded }
interface Panel { val state: (PanelState) -> Boolean }
interface PanelSheet { val panel: Panel; suspend fun reset() }

interface SessionHolder { fun isReady(): Boolean; suspend fun start() }

interface Entry
interface PendingGroup
interface CompositionOwner
interface ChangeWriter { var entry: Entry?; var active: Boolean }
interface GroupComposer { val changeWriter: ChangeWriter; var pending: PendingGroup?; var groupInts: IntArray?; var groupValues: Array<Any?>? }

interface SlotAnchor
interface Layout : app.vision.text.ItemCollector { val base: Int; fun offset(anchor: SlotAnchor): Int; fun shift(delta: Int) }
interface Measure { fun itemsBefore(key: Any?): List<Any?>; fun after(): List<Any?> }
data class Item(val index: Int, val content: Any?, val groupKey: Any?)
data class ItemsResult(val visibleItems: List<Any?>, val itemsAfter: List<Any?>)

interface Box { fun release() }

interface Node
interface MeasureState { var measured: Any? }
interface Waiter { val supplier: () -> Any?; val continuation: Continuation<Unit> }
interface WaiterVector { val size: Int; val items: Array<Any?>; fun removeAt(index: Int): Any? }
interface WaiterQueue { val top: WaiterVector }
interface ViewportOwner {
    val queue: WaiterQueue
    var flag: Boolean
    val fallback: () -> Any?
    fun tryPlace(bounds: Any): Boolean
    fun measure(node: Node, constraints: Long): Any?
    companion object { fun measure(owner: ViewportOwner, node: Node, constraints: Long): Any? = owner.measure(node, constraints) }
}

interface LocalState { val value: Any? }
interface ScrollPosition { val nearestRange: State<IntRange> }
interface ListScrollState { val position: ScrollPosition }
interface ListItemScope
class ListItemProvider(val state: ListScrollState, val content: Any?, val scope: ListItemScope, val keys: app.vision.text.KeyIndexMap)

interface Coordinates
interface Reference
interface Bounds { fun offsetBy(delta: Long): Bounds }
interface ScrollTarget { val viewportSize: Long; fun containerSize(): Long; fun scrollDelta(bounds: Bounds, container: Long, offset: Long): Long }
interface Runner {
    val target: ScrollTarget
    fun find(coordinates: Coordinates, reference: Reference): Bounds?
    companion object { fun find(runner: Runner, coordinates: Coordinates, reference: Reference): Bounds? = runner.find(coordinates, reference) }
}

/** The viewport's size before its parents are placed (IntSize.Zero, packed). */
object Mode { const val none: Long = 0L }

object Logger { fun reportError(message: String) { Log.e("ActionRunner", message) } }
