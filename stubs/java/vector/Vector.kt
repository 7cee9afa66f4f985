// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// VectorBuilder is h1.e_2 (ImageVector.Builder; its readable build and addPath appended there), VectorImage
// h1.f_2, VectorDefaults.defaultFillType h1.G_2.a.
package vector

typealias VectorBuilder = h1.e_2

typealias VectorImage = h1.f_2

object VectorDefaults {
    @JvmField val defaultFillType: Int = h1.G_2.a
}
