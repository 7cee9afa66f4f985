// The start's and the tests' hands and eyes: the texts of the app's windows, a press on a control by
// its label, typing into a field, and time passing while the app's threads run.
package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

class Screen(private val activity: () -> Activity) {
  constructor(activity: Activity) : this({ activity })

  /** The activity's window and those opened over it (dialogs, sheets, menus), bottom first. */
  fun windows(): List<View> {
    val decor = activity().window.decorView
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.javaClass.getMethod("getWindowViews").invoke(global) as List<View>
    return (listOf(decor) + views.dropWhile { it !== decor }).distinct()
  }

  /** The semantics nodes of every window, laid out as a frame draws them (a window once it has its size). */
  fun nodes(): List<SemanticsNode> = windows().mapNotNull { findRoot(it)?.apply { if (view.isLaidOut) measureAndLayoutForTest() }?.semanticsOwner }.flatMap { owner ->
    generateSequence(listOf(owner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
  }

  fun texts(): List<String> = nodes().flatMap { texts(it) }

  /** Presses the first (or [nth]) control showing [label] (its text, description or test tag), as a tap does; a heading of the same text is passed over. */
  fun press(label: String, nth: Int = 0) {
    idle()
    click(nodes().filter { label in labels(it) }.mapNotNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }.distinctBy { it.id }.getOrNull(nth)
        ?: error("No control labelled \"$label\" on the screen"))
  }

  fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
  }

  /** Types [text] into the field that shows [label] (its label or placeholder). */
  fun type(label: String, text: String) {
    control(label).config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: error("No field labelled \"$label\" on the screen")
    idle()
  }

  /** The control a label names: the button or field around it, else the one beside it (a radio before its label). */
  fun control(label: String): SemanticsNode {
    val node = nodes().firstOrNull { label in labels(it) } ?: error("No control labelled \"$label\" on the screen")
    val acts = { n: SemanticsNode -> n.config.contains(SemanticsActions.OnClick) || n.config.contains(SemanticsActions.SetText) }
    val siblings = node.parent?.children.orEmpty()
    val at = siblings.indexOfFirst { it.id == node.id }
    return generateSequence(node) { it.parent }.firstOrNull(acts) ?: siblings.take(at).lastOrNull(acts) ?: siblings.drop(at).firstOrNull(acts) ?: node
  }

  /** Waits until [text] is on the screen. */
  fun await(text: String) = check(pass(15_000) { text in texts() }) { "\"$text\" not on the screen: ${texts()}" }

  companion object {
    /** A node's texts, a field's content after its label. */
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null })

    private fun labels(node: SemanticsNode) = texts(node) + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))

    private fun findRoot(view: View): ViewRootForTest? = find(view, ViewRootForTest::class.java)

    /** The first view of [type] in [view]'s tree. */
    fun <T> find(view: View, type: Class<T>): T? =
        type.takeIf { it.isInstance(view) }?.cast(view) ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    /** A frame's time passes on the main looper (Compose's snapshot changes handed on to the recomposer first). */
    fun idle() {
      Snapshot.sendApplyNotifications()
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Lets up to [millis] pass, the main looper's clock keeping pace with the app's threads, until [done]; says whether it came. */
    fun pass(millis: Long, done: () -> Boolean = { false }): Boolean {
      val until = System.currentTimeMillis() + millis
      var last = System.currentTimeMillis()
      while (true) {
        Snapshot.sendApplyNotifications()
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
        last = now
        if (done()) return true
        if (now >= until) return false
        Thread.sleep(10)
      }
    }

    /** Waits (up to 15 s) until [done]. */
    fun await(what: String, done: () -> Boolean) = check(pass(15_000, done)) { "timed out waiting for $what" }
  }
}
