// Stand-in name: Compose's PasswordVisualTransformation under its minified name (K1.q_2).
package K1

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

class q_2 : VisualTransformation by PasswordVisualTransformation()
