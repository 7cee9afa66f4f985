package app.vision.text

import androidx.compose.ui.graphics.Color
import app.live.ui.AppTheme

/** The promo row's badge colour (ContentSlotFactory kind 2): the accent, faint. */
object RangeUtilsKt {
    @JvmStatic
    fun backgroundColor(): Color = AppTheme.Accent.copy(alpha = 0.16f)
}
