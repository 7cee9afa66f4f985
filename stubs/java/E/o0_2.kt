// Stand-in name: androidx.lifecycle's Observer under the minified name (E.o0_2) a camera effect
// watches the preview's stream state with.
package E

typealias o0_2 = androidx.lifecycle.Observer<*>
