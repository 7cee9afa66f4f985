// The program's start. Robolectric, this app's host here, boots only inside its JUnit runner, so
// main() runs the one launcher class below through JUnitCore: it starts MainActivity as a tap on
// the launcher icon would, with the stand-in services running, and does the device's part as a
// user's phone would (the network, permissions answered Allow, the browser, the photo picker,
// camera, speech and companion apps, the document picker, the services the app starts). The entries
// of the property `start` (comma-separated, an entry in double quotes keeping its commas), or the
// arguments, run in order: a label is pressed (a tab or a button; `Label#N` the Nth showing it),
// `Field=text` types into a field, `+N` lets N seconds pass. At the end it prints the texts on the
// screen and what the phone saw, and writes a PNG of the screen.
package start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.WindowManager
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.valronor.app.CompanionHost
import com.valronor.app.MainActivity
import companion.CompanionApp
import host.AndroidKeyStoreStandIn
import host.MockGlasses
import java.io.File
import java.util.UUID
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import standin.AccountServices
import standin.LiveServices
import standin.StandInServer

object Start {
  @JvmStatic
  fun main(args: Array<String>) {
    var ok = false
    try {
      System.setProperty("robolectric.usePreinstrumentedJars", "false")
      val entries = args.toList().ifEmpty { System.getProperty("start").orEmpty().split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).map { it.replace("\"", "") } }
      System.setProperty("start.args", entries.joinToString("\n") { it.trim() })
      val result = JUnitCore.runClasses(StartScreen::class.java)
      result.failures.forEach { println(if (it.exception is IllegalStateException) "start: ${it.message}" else it.trace) }
      ok = result.wasSuccessful()
    } finally {
      // Robolectric's main looper and the app's executors are not daemon threads: end the run here.
      kotlin.system.exitProcess(if (ok) 0 else 1)
    }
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
    // An open menu or sheet asks for a frame each frame: frames come as the clock moves.
    ShadowChoreographer.setPaused(true)
    // The phone's back camera, H.264 encoder and HEVC decoder (Robolectric's camera and codecs): Live Text and Go live use them.
    Phone.backCamera(app)
    Phone.h264Encoder()
    Phone.hevcDecoder()
    // -Dstart.glasses: the phone has mock glasses paired, on and worn (the SDK's mock kit), and their companion app.
    if (System.getProperty("start.glasses") != null) MockGlasses.pair(app).also { CompanionHost.install(app) }
    val server = StandInServer.start()
    LiveServices.serve(server, AccountServices.serve(server))
    System.getProperty("start.feed")?.let { server.serveUpdateFeed(File(it).readText()) }
    // -Dstart.rtmp: an RTMP server where the stand-in services send the LIVEs they prepare.
    val rtmp = System.getProperty("start.rtmp")?.let { LocalRtmpServer(1935) }
    try {
      val phone = Device(Robolectric.buildActivity(MainActivity::class.java).setup())
      try {
        phone.pass(1)
        for (entry in System.getProperty("start.args").orEmpty().split("\n").filter { it.isNotBlank() }) {
          when {
            entry.matches(Regex("\\+\\d+")) -> phone.pass(entry.drop(1).toInt())
            '=' in entry -> phone.screen.type(entry.substringBefore('='), entry.substringAfter('='))
            entry.matches(Regex(".+#\\d+")) -> phone.screen.press(entry.substringBeforeLast('#'), entry.substringAfterLast('#').toInt() - 1)
            else -> phone.screen.press(entry)
          }
          phone.pass(1)
        }
      } finally {
        phone.report(rtmp)
      }
    } finally {
      rtmp?.close()
    }
  }
}

/** The device's part, as a user's phone would do it while the app runs. */
private class Device(private val controller: ActivityController<MainActivity>) {
  private val app = RuntimeEnvironment.getApplication()
  private val activity get() = controller.get()
  val screen = Screen { activity }
  private val picture = System.getProperty("start.image")?.let(::File)
  private val speech = System.getProperty("start.speech")
  private val seen = mutableListOf<String>()
  private val services = mutableListOf<String>()
  private val running = mutableMapOf<String, ServiceController<out Service>>()
  private var startId = 0
  private var asked: ShadowActivity.PermissionsRequest? = null
  private val work = mutableMapOf<UUID, Long>()
  private var framing = false
  private var saved: File? = null

  /** Lets [seconds] pass, doing the device's part meanwhile. */
  fun pass(seconds: Int) = Screen.pass(seconds * 1000L) { duties(); false }

