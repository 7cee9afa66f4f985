// Stand-in name: material3's OutlinedTextField under the minified name (C0.Q1_2.a) with R8's
// argument list: value, onValueChange, modifier, enabled, text style, label, placeholder, leading
// icon, trailing icon, supporting text, prefix, singleLine, maxLines, minLines, shape, colors;
// then the composer, three changed words and the default mask of the original (placeholder is its
// argument 7).
package C0

import F0.emit
import F0.isDefault
import F0.slot
import V0.q_2
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

@Suppress("UNCHECKED_CAST")
object Q1_2 {
    /** Read by app.compose.ContainerLambda for the class's initialisation only (nothing is done with it). */
    @JvmField val a: Any = OutlinedTextFieldDefaults

    @JvmStatic
    fun a(value: String?, onChange: Function1<*, *>, modifier: Any?, enabled: Boolean, style: Any?, label: Any?,
        placeholder: Any?, leading: Any?, trailing: Any?, supporting: Any?, prefix: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: Any?, colors: Any?, composer: Any, c0: Int, c1: Int, mask: Int) {
        emit(composer) {
            OutlinedTextField(
                value ?: "", onChange as (String) -> Unit, q_2.real(modifier),
                enabled = enabled || isDefault(mask, 3),
                textStyle = style as TextStyle? ?: LocalTextStyle.current,
                label = slot(label), placeholder = slot(placeholder),
                leadingIcon = slot(leading), trailingIcon = slot(trailing), supportingText = slot(supporting),
                prefix = slot(prefix),
                singleLine = singleLine && !isDefault(mask, 17),
                maxLines = if (singleLine || isDefault(mask, 18)) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (isDefault(mask, 19)) 1 else minLines,
                shape = shape as Shape? ?: OutlinedTextFieldDefaults.shape,
            )
        }
    }
}
