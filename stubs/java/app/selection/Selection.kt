// Stand-in name for foundation's text selection that ComposeSwitchFunction1's kind 4 (no app caller) clears.
package app.selection

interface Selection {
    fun select(range: Any?)
}
