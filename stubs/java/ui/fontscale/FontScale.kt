package ui.fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as ComposeFontScaleConverter

/**
 * Stub: Compose UI's FontScaleConverter interface (androidx.compose.ui.unit.fontscaling, served
 * ui-unit) under the name and member names the code uses, toDp and toSp; the real interface's
 * members hand on to them, so a converter of this kind serves wherever Compose takes one.
 */
interface FontScale : ComposeFontScaleConverter {
    fun toDp(sp: Float): Float

    fun toSp(dps: Float): Float

    override fun convertSpToDp(sp: Float): Float = toDp(sp)

    override fun convertDpToSp(dp: Float): Float = toSp(dp)
}
