// Stand-in name: the Unlock action's (MultiActionTask kind 26) builder of one product's purchase
// parameters (R the product, S its offer token); m3.c_2 reads it.
package app.flow.collect

class T_2(val kind: Int) {
    @JvmField var R: m3.f_2? = null
    @JvmField var S: String? = null
}
