/*
 * Holds two shared menu content entries and a pure helper that picks a scroll offset from the
 * available space, the menu length and the anchor position.
 */
package app.contextmenu;

import D0.a_2;

import P0.p_2;

public abstract class ContextMenuDefaults {
    public static final p_2 defaultContent = new p_2(-1571120048, new MenuContentInvoker(), false);
    public static final p_2 alternateContent = new p_2(-1455401925, new a_2(2), false);


    /**
     * With space 100, length 30 and anchor 50 it returns 70 whether above or below, while a length
     * of 60 returns -10 above and 0 below.
     */
    public static final int computeScrollDelta(int availableSpace, int contextMenuLength, int anchorPosition, boolean isBelow) {
        if (contextMenuLength >= anchorPosition) {
            if (isBelow) {
                return 0;
            }
            return anchorPosition - contextMenuLength;
        }
        if (!isBelow ? contextMenuLength <= availableSpace : anchorPosition - contextMenuLength > availableSpace) {
            if (!isBelow) {
                return availableSpace - contextMenuLength;
            }
        } else {
            if (isBelow ? contextMenuLength > availableSpace : anchorPosition - contextMenuLength <= availableSpace) {
                if (!isBelow) {
                    return 0;
                }
                return anchorPosition - contextMenuLength;
            }
            if (isBelow) {
                return availableSpace - contextMenuLength;
            }
        }
        return availableSpace;
    }

}
