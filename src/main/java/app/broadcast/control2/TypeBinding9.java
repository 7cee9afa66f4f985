/*
 * When the class is initialized, registers four nested TargetType bindings, chained with 2, 3 and
 * 4 around IntOperand(1). The shared INSTANCE's accept throws on every input.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding9 implements Handler2 {
    public static final TypeBinding9 INSTANCE = new TypeBinding9();

    static {
        // Evaluated inside out: IntOperand(1) is bound, chained with 2 and bound, chained with 3
        // and bound, then chained with 4 and bound once more before being registered.
        DescriptorBuilder.register(
                DescriptorBuilder.bind(
                        TargetType.class,
                        DescriptorBuilder.chain(
                                DescriptorBuilder.bind(
                                        TargetType.class,
                                        DescriptorBuilder.chain(
                                                DescriptorBuilder.bind(
                                                        TargetType.class,
                                                        DescriptorBuilder.chain(DescriptorBuilder.bind(TargetType.class, new IntOperand(1)), 2)
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public void accept(Object value, Object context) {
        // Null ends in NullPointerException after the context cast; any other value ends in
        // ClassCastException.
        if (value == null) {
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
