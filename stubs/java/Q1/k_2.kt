// Stand-in name: Compose's TextAlign (a value class, boxed) under the minified name the stage
// section builds (Q1.k_2(3)): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End.
package Q1

import androidx.compose.ui.text.style.TextAlign

class k_2(value: Int) {
    val align: TextAlign = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
}
