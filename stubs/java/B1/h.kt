// Stand-in name: an R8-merged draw block (B1.h(kind, block)) that app.chat.preview.SwitchLambda's
// kind 5 hands to a cache scope's onDrawBehind; its body is in no file: invoking it throws.
package B1

class h(private val kind: Int, private val block: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("B1.h kind $kind")
}
