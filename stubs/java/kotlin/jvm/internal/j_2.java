package kotlin.jvm.internal;

/**
 * Stand-in under the minified name the code uses for kotlin's FunctionReferenceImpl, whose
 * constructor takes (arity, flags, owner, receiver, name, signature) in this order.
 */
public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
