package app.live.ui

/** Colours of the Live tab's account menu: the overflow icon's tint (SlotLambda kind 2). */
object LiveColors {
    @JvmField val menuIconTint: Long = LiveComponents.secondaryTextColor
}
