// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// Colors.black, Shapes.rectangle and SolidFill are c1.r_2.b, RectangleShape and c1.N_2 (SolidColor).
package color

object Colors {
    @JvmField val black: Long = c1.r_2.b
}

object Shapes {
    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = c1.x_2.b
}

typealias SolidFill = c1.N_2
