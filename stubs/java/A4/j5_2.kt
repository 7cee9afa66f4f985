// Stand-in names: Compose's stringResource (j5_2.a) and painterResource (i5_2.a) under the
// minified names, taking the decompiled screens' composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package A4

import F0.I_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.painter.Painter

object j5_2 {
    @JvmStatic
    fun a(id: Int, composer: Any): String = (I_2.real(composer).consume(LocalContext) as Context).getString(id)
}

object i5_2 {
    @JvmStatic
    fun a(id: Int, composer: Any): Painter {
        lateinit var painter: Painter
        F0.emit(composer) { painter = painterResource(id) }
        return painter
    }
}
