// Stand-in name: kotlin.Function (a function delegate, FloatStateHolder's b()).
package F7

typealias c_2 = kotlin.Function<*>
