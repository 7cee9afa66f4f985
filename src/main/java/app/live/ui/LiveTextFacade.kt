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

    /** The Live Text screen (SectionContent 6), closed by [onClose]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LiveTextScreen(onClose: Function0<*>, composer: Any, changed: Int) = emit(composer) { app.live.ui.LiveTextScreen(onClose as () -> Unit) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LanguageSelector(title: String, selected: ScannerLanguage, languages: List<*>, onSelect: Function1<*, *>, composer: Any, changed: Int) =
        emit(composer) { rowScope.LanguageSelector(title, selected, languages as List<ScannerLanguage>, onSelect as (ScannerLanguage) -> Unit) }
}
