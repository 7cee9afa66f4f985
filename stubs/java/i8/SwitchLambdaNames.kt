// Stand-in names read by app.chat.preview.SwitchLambda (no app caller builds those kinds): A_2 a
// recompose scope (kinds 7, 8), x_2 a channel and l_2 its send side (l sends; kind 27).
package i8

interface A_2

interface x_2

interface l_2 {
    fun l(item: Any?): Any?
}
