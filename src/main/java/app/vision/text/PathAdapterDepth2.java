/*
 * Singleton like PathAdapterDepth1, except its class load nests FieldPropertyValue(1) two
 * FieldProperty.class levels deep, tagged 2 then 3, before the outer wrap handed to p9.i_2.s.
 */
package app.vision.text;

public final class PathAdapterDepth2 implements b5.d_2 {
    public static final PathAdapterDepth2 INSTANCE = new PathAdapterDepth2();

    static {
        Class<FieldProperty> first = FieldProperty.class;
        Class<FieldProperty> second = FieldProperty.class;
        p9.i_2.s(A0.a_2.t(FieldProperty.class, A0.a_2.g(A0.a_2.t(second, A0.a_2.g(A0.a_2.t(first, new FieldPropertyValue(1)), 2)), 3)));
    }

    @Override
    public final void a(Object callbackTarget, Object argument) {
        // Never returns: NullPointerException after the b5.e_2 cast for a null target,
        // ClassCastException for anything else.
        if (callbackTarget == null) {
            b5.e_2 context = (b5.e_2) argument;
            throw null;
        }

        throw new ClassCastException();
    }
}
