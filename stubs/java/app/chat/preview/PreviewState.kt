// Stand-in name: the composition state app/compose's coroutines and key callbacks drive
// (ComposeCoroutineStart, ComposeCoroutineBoolean: compose(); ComposeSwitchFunction1 kind 0:
// isActive()), an interface with the members they call. No app caller builds them.
package app.chat.preview

// It is also a tooltip's state (C0.E3_2: ComposeSwitchFunction2 case 0 hands it to ComposeHelper.ActionSection).
interface PreviewState : C0.E3_2 {
    fun compose()
    fun isActive(): Boolean
}
