// Stand-in name: foundation's Orientation under the minified name (app/compose's ComposeHelper).
package e0

typealias A0_2 = androidx.compose.foundation.gestures.Orientation
