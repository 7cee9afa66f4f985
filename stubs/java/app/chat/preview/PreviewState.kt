// Stand-in name: the composition state app/compose's coroutines and key callbacks drive
// (ComposeCoroutineStart, ComposeCoroutineBoolean: compose(); ComposeSwitchFunction1 kind 0:
// isActive()), an interface with the members they call. No app caller builds them.
package app.chat.preview

interface PreviewState {
    fun compose()
    fun isActive(): Boolean
}
