// Stand-in name: a key event (l1.b_2) app.chat.preview.SwitchLambda's kind 20 hands on (no app caller).
package l1

interface b_2
