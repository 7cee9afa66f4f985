/*
 * When the class is initialized, registers one TargetType binding of IntOperand(1). The shared
 * INSTANCE's accept throws whatever it is given.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding2 implements Handler2 {
    public static final TypeBinding2 INSTANCE = new TypeBinding2();

    static {
        DescriptorBuilder.register(
                DescriptorBuilder.bind(TargetType.class, new IntOperand(1))
        );
    }

    @Override
    public void accept(Object value, Object context) {
        // Null ends in NullPointerException, anything else in ClassCastException.
        if (value == null) {
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
