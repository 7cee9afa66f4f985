package graphics

import androidx.compose.ui.graphics.Color

// Stand-in name: Compose UI's Color(argb: Long) under the name AppColors calls, answering the
// colour's packed value (Color.value) as a Long.
object ColorValues {
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
