// Stand-in name: Compose's BorderStroke as the screens hold it (c0.I_2; made by c0.z_2.b(width, colour); C0.c3_2 and the
// surface lambdas of app.chat.preview hand its stroke on).
package c0

import androidx.compose.foundation.BorderStroke

class I_2(val stroke: BorderStroke)
