// Stand-in name: kotlin.text's isBlank under the invented name (strings.TextChecks).
package strings

object TextChecks {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}
