/*
 * Holds five long color values for a context menu and gives them value semantics, with equality,
 * hashing and the string form all covering every field.
 */
package app.contextmenu;

import Z.G_2;

import c1.r_2;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Parameter order (background, text, icon, disabled text, disabled icon) differs from the
     * field order, so callers must follow this constructor.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextMenuColors)) {
            return false;
        }
        // Fields go through r_2.c in constructor order, and the first mismatch returns false
        // without checking the rest.
        if (!r_2.c(this.backgroundColor, ((ContextMenuColors) other).backgroundColor)) {
            return false;
        }
        if (!r_2.c(this.textColor, ((ContextMenuColors) other).textColor)) {
            return false;
        }
        if (!r_2.c(this.iconColor, ((ContextMenuColors) other).iconColor)) {
            return false;
        }
        if (!r_2.c(this.disabledTextColor, ((ContextMenuColors) other).disabledTextColor)) {
            return false;
        }
        return r_2.c(this.disabledIconColor, ((ContextMenuColors) other).disabledIconColor);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int m = r_2.m;
        // A 31-multiplier chain: the background hash times 31 seeds it, G_2.g folds in the middle
        // fields, and the disabled icon hash is added last.
        return Long.hashCode(this.disabledIconColor) + G_2.g(this.disabledTextColor, G_2.g(this.iconColor, G_2.g(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each G_2.s call takes one field value plus the label of the next field, so the last
        // value is appended on its own.
        G_2.s(this.backgroundColor, ", textColor=", sb2);
        G_2.s(this.textColor, ", iconColor=", sb2);
        G_2.s(this.iconColor, ", disabledTextColor=", sb2);
        G_2.s(this.disabledTextColor, ", disabledIconColor=", sb2);
        sb2.append((Object) r_2.i(this.disabledIconColor));
        sb2.append(')');
        return sb2.toString();
    }

}
