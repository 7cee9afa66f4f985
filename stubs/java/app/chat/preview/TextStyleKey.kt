// Stand-in names: material3's LocalTypography under the invented name a decompiled screen reads it by
// (app.chat.preview.TextStyleKey.KEY, through I_2.consume), giving a TextStyleHolder whose captionStyle
// is the typography's bodySmall.
package app.chat.preview

import androidx.compose.ui.text.TextStyle

object TextStyleKey {
    @JvmField val KEY = runtime.LocalKey { c -> TextStyleHolder((C0.G3_2.a.read(c) as C0.F3_2).l) }
}

class TextStyleHolder(@JvmField val captionStyle: TextStyle)
