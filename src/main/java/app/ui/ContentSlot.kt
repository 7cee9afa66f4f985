package app.ui

/** A slot's modifier and composable content, as SlotLambda kind 0 draws it in its padded box. */
class ContentSlot(@JvmField val modifier: Any?, @JvmField val content: Any?)
