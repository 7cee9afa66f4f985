// Stand-in name: Compose UI's PasswordVisualTransformation under the invented name (input.PasswordMask).
package input

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

class PasswordMask : VisualTransformation by PasswordVisualTransformation()
