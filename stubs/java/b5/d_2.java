// Stand-in name: the handler of app.vision.text's PathAdapter type-binding merges (as
// handlers.Handler2 for the TypeBinding classes), under its minified name; written from them.
package b5;

public interface d_2 {
    void a(Object callbackTarget, Object argument);
}
