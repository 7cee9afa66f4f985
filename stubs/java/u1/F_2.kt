// Stand-in name: Compose UI's LayoutNode (internal) as autofill.RequestAutofillCallback reads it: R,
// its semanticsId. No app caller builds one.
package u1

class F_2(@JvmField val R: Int)
