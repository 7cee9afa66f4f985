// Stand-in names: the holders of material icons that the decompiled screens build once and keep
// (static field a, h1.f_2), and the icon getters (a()) handing on to the extended material icon
// set, under their minified names.
package A4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.StayCurrentLandscape
import androidx.compose.material.icons.filled.StayCurrentPortrait
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Videocam

object R4_2 { @JvmField var a: h1.f_2? = null }

object c5_2 { @JvmField var a: h1.f_2? = null }

object b0_2 { @JvmField var a: h1.f_2? = null }

object p0_2 { @JvmField var a: h1.f_2? = null }

object z0_2 { @JvmField var a: h1.f_2? = null }

object v0_2 { @JvmField var a: h1.f_2? = null }

object L0_2 { @JvmField var a: h1.f_2? = null }

/** Send. */
object S4_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.AutoMirrored.Filled.Send) }

/** The "Connected" stat's icon. */
object A0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Link) }

/** The "Selected" stat's icon. */
object l0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.TaskAlt) }

/** The live preferences header's icon. */
object u0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Tune) }

/** Video quality. */
object N4_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.HighQuality) }

/** Live discovery. */
object K0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Explore) }

/** Microphone. */
object D0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Mic) }

/** The camera icon KeyHintContent builds once. */
object i0_2 { @JvmField var a: h1.f_2? = null }

/** The compact promo counter's icon (ConnectionInfoLambda). */
object g0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Redeem) }

/** The Live Text & Translate button's icon (ButtonLabelsLambda; read by a readable Icon, so the real vector). */
object t0_2 { @JvmStatic fun a(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.Translate }
object a0_2 { @JvmField var a: h1.f_2? = null }

// CameraPanelContent's and PreviewButton's icons (A4.D0_2, the Automatic button's, stays the Mic
// of the other screens: one name, one member).
/** A phone camera. */
object h0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.PhoneAndroid) }

/** Face Cam. */
object P4_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Face) }

/** Quality and frame rate. */
object Y4_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.HighQuality) }

/** Vertical. */
object s0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.StayCurrentPortrait) }

/** Wide. */
object r0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.StayCurrentLandscape) }

/** Chat. */
object j0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.AutoMirrored.Filled.Chat) }

/** The preview placeholder's camera. */
object d5_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Videocam) }

/** Stop preview. */
object W4_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.Stop) }

/** Start preview. */
object q0_2 { @JvmStatic fun a(): h1.f_2 = h1.f_2(Icons.Filled.PlayArrow) }
