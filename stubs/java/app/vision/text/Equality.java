package app.vision.text;

/** Guava's Objects.equal under the name CompactHashMap uses. */
final class Equality {
    private Equality() {}

    static boolean equal(Object a, Object b) {
        return com.google.common.base.Objects.equal(a, b);
    }
}
