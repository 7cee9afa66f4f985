// Stand-in names for the database query of SwitchingFlowCollector's kind 1 (an R8-merged Room flow
// collector; Room is not in the build and no app caller builds this kind): the source that runs a
// query block, the runner that hands it on (app.vision.text.QueryRunner) and the block (g8.v_2).
package app.data

interface QuerySource {
    fun runQuery(readOnly: Boolean, block: g8.v_2): Any?
}
