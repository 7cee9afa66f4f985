// Stand-in name: kotlin.jvm.internal.Ref.BooleanRef (its element as Q), as app.chat.preview.SwitchLambda's
// kinds 20, 21 read and write it (no app caller).
package kotlin.jvm.internal;

public final class r_2 {
    public boolean Q;
}
