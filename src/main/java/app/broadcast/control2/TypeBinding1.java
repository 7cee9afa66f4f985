/*
 * When the class is initialized, registers a descriptor built from seven nested TargetType
 * bindings, with chain levels numbered 2 through 7 around IntOperand(1). It also exposes a shared
 * Handler2 INSTANCE. Whatever it is given, accept throws, so the class is useful only for the
 * registration its initializer performs and for the instance reference.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding1 implements Handler2 {
    /**
     * Static initializers run in textual order, so INSTANCE is assigned before the registration
     * below runs.
     */
    public static final TypeBinding1 INSTANCE = new TypeBinding1();

    static {
        // Arguments are evaluated innermost first. bind(TargetType, IntOperand(1)) is built, then
        // chained with 2 and wrapped in a binding. The chain and bind steps repeat for 3 through
        // 7. The outermost binding is the only value passed to register.
        DescriptorBuilder.register(
                DescriptorBuilder.bind(
                        TargetType.class,
                        DescriptorBuilder.chain(
                                DescriptorBuilder.bind(
                                        TargetType.class,
                                        DescriptorBuilder.chain(
                                                DescriptorBuilder.bind(
                                                        TargetType.class,
                                                        DescriptorBuilder.chain(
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
                                                                ),
                                                                5
                                                        )
                                                ),
                                                6
                                        )
                                ),
                                7
                        )
                )
        );
    }

    @Override
    public void accept(Object value, Object context) {
        if (value == null) {
            // The context is cast before throw null, so a non-HandlerContext context fails with
            // ClassCastException rather than NullPointerException.
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        // Every non-null value throws here, whatever its type.
        throw new ClassCastException();
    }
}
