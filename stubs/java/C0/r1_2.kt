// Stand-in name: the R8-merged click lambda C0.r1_2 is the project's own ActionRunner (the chat
// sheet builds its kind 12, the live chat send; ComposeHelper its kind 1).
package C0

typealias r1_2 = app.chat.preview.ActionRunner
