/*
 * When the class is initialized, registers a descriptor of six nested TargetType bindings, with
 * chain levels 2 through 6 wrapped around IntOperand(1). It exposes a shared Handler2 INSTANCE
 * whose accept throws on every call.
 */
package app.broadcast.control2;

import descriptors.DescriptorBuilder;
import handlers.Handler2;
import handlers.HandlerContext;

public final class TypeBinding3 implements Handler2 {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the registration runs.
     */
    public static final TypeBinding3 INSTANCE = new TypeBinding3();

    static {
        // The innermost bind(TargetType, IntOperand(1)) is evaluated first. Each chain level from
        // 2 to 6 then wraps it in one more binding, and only the outermost binding reaches
        // register.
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
                )
        );
    }

    @Override
    public void accept(Object value, Object context) {
        // Null throws NullPointerException once the context cast succeeds; a non-HandlerContext
        // context throws ClassCastException first, and any non-null value throws
        // ClassCastException.
        if (value == null) {
            HandlerContext handlerContext = (HandlerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
