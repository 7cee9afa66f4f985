package handlers;

/** The context a Handler2 is given (the TypeBinding classes only cast to it); written from them. */
public interface HandlerContext {
}
