// Part of ActionDispatcher's joins (not a library name): its kind 3 stores the Instagram verification
// code with set(), the view model's MutableStateFlow (read by InstagramLoginFlow as value).
package app.chat.preview

fun kotlinx.coroutines.flow.MutableStateFlow<String>.set(value: String) {
    this.value = value
}
