/*
 * Pairs a language code with its name; data-class equality compares both.
 */
package app.live.ui

data class ScannerLanguage(
    val code: String,
    val name: String,
)
