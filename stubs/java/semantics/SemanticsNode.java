// Stand-in name: Compose UI's SemanticsNode (its layout node, position, configuration, parent and
// children are internal or name-mangled) as AccessibilityCollections reads it. No app caller builds
// one: only the members read.
package semantics;

import java.util.List;

public abstract class SemanticsNode {
    public LayoutInfo layoutNode;

    public abstract PositionInfo getPositionInfo();

    public abstract Config getConfig();

    public abstract SemanticsNode getParent();

    /** The node's children; flags as the caller passes them (4). */
    protected abstract List children(int flags);

    public static List getChildren(int flags, SemanticsNode node) {
        return node.children(flags);
    }

    /** The position in the root, packed as an Offset. */
    public interface PositionInfo {
        long getPacked();
    }

    public interface LayoutInfo {
        int getDepth();
    }

    /** The semantics configuration: its property map. */
    public static final class Config {
        public final Props props;

        public Config(Props props) {
            this.props = props;
        }
    }

    public interface Props {
        Object get(Object key);

        boolean contains(Object key);
    }
}
