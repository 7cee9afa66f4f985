// The program's start. Robolectric, this app's host here, boots only inside its JUnit runner, so
// main() runs the one launcher class below through JUnitCore: it starts MainActivity as a tap on
// the launcher icon would, prints the texts on the screen and writes a PNG of it. The labels in
// the property `start` (comma-separated), or the arguments, are pressed in order first: a tab or a
// button.
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.testing.WorkManagerTestInitHelper
import com.valronor.app.MainActivity
import host.AndroidKeyStoreStandIn
import host.MockGlasses
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics

object Start {
  @JvmStatic
  fun main(args: Array<String>) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val labels = args.toList().ifEmpty { System.getProperty("start").orEmpty().split(',') }
    System.setProperty("start.args", labels.joinToString("\n") { it.trim() })
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    check(result.wasSuccessful()) { "The app did not start" }
    // Robolectric's main looper and the app's executors are not daemon threads: end the run here.
    kotlin.system.exitProcess(0)
  }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartScreen {
  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    AndroidKeyStoreStandIn.install()
    WorkManagerTestInitHelper.initializeTestWorkManager(app)
    // The phone's back camera (Robolectric's camera), as a phone has one: Live Text binds it.
    val back = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
    // -Dstart.glasses: the phone has mock glasses paired, on and worn (the SDK's mock kit).
    if (System.getProperty("start.glasses") != null) MockGlasses.pair(app)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    for (label in System.getProperty("start.args").orEmpty().split("\n").filter { it.isNotBlank() }) {
      val node = nodes(activity).firstOrNull { texts(it).contains(label) || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
          ?: error("No control labelled \"$label\" on the screen")
      val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
      target.config[SemanticsActions.OnClick].action?.invoke()
      idle()
      // The glasses answer on the SDK's threads: give them a moment.
      if (System.getProperty("start.glasses") != null) repeat(30) { Thread.sleep(20); idle() }
    }
    println("--- screen texts ---")
    nodes(activity).flatMap { texts(it) }.distinct().forEach { println(it) }
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val file = File(System.getProperty("start.png", "target/start.png")).absoluteFile
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("--- screen image: $file ---")
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  internal fun texts(node: SemanticsNode): List<String> =
      node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

  /** The semantics nodes of every window: the activity's and those of its dialogs and sheets. */
  internal fun nodes(activity: MainActivity): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val windows = global.javaClass.getMethod("getWindowViews").invoke(global) as List<View>
    return (listOf(activity.window.decorView) + windows).distinct().mapNotNull { findRoot(it)?.semanticsOwner }.flatMap { owner ->
      generateSequence(listOf(owner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
    }
  }

  private fun findRoot(view: View): ViewRootForTest? =
      view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }
}
