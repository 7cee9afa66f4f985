// Stand-in name: the query block of SwitchingFlowCollector's kind 1 (see app.data.QuerySource).
package g8

fun interface v_2 {
    fun run(): Any?
}
