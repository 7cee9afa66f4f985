// Stand-in names read by app.contextmenu.DeferredActionCallback's last mode (a library callback no
// app caller builds): x0.e_2.i() gives the pending waiter (H_2), resumed with Unit through O_2.a.
package app.flow.collect

interface H_2

interface O_2 : H_2 {
    fun a(value: Any?)
}
