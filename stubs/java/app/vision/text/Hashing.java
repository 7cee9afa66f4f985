package app.vision.text;

/** Guava's package-private collect.Hashing under the name CompactHashMap uses (hashKey: smearedHash). */
final class Hashing {
    private Hashing() {}

    static int hashKey(Object key) {
        return com.google.common.collect.CompactHashingAccess.smearedHash(key);
    }
}
