// Stand-in names: Compose under the invented names app/compose's SwitchableContentLambda uses,
// handed on to the minified dialect's stand-ins where they stand (stubs/README.md's map); no app caller builds it.
package measure

typealias Measurable = androidx.compose.ui.layout.Measurable

typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