  private fun duties() {
    // A runtime permission the app asks for: the user taps Allow.
    shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let { request ->
      asked = request
      shadowOf(app).grantPermissions(*request.requestedPermissions)
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }
    // The phone is online: the work the app enqueues has its network; a delay is met once it has passed.
    val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
    for (info in WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
      val since = work.getOrPut(info.id) { SystemClock.uptimeMillis().also { driver.setAllConstraintsMet(info.id) } }
      if (info.initialDelayMillis > 0 && SystemClock.uptimeMillis() - since >= info.initialDelayMillis) driver.setInitialDelayMet(info.id)
    }
    // The activities the app starts: the browser, the photo and document pickers, camera, speech and companion apps answer; others are listed.
    val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList().asReversed()
    generateSequence { shadowOf(activity).nextStartedActivity }.count()
    for (request in started) {
      val intent = request.intent
      if (request.requestCode >= 0) answer(intent)
      else if (intent.action == Intent.ACTION_VIEW && intent.scheme?.startsWith("http") == true) browse(intent.dataString!!)
      else seen += describe(intent)
    }
    // The services the app starts run (a service stopped is destroyed).
    for (intent in generateSequence { shadowOf(app).nextStartedService }) {
      services += intent.action ?: "${intent.component?.className}"
      val name = intent.component?.takeIf { it.packageName == app.packageName }?.className ?: continue
      @Suppress("UNCHECKED_CAST")
      running[name]?.withIntent(intent)?.startCommand(0, ++startId)
          ?: running.put(name, Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, ++startId))
    }
    generateSequence { shadowOf(app).nextStoppedService }.forEach { running.remove(it.component?.className)?.destroy() }
    running.values.removeIf { service -> shadowOf(service.get()).isStoppedBySelf.also { if (it) service.destroy() } }
    // -Dstart.image: what the back camera sees, a frame at a time to the bound analysis.
    val analysis = ProcessCameraProvider.getInstance(app).get().boundUseCases.filterIsInstance<ImageAnalysis>().firstOrNull()
    if (picture != null && analysis != null && !framing) {
      framing = true
      analysis.deliver(Phone.frame(picture) { framing = false })
    }
  }

  /**
   * The photo picker and the camera app hand back -Dstart.image, the speech recogniser -Dstart.speech; without them the user backs out.
   * The document picker makes the file (-Dstart.save, or the name the app suggests under target/); the companion app answers its links.
   */
  private fun answer(intent: Intent) {
    if (intent.data?.scheme == CompanionApp.SCHEME) {
      val (code, data) = CompanionApp.answer(intent)
      seen += describe(intent) + if (code == Activity.RESULT_OK) " (answered)" else " (cancelled)"
      return shadowOf(activity).receiveResult(intent, code, data)
    }
    val result = when (intent.action) {
      Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, MediaStore.ACTION_PICK_IMAGES -> picture?.let { Intent().setData(Uri.fromFile(it.absoluteFile)) }
      MediaStore.ACTION_IMAGE_CAPTURE -> picture?.let { file ->
        app.contentResolver.openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)!!.use { file.inputStream().copyTo(it) }
        Intent()
      }
      RecognizerIntent.ACTION_RECOGNIZE_SPEECH -> speech?.let { Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(it)) }
      Intent.ACTION_CREATE_DOCUMENT -> File(System.getProperty("start.save") ?: "target/${intent.getStringExtra(Intent.EXTRA_TITLE)}").absoluteFile
          .also { it.writeText(""); saved = it }.let { Intent().setData(Uri.fromFile(it)) }
      "android.content.pm.action.REQUEST_PERMISSIONS" -> return // answered above
      else -> return run { seen += describe(intent) }
    }
    seen += describe(intent) + if (result == null) " (cancelled)" else " (answered)"
    shadowOf(activity).receiveResult(intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
  }

  /** The browser opens the page; a link back to the app comes to the activity as its deep link. */
  private fun browse(url: String) {
    seen += "browser: $url"
    val link = Phone.browse(url) ?: return
    seen += "deep link: $link"
    controller.newIntent(Intent(Intent.ACTION_VIEW, link))
  }

  /** An intent's action, data and type; a chooser's with the item inside it (its stream and the size of the file it names). */
  private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type).joinToString(" ") +
      (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { item ->
        val stream = item.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        ": ${describe(item)}" + (stream?.let { " $it (${app.contentResolver.openFileDescriptor(it, "r")!!.use { fd -> fd.statSize }} bytes)" } ?: "")
      } ?: "")

  fun report(rtmp: LocalRtmpServer?) {
    println("--- screen texts ---")
    screen.texts().filter { it.isNotBlank() }.distinct().forEach(::println)
    println("--- activities started ---")
    seen.forEach(::println)
    println("--- notifications ---")
    for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications) {
      println("${n.channelId}: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} · ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}")
    }
    println("--- services started ---")
    services.forEach(::println)
    println("--- toasts ---")
    shadowOf(app).shownToasts.forEach { println(ReflectionHelpers.getField<String>(shadowOf(it), "text")) }
    saved?.let { println("--- written to $it ---\n${it.readText()}") }
    if (Phone.decoded.get() > 0) println("--- HEVC frames the phone's decoder took: ${Phone.decoded} ---")
    if (rtmp != null) {
      println("--- RTMP streams received ---")
      for (file in rtmp.dir.listFiles { f -> f.extension in setOf("flv", "part") }.orEmpty()) {
        val streams = rtmp.probe(file).optJSONArray("streams")
        val read = List(streams?.length() ?: 0) { streams!!.getJSONObject(it) }
            .joinToString { "${it.getString("codec_type")} ${it.optString("codec_name", it.optString("codec_tag_string"))}: ${it.optString("nb_read_packets")} packets" }
        println("${file.nameWithoutExtension}${if (file.extension == "part") " (still live)" else ""}: ${read.ifEmpty { "nothing ffprobe reads" }}")
      }
    }
    // The screen as drawn: the activity's window, then each window over it (a sheet, dialog or menu)
    // where it sits. Twice: the first draw makes the views that a graphics layer (a menu's fade)
    // draws through on this canvas, and a frame lays them out.
    val bitmap = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
    repeat(2) {
      Screen.idle()
      val canvas = Canvas(bitmap.apply { eraseColor(Color.TRANSPARENT) })
      for (view in screen.windows()) {
        val params = view.layoutParams as? WindowManager.LayoutParams
        if (view !== activity.window.decorView && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
          canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
        }
        val at = Rect()
        Gravity.apply(params?.gravity ?: 0, view.width, view.height, Rect(0, 0, bitmap.width, bitmap.height), params?.x ?: 0, params?.y ?: 0, at)
        canvas.save()
        canvas.translate(at.left.toFloat(), at.top.toFloat())
        view.draw(canvas)
        canvas.restore()
      }
    }
    val file = File(System.getProperty("start.png", "target/start.png")).absoluteFile
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("--- screen image: $file ---")
  }
}
