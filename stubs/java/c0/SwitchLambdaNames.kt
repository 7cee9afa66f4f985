// Stand-in names read by app.chat.preview.SwitchLambda (foundation internals, R8-merged; no app caller
// builds those kinds): u_2 an external surface's SurfaceHolder callback (kind 17), Z_2 a node handling
// key (i) and pointer (t) events (kinds 20, 21). Bodies no file describes throw.
package c0

interface u_2 : android.view.SurfaceHolder.Callback

interface Z_2 {
    fun i(event: l1.b_2): Boolean
    fun t(event: o1.u_2): Boolean
}
