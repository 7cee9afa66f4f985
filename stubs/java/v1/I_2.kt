// Stand-in name: Compose UI's test tag modifier under the minified name (v1.I_2.s = Modifier.testTag).
package v1

import V0.q_2
import androidx.compose.ui.platform.testTag

object I_2 {
    @JvmStatic
    fun s(modifier: Any?, tag: String): q_2 = q_2(q_2.real(modifier).testTag(tag))
}
