// Stand-in name: kotlinx.coroutines' CoroutineScope under the minified name (g8.B_2), as CameraPanelContent holds its scope.
package g8

typealias B_2 = kotlinx.coroutines.CoroutineScope
