/*
 * When the class is initialized, registers three nested TargetType bindings around IntOperand(1),
 * chained with 2 and then 3. The shared INSTANCE's accept never returns normally.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding8 implements Handler2 {
    public static final TypeBinding8 INSTANCE = new TypeBinding8();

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
        // Null throws NullPointerException once the context cast succeeds; a context of another
        // type throws ClassCastException instead, as does any non-null value.
        if (value == null) {
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
