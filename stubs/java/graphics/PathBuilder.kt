// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
// graphics.PathBuilder is E.D0_2 (Compose's PathBuilder), whose readable members are appended there.
package graphics

typealias PathBuilder = E.D0_2
