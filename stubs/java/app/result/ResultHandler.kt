// Stand-in name read by app.chat.preview.MultiActionTask's kind 23: the handler it hands b.k_2 (the
// activity); CameraPanelContent builds the kind with the glasses' SessionManager (WearablesViewModel).
package app.result

fun interface ResultHandler {
    fun onResult(result: b.k_2)
}
