// Stand-in name: kotlin.Unit under its minified name (F7.o.a, the Unit instance) for the decompiled
// Java screens that return it.
package F7;

public final class o {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o() {}
}
