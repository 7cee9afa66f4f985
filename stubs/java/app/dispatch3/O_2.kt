// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
package app.dispatch3

class O_2(val owner: S0.g_2, val arguments: Map<Any?, Any?>, val entry: S0.e_2)
