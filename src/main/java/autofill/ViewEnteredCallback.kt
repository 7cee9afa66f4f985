/*
 * Tells the platform AutofillManager that the virtual child with the stored id was entered on the
 * session view, building a fresh Rect from the edges on each call rather than reusing a shared
 * one.
 */
package autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

class ViewEnteredCallback(
    private val owner: AutofillSession,
    private val virtualId: Int,
) : (Int, Int, Int, Int) -> Unit {
    override operator fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        (owner.bridge.autofillManager as AutofillManager).notifyViewEntered(
            owner.view,
            virtualId,
            Rect(left, top, right, bottom),
        )
    }
}
