package app.live.ui

/** Colours of the AI chat's bubbles (DeviceListItemLambda): the user's bubble is tinted with [userAccent]. */
object MessageColors {
    @JvmField val userAccent: Long = AppTheme.accentColor
}
