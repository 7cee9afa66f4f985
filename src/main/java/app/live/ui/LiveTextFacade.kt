package app.live.ui

import F0.emit
import androidx.compose.foundation.layout.RowScope

/**
 * LiveTextKt.kt's language picker under the facade name the decompiled Java calls
 * (TranslationFormContent): the picker in the row that code opened (foundation's RowScope
 * instance, internal to it, looked up once by name), and the scanner's languages.
 */
object LiveTextKt {
    @JvmField
    val languages: ArrayList<ScannerLanguage> = ArrayList(scannerLanguages)

    private val rowScope = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LanguageSelector(title: String, selected: ScannerLanguage, languages: List<*>, onSelect: Function1<*, *>, composer: Any, changed: Int) =
        emit(composer) { rowScope.LanguageSelector(title, selected, languages as List<ScannerLanguage>, onSelect as (ScannerLanguage) -> Unit) }
}
