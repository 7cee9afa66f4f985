// Stand-ins read by app.delegate.MultiDelegate's and app.compat.TypedHolder's library kinds (R8 merges that no
// app caller constructs): only the members read.
package H;

/** A future's callback: d on success, w on failure. */
public interface c_2<V> {
    void d(V result);

    void w(Throwable t);
}
