// Stand-in name: kotlin.Unit under an invented name (app.flow.collect's decompiled kotlinx internals
// return UnitResult.INSTANCE): the real instance.
package units;

public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {}
}
