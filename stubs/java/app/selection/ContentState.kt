// Stand-in name: app/compose's ComposeSwitchFunction2: the default case's content state (an interface).
package app.selection

interface ContentState
