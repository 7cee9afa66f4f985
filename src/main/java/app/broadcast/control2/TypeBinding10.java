/*
 * When the class is initialized, registers two nested TargetType bindings around IntOperand(1),
 * chained with 2. Its shared INSTANCE's accept throws on every input.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding10 implements Handler2 {
    public static final TypeBinding10 INSTANCE = new TypeBinding10();

    static {
        DescriptorBuilder.register(
                DescriptorBuilder.bind(
                        TargetType.class,
                        DescriptorBuilder.chain(DescriptorBuilder.bind(TargetType.class, new IntOperand(1)), 2)
                )
        );
    }

    @Override
    public void accept(Object value, Object context) {
        // Null ends in NullPointerException and any other value in ClassCastException.
        if (value == null) {
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
