package x0;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for the minified Compose text-input host that AccountsSyncCollector's last kind names
 * (written from that caller): R is the host view, y() its window's InputMethodManager.
 */
public class p_2 {
    public Object R;

    public p_2(View view) {
        R = view;
    }

    /** TypedHolder's kind 6 wrapper (a library kind): its view as S. */
    public Object S;

    public p_2(int kind, View view) {
        this(view);
    }

    public InputMethodManager y() {
        return (InputMethodManager) ((View) R).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
