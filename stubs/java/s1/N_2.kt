// Stand-in name: Compose's MeasurePolicy under the minified name the decompiled screens declare a
// box's measure policy as (h0.n_2.d).
package s1

import androidx.compose.ui.layout.MeasurePolicy

class N_2(policy: MeasurePolicy) : MeasurePolicy by policy
