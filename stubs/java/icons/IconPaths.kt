// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// IconPaths.startAt: a path builder (E.D0_2) moved to its start.
package icons

object IconPaths {
    @JvmStatic
    fun startAt(x: Float, y: Float): E.D0_2 = E.D0_2(1).also { it.n(x, y) }
}
