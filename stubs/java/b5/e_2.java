// Stand-in name: the context a b5.d_2 is given (the PathAdapters only cast to it), as
// handlers.HandlerContext.
package b5;

public interface e_2 extends handlers.HandlerContext {
}
