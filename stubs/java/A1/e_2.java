// Stand-in name: kotlin.KotlinNothingValueException (final in the stdlib) under the minified name
// the decompiled code throws after a call that never returns.
package A1;

public final class e_2 extends RuntimeException {
}
