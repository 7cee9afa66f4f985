// Stand-in name: an item (e3.c_2) app.chat.preview.SwitchLambda's kind 27 sends on a channel (no app caller).
package e3

interface c_2
