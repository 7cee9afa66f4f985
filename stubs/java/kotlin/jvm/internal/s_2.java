// Stand-in name: kotlin's Ref.FloatRef (a captured, written float) under the minified name
// ChatPreviewLambda's kind 1 keeps its consumed total in (Q = element).
package kotlin.jvm.internal;

public final class s_2 {
    public float Q;
}
