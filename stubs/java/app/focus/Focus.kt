// Stand-in names for Compose's focus owner, as ComposeSwitchFunction1's kind 5 (no app caller) moves
// the focus with it.
package app.focus

interface Root

interface NodeOwner : Root {
    fun moveFocus(direction: Int, wrap: Boolean): Boolean
}
