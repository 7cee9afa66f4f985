// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: DefaultsHolder's alignments (Alignment.Top,
// a HorizontalAlignment over Alignment.CenterHorizontally), ModifierState (the default case's, an interface).
package app.ui.modifier

import androidx.compose.ui.Alignment

class HorizontalAlignment(@JvmField val alignment: Alignment.Horizontal)

object DefaultsHolder {
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
}

interface ModifierState
