// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// EmptyModifier.INSTANCE is Modifier.Companion (V0.n_2.a).
package ui

object EmptyModifier {
    @JvmField val INSTANCE: V0.q_2 = V0.n_2.a
}
