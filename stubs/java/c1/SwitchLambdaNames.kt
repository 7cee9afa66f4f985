// Stand-in names read by app.chat.preview.SwitchLambda's drawing kinds (18, 19; no app caller): i_2 a
// Path, o a Brush, D_2 a generic outline (c its path).
package c1

interface i_2

typealias o = androidx.compose.ui.graphics.Brush

interface D_2 {
    val c: i_2
}
