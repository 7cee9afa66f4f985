// Stand-in names: app/compose's ComposeSwitchFunction2 (no file builds it) in the invented dialect: the types of cases 9 and the default (interfaces)
// and their composables (ComposeLauncher, StatusHelper), whose bodies no file has: they throw.
package app.screens

interface ScreenState
