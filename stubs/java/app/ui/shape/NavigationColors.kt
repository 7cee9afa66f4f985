// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the tab's highlight shape.
package app.ui.shape

object NavigationColors {
    @JvmField val shape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(12)
}
