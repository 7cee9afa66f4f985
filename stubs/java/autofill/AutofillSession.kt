// Stand-in names: Compose UI's AndroidAutofillManager (ui 1.8+, internal: no served class lets it be
// named) as the autofill callbacks read it: its view, its platform autofill bridge and the reused
// bounds rect; the bridge's Android AutofillManager. Only the members read; no app caller builds them.
package autofill

import android.graphics.Rect
import android.view.View

class AutofillSession(@JvmField val view: View, @JvmField val bridge: AutofillBridge) {
    @JvmField val bounds = Rect()
}

class AutofillBridge(@JvmField val autofillManager: Any)
