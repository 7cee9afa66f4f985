/*
 * Takes a node's four edges, writes them into the session's shared bounds rect, then asks the
 * platform AutofillManager to start autofill on the session view, passing node.R as the virtual
 * id.
 */
package autofill

import android.view.autofill.AutofillManager
import u1.F_2

class RequestAutofillCallback(
    private val owner: AutofillSession,
    private val node: F_2,
) : (Int, Int, Int, Int) -> Unit {
    override operator fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // The shared bounds rect is reused for every request.
        owner.bounds.set(left, top, right, bottom)
        (owner.bridge.autofillManager as AutofillManager).requestAutofill(
            owner.view,
            node.R,
            owner.bounds,
        )
    }
}
