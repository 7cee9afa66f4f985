/*
 * Singleton whose class load passes p9.i_2.s a structure that wraps FieldPropertyValue(1) in one
 * FieldProperty.class level tagged 2, inside an outer FieldProperty.class wrap. Its a method
 * returns for no input.
 */
package app.vision.text;

public final class PathAdapterDepth1 implements b5.d_2 {
    public static final PathAdapterDepth1 INSTANCE = new PathAdapterDepth1();

    static {
        Class<FieldProperty> first = FieldProperty.class;
        p9.i_2.s(A0.a_2.t(FieldProperty.class, A0.a_2.g(A0.a_2.t(first, new FieldPropertyValue(1)), 2)));
    }

    @Override
    public final void a(Object callbackTarget, Object argument) {
        // A null target casts the argument to b5.e_2 and then hits throw null, a
        // NullPointerException; any other target gets ClassCastException.
        if (callbackTarget == null) {
            b5.e_2 context = (b5.e_2) argument;
            throw null;
        }

        throw new ClassCastException();
    }
}
