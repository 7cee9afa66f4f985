package handlers;

/** A handler of a value in a context (app.broadcast.control2's TypeBinding classes); written from them. */
public interface Handler2 {
    void accept(Object value, Object context);
}
