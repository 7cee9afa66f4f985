// Stand-in name: the cache of the filled VerifiedUser material icon, which d0.d_2's glasses card
// builds once and keeps here.
package A4

object b5_2 {
    @JvmField var a: h1.f_2? = null
}
