/*
 * Singleton like PathAdapterDepth1, except its class load nests FieldPropertyValue(1) three
 * FieldProperty.class levels deep, tagged 2, 3 and 4 from the inside out, before the outer wrap
 * passed to p9.i_2.s.
 */
package app.vision.text;

public final class PathAdapterDepth3 implements b5.d_2 {
    public static final PathAdapterDepth3 INSTANCE = new PathAdapterDepth3();

    static {
        Class<FieldProperty> first = FieldProperty.class;
        Class<FieldProperty> second = FieldProperty.class;
        Class<FieldProperty> third = FieldProperty.class;
        p9.i_2.s(A0.a_2.t(FieldProperty.class,
                A0.a_2.g(A0.a_2.t(third, A0.a_2.g(A0.a_2.t(second, A0.a_2.g(A0.a_2.t(first, new FieldPropertyValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object callbackTarget, Object argument) {
        // Never returns: a null target casts the argument to b5.e_2 and throws
        // NullPointerException, any other target throws ClassCastException.
        if (callbackTarget == null) {
            b5.e_2 context = (b5.e_2) argument;
            throw null;
        }

        throw new ClassCastException();
    }
}
