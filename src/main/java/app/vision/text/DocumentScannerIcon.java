/*
 * Builds the "Filled.DocumentScanner" vector icon on the first call, fills its path with a single
 * solid color, and caches the result in the static documentScanner field so later calls return the
 * same instance. All path coordinates fall within the 0 to 24 range used by the 24.0f sizes given
 * to the builder.
 */
package app.vision.text;

public abstract class DocumentScannerIcon {
    public static h1.f_2 documentScanner;

    public static final h1.f_2 getDocumentScanner() {
        h1.f_2 cached = documentScanner;
        // The cache is just this public static field, so clearing it to null makes the next call
        // rebuild the icon from scratch.
        if (cached != null) {
            return cached;
        }
        h1.e_2 builder = new h1.e_2("Filled.DocumentScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = h1.G_2.a;
        c1.N_2 solidColor = new c1.N_2(c1.r_2.b);
        E.D0_2 path = new E.D0_2(1);
        path.n(7.0f, 3.0f);
        path.j(4.0f);
        path.t(3.0f);
        path.j(2.0f);
        path.s(1.0f);
        path.k(5.0f);
        path.s(3.0f);
        path.d();
        path.n(22.0f, 6.0f);
        path.s(1.0f);
        path.k(-5.0f);
        path.t(2.0f);
        path.k(3.0f);
        path.t(3.0f);
        path.j(22.0f);
        path.d();
        path.n(7.0f, 21.0f);
        path.j(4.0f);
        path.t(-3.0f);
        path.j(2.0f);
        path.t(5.0f);
        path.k(5.0f);
        path.s(21.0f);
        path.d();
        path.n(20.0f, 18.0f);
        path.t(3.0f);
        path.k(-3.0f);
        path.t(2.0f);
        path.k(5.0f);
        path.t(-5.0f);
        path.j(20.0f);
        path.d();
        path.n(19.0f, 18.0f);
        path.g(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
        path.j(7.0f);
        path.g(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        path.s(6.0f);
        path.g(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
        path.k(10.0f);
        path.g(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
        path.s(18.0f);
        path.d();
        path.n(15.0f, 8.0f);
        path.j(9.0f);
        path.t(2.0f);
        path.k(6.0f);
        path.s(8.0f);
        path.d();
        path.n(15.0f, 11.0f);
        path.j(9.0f);
        path.t(2.0f);
        path.k(6.0f);
        path.s(11.0f);
        path.d();
        path.n(15.0f, 14.0f);
        path.j(9.0f);
        path.t(2.0f);
        path.k(6.0f);
        path.s(14.0f);
        path.d();
        // The finished path is attached to the builder with its color before the builder produces
        // the icon, so any path change must come before this call.
        h1.e_2.a(builder, path.a, solidColor);
        h1.f_2 icon = builder.b();
        // Kept so that later calls return this same icon object.
        documentScanner = icon;
        return icon;
    }
}
