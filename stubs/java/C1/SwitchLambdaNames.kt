// Stand-in names read by app.chat.preview.SwitchLambda's kind 1 (Compose semantics, R8-merged; no app
// caller builds it): x_2 a semantics receiver (d sets a property), w_2 a property key, t_2.u and
// l_2.b two keys, v_2.b the content description, a_2 an accessibility action (label, action).
package C1

interface x_2 {
    fun d(key: w_2, value: Any?)
}

interface w_2

object t_2 {
    @JvmField val u: w_2 = object : w_2 {}
}

object l_2 {
    @JvmField val b: w_2 = object : w_2 {}
}

object v_2 {
    @JvmStatic
    fun b(semantics: x_2, description: String): Unit = throw UnsupportedOperationException("semantics")
}

class a_2(val label: String?, val action: Any?)
