// Stand-in name: Compose's BorderStroke as the Java screens hold it (c0.I_2; made by c0.z_2.b(width, colour)).
package c0

import androidx.compose.foundation.BorderStroke

class I_2(val stroke: BorderStroke)
