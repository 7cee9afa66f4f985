/*
 * Builds Android accessibility collection data for Compose semantics nodes. setCollectionInfo
 * fills a container's row and column counts, and setCollectionItemInfo fills one item's row and
 * column index. Each first copies an explicit CollectionInfo or CollectionItemInfo property if
 * there is one. Otherwise it falls back to the Selectable children of an IsContainer node. In that
 * fallback, isVerticallyOrdered compares how far the selectable nodes spread along x and along y,
 * and both setters use its answer, so a container's counts and its items' indexes describe the
 * same layout.
 */
package app.broadcast.control2;

import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessibilityInfoHolder;
import androidx.compose.ui.semantics.CollectionItemInfo;
import collections.CollectionExt;
import collections.EmptyList;
import geometry.Callback;
import lists.ListUtils;
import preconditions.Preconditions;
import semantics.CollectionInfoValue;
import semantics.SemanticsNode;
import semantics.SemanticsProperties;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessibilityCollections {
    /**
     * Returns true for fewer than two nodes. Otherwise it reads each position as a packed long, x
     * float bits high and y low, and packs the absolute differences between neighbours the same
     * way. It folds these with Callback.combine and returns true when the folded x exceeds the
     * folded y. Example: nodes at (0,0) and (120,8) give one difference (120,8), which is not
     * folded, and 8 < 120 yields true.
     */
    public static final boolean isVerticallyOrdered(ArrayList<SemanticsNode> nodes) {
        if (nodes.size() < 2) {
            return true;
        }

        // Position differences between consecutive nodes
        List differences;
        if (nodes.size() <= 1) {
            differences = EmptyList.INSTANCE;
        } else {
            List<Callback> result = new ArrayList<>();
            Object previous = nodes.get(0);

            int lastIndex = ListUtils.lastIndex(nodes);
            int index = 0;
            while (index < lastIndex) {
                index++;
                Object current = nodes.get(index);
                SemanticsNode prev = (SemanticsNode) previous;
                SemanticsNode curr = (SemanticsNode) current;

                float xDiff = Math.abs(
                        Float.intBitsToFloat((int) (prev.getPositionInfo().getPacked() >> 32)) -
                                Float.intBitsToFloat((int) (curr.getPositionInfo().getPacked() >> 32))
                );
                float yDiff = Math.abs(
                        Float.intBitsToFloat((int) (prev.getPositionInfo().getPacked() & 0xFFFFFFFFL)) -
                                Float.intBitsToFloat((int) (curr.getPositionInfo().getPacked() & 0xFFFFFFFFL))
                );

                // Repacks the two absolute differences with x in the high 32 bits and y in the low
                // 32, the layout the decoding at the end of the method reads back.
                long diff = (long) Float.floatToRawIntBits(xDiff) << 32 | Float.floatToRawIntBits(yDiff) & 0xFFFFFFFFL;
                result.add(new Callback(diff));
                previous = current;
            }
            differences = result;
        }

        long summedDiff;
        // A single difference is used unchanged; a longer list folds left to right, starting from
        // the first element and combining each later one into the accumulator.
        if (differences.size() == 1) {
            summedDiff = ((Callback) CollectionExt.first(differences)).packedValue;
        } else {
            if (differences.isEmpty()) {
                Preconditions.fail("Empty collection can't be reduced.");
            }
            Object accumulator = CollectionExt.first(differences);
            int lastIndex = ListUtils.lastIndex(differences);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    long el = ((Callback) differences.get(i)).packedValue;
                    long acc = ((Callback) accumulator).packedValue;
                    long result = Callback.combine(acc, el);
                    accumulator = new Callback(result);
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            summedDiff = ((Callback) accumulator).packedValue;
        }

        float xDiff = Float.intBitsToFloat((int) (summedDiff >> 32));
        float yDiff = Float.intBitsToFloat((int) (summedDiff & 0xFFFFFFFFL));
        // Equal spreads return false, which setCollectionInfo reports as one column.
        return yDiff < xDiff;
    }

    /**
     * An explicit CollectionInfo property is copied directly. Otherwise only a node marked
     * IsContainer gets counts, and those come from its Selectable children.
     */
    public static final void setCollectionInfo(SemanticsNode node, AccessibilityInfoHolder bridge) {
        AccessibilityNodeInfo nodeInfo = bridge.nodeInfo;
        Object value = node.getConfig().props.get(SemanticsProperties.CollectionInfo);
        CollectionInfoValue collectionInfo = (CollectionInfoValue) value;
        if (collectionInfo != null) {
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.rowCount, collectionInfo.columnCount, false, 0));
            return;
        }

        ArrayList<SemanticsNode> children = new ArrayList<>();
        Object container = node.getConfig().props.get(SemanticsProperties.IsContainer);
        if (container != null) {
            List filtered = SemanticsNode.getChildren(4, node);
            int size = filtered.size();
            for (int i = 0; i < size; i++) {
                SemanticsNode child = (SemanticsNode) filtered.get(i);
                if (child.getConfig().props.contains(SemanticsProperties.Selectable)) {
                    children.add(child);
                }
            }
        }

        // With no selectable children, the node info is left without collection info.
        if (children.isEmpty()) {
            return;
        }
        boolean allAlongX = isVerticallyOrdered(children);
        // A true orientation gives 1 row by n columns and false gives n rows by 1 column; for
        // example, three selectable children spread along x produce 1 × 3.
        nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(allAlongX ? 1 : children.size(), allAlongX ? children.size() : 1, false, 0));
    }

    /**
     * An explicit CollectionItemInfo property is copied with its spans. Otherwise the index is the
     * number of Selectable siblings that come before this node under an IsContainer parent, and
     * only a selectable node gets item info.
     */
    public static final void setCollectionItemInfo(SemanticsNode node, AccessibilityInfoHolder bridge) {
        int y = 0;
        Object itemInfo = node.getConfig().props.get(SemanticsProperties.CollectionItemInfo);
        if (itemInfo != null) {
            CollectionItemInfo item = (CollectionItemInfo) itemInfo;
            Object selected = node.getConfig().props.get(SemanticsProperties.Selectable);
            bridge.nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(item.getRowIndex(), item.getRowSpan(), item.getColumnIndex(), item.getColumnSpan(), false, Boolean.TRUE.equals(selected)));
            return;
        }

        SemanticsNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        Object container = parent.getConfig().props.get(SemanticsProperties.IsContainer);
        if (container == null) {
            return;
        }
        Object parentInfo = parent.getConfig().props.get(SemanticsProperties.CollectionInfo);
        CollectionInfoValue collectionInfo = (CollectionInfoValue) parentInfo;
        // The fallback runs when the parent has no CollectionInfo or has non-negative counts for
        // both rows and columns; a negative count in either skips it.
        if (collectionInfo == null || collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0) {
            if (!node.getConfig().props.contains(SemanticsProperties.Selectable)) {
                return;
            }

            // Selectable siblings, counting those placed before this node
            ArrayList<SemanticsNode> selectableSiblings = new ArrayList<>();
            List allDescendants = SemanticsNode.getChildren(4, parent);
            int size = allDescendants.size();
            boolean beforeNode = true;
            for (int i = 0; i < size; i++) {
                SemanticsNode descendant = (SemanticsNode) allDescendants.get(i);
                // Nodes are matched by layoutNode identity. The flag drops before the Selectable
                // check, so this node never counts itself.
                if (descendant.layoutNode == node.layoutNode) {
                    beforeNode = false;
                }
                if (descendant.getConfig().props.contains(SemanticsProperties.Selectable)) {
                    selectableSiblings.add(descendant);
                    // The index counts Selectable siblings placed before this node in the list.
                    if (beforeNode) {
                        y++;
                    }
                }
            }

            if (selectableSiblings.isEmpty()) {
                return;
            }
            boolean vertical = isVerticallyOrdered(selectableSiblings);
            // obtain takes the row index first, so a true orientation puts the item at row 0,
            // column y, which matches the single row setCollectionInfo reports. Example: siblings
            // A, B, this node, C spread along x give row 0, column 2.
            int x = vertical ? 0 : y;
            int row = vertical ? y : 0;
            Object selected = node.getConfig().props.get(SemanticsProperties.Selectable);
            // A null Selectable value is treated as not selected.
            selected = selected == null ? Boolean.FALSE : selected;
            bridge.nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(x, 1, row, 1, false, ((Boolean) selected).booleanValue()));
        }
    }
}
