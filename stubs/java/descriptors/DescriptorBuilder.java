package descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds and registers the type descriptors that app.broadcast.control2's TypeBinding classes
 * declare when they load (bind a type to an operand, chain a descriptor with a position, register
 * the outermost); written from those callers, with only the members they call.
 */
public final class DescriptorBuilder {
    /** A type bound to an operand: an IntOperand or a chained descriptor. */
    public static final class Binding {
        public final Class<?> type;
        public final Object operand;

        Binding(Class<?> type, Object operand) {
            this.type = type;
            this.operand = operand;
        }
    }

    /** A descriptor placed at a position of the one around it. */
    public static final class Chain {
        public final Object inner;
        public final int position;

        Chain(Object inner, int position) {
            this.inner = inner;
            this.position = position;
        }
    }

    private static final List<Object> REGISTERED = Collections.synchronizedList(new ArrayList<>());

    public static Binding bind(Class<?> type, Object operand) {
        return new Binding(type, operand);
    }

    public static Chain chain(Object inner, int position) {
        return new Chain(inner, position);
    }

    public static void register(Object descriptor) {
        REGISTERED.add(descriptor);
    }
}
