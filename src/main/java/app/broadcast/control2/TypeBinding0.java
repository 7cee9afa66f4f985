/*
 * When the class is initialized, registers a descriptor that nests three TargetType bindings
 * around IntOperand(1), chained with 2 and 3. It exposes a shared INSTANCE whose accept never
 * returns normally.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding0 implements Handler2 {
    public static final TypeBinding0 INSTANCE = new TypeBinding0();

    static {
        DescriptorBuilder.register(
                DescriptorBuilder.bind(
                        TargetType.class,
                        DescriptorBuilder.chain(
                                DescriptorBuilder.bind(
                                        TargetType.class,
                                        DescriptorBuilder.chain(DescriptorBuilder.bind(TargetType.class, new IntOperand(1)), 2)
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public void accept(Object value, Object context) {
        // A null value ends in NullPointerException through throw null, after the context cast,
        // which fails first if the context is not a HandlerContext. Any non-null value throws
        // ClassCastException.
        if (value == null) {
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
