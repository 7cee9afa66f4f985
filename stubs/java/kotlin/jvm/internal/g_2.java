// Stand-in name: kotlin.jvm.internal.FunctionAdapter (getFunctionDelegate as b()), for
// app.compose.FloatStateHolder, a fun-interface adapter over a property getter.
package kotlin.jvm.internal;

public interface g_2 {
    kotlin.Function<?> b();
}
