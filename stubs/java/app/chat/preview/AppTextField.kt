// Stand-in name: material3's OutlinedTextField under the invented name a decompiled screen calls it
// by (app.chat.preview.AppTextField.appTextField, StreamSetupLambda): value, onValueChange,
// modifier, enabled, text style, label, placeholder, trailing icon, visual transformation, keyboard
// options, keyboard actions, singleLine, maxLines, minLines, interaction source, shape; then the
// composer, three changed words and the default mask (enabled is its bit 3).
package app.chat.preview

import F0.emit
import F0.isDefault
import F0.slot
import V0.q_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.VisualTransformation

@Suppress("UNCHECKED_CAST")
object AppTextField {
    @JvmStatic
    fun appTextField(value: String?, onChange: Function1<*, *>, modifier: Any?, enabled: Boolean, style: Any?, label: Any?,
        placeholder: Any?, trailing: Any?, transformation: Any?, options: Any?, actions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interaction: Any?, shape: Any?, composer: Any, c0: Int, c1: Int, mask: Int) {
        emit(composer) {
            OutlinedTextField(
                value ?: "", onChange as (String) -> Unit, q_2.real(modifier),
                enabled = enabled || isDefault(mask, 3),
                label = slot(label), placeholder = slot(placeholder), trailingIcon = slot(trailing),
                visualTransformation = transformation as VisualTransformation? ?: VisualTransformation.None,
                keyboardOptions = (options as app.ui.overlay.O_2?)?.options ?: KeyboardOptions.Default,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            )
        }
    }
}
