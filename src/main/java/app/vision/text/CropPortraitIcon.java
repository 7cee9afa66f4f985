/*
 * Builds the "Filled.CropPortrait" vector icon on the first call and returns that same instance on
 * every later call. All path coordinates fall within 0 to 24, matching the 24.0f sizes passed to
 * the builder.
 */
package app.vision.text;

public abstract class CropPortraitIcon {
    public static h1.f_2 cropPortrait;

    public static final h1.f_2 getCropPortrait() {
        h1.f_2 cached = cropPortrait;
        // The public static field is the whole cache; setting it to null makes the next call build
        // a fresh icon.
        if (cached != null) {
            return cached;
        }
        h1.e_2 builder = new h1.e_2("Filled.CropPortrait", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = h1.G_2.a;
        c1.N_2 solidColor = new c1.N_2(c1.r_2.b);
        E.D0_2 path = new E.D0_2(1);
        path.n(17.0f, 3.0f);
        path.l(7.0f, 3.0f);
        path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.t(14.0f);
        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.k(10.0f);
        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.l(19.0f, 5.0f);
        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.d();
        path.n(17.0f, 19.0f);
        path.l(7.0f, 19.0f);
        path.l(7.0f, 5.0f);
        path.k(10.0f);
        path.t(14.0f);
        path.d();
        h1.e_2.a(builder, path.a, solidColor);
        h1.f_2 icon = builder.b();
        // Stored before returning, so later calls skip the path building.
        cropPortrait = icon;
        return icon;
    }
}
