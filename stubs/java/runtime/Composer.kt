// Stand-in name: the invented dialect's composer under runtime.Composer (app/compose's SwitchableContentLambda)
// is runtime.UiComposer, F0.I_2 (stubs/README.md's "The invented composer dialect").
package runtime

typealias Composer = F0.I_2
