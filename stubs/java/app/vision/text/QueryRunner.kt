// Stand-in name: the query runner SwitchingFlowCollector's kind 1 calls (see app.data.QuerySource).
package app.vision.text

import app.data.QuerySource

object QueryRunner {
    @JvmStatic
    fun runQuery(source: QuerySource, readOnly: Boolean, block: g8.v_2): Any? = source.runQuery(readOnly, block)
}
