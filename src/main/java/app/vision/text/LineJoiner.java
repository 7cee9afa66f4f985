/*
 * Joins the list's elements into one string with a newline between each pair and none at the end,
 * so ["a", "b"] gives "a\nb" and an empty list gives "". CharSequence elements are appended as is,
 * others through toString, and a null element throws NullPointerException.
 */
package app.vision.text;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

public abstract class LineJoiner {
    public static String join(AbstractList<?> abstractList) {
        Iterator<?> it = abstractList.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (it.hasNext()) {
                Object first = it.next();
                Objects.requireNonNull(first);
                ((Appendable) sb).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) "\n");
                    Object next = it.next();
                    Objects.requireNonNull(next);
                    ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
