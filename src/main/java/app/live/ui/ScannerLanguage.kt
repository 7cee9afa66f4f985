package app.live.ui

/**
 * Pairs a language code with its name, compared by value.
 */
internal data class ScannerLanguage(
    val code: String,
    val name: String,
)
