// Stand-in name: a pointer input event's scope (a1.z_2) that app.chat.preview.SwitchLambda's kind 3
// (a tooltip's pointer handler; no app caller) hands on; only cast.
package a1

interface z_2
