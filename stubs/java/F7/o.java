// Stand-in name: kotlin.Unit under its minified name (F7.o, its instance a) for the decompiled Java
// screens that return it or hold it as this type; nothing reads the value.
package F7;

public final class o {
    public static final o a = new o();

    private o() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
