// Stand-in names: two interactions (f0.k_2 kind 16, f0.i_2 kind 22) that app.chat.preview.SwitchLambda
// emits on a MutableInteractionSource; which kinds of interaction no file says.
package f0

typealias k_2 = androidx.compose.foundation.interaction.Interaction

typealias i_2 = androidx.compose.foundation.interaction.Interaction
