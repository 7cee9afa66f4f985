// Stand-in names: Compose foundation's scrolling and background under the invented names (package
// modifiers): BoxModifiers.rememberBoxMeasure is rememberScrollState() (BoxMeasures.java, by its JVM
// form), boxModifier Modifier.verticalScroll(state), fillBox Modifier.fillMaxSize().background(brush).
package modifiers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

class BoxMeasure(@JvmField val state: ScrollState)

object BoxModifiers {
    @JvmStatic
    fun rememberBoxMeasure(composer: Any): BoxMeasure = BoxMeasure(BoxMeasures.remember(composer))

    @JvmStatic
    fun boxModifier(modifier: Any?, measure: BoxMeasure): Modifier = V0.q_2.real(modifier).verticalScroll(measure.state)

    @JvmStatic
    fun fillBox(modifier: Any?, brush: Brush): Modifier = V0.q_2.real(modifier).fillMaxSize().background(brush)
}
