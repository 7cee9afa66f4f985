/*
 * Runs as a five-argument suspend callback that receives a session, a Surface, two numbers and a
 * continuation. It creates a fresh instance bound to that continuation and runs its body at once.
 * The body hands the Surface to onSurface, then stores a T0.m_2 built from the same callback into
 * the session's Q.c field.
 */
package app.live.ui;

import android.view.Surface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SurfaceReadyCallback extends L7.i_2 implements Function5 {
    public c0.B_2 session;
    public Surface surface;
    public final Function1 onSurface;

    public SurfaceReadyCallback(J7.c_2 continuation, Function1 function1) {
        super(5, continuation);
        this.onSurface = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        c0.B_2 surfaceSession = (c0.B_2) obj;
        Surface surface = (Surface) obj2;
        ((Number) obj3).intValue();
        ((Number) obj4).intValue();
        J7.c_2 continuation = (J7.c_2) obj5;
        // A new instance per call holds this call's session and surface, leaving this object's
        // fields untouched; the two numeric arguments are unboxed and dropped.
        SurfaceReadyCallback surfaceReadyCallback = new SurfaceReadyCallback(continuation, this.onSurface);
        surfaceReadyCallback.session = surfaceSession;
        surfaceReadyCallback.surface = surface;
        return surfaceReadyCallback.invokeSuspend(F7.o.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c0.B_2 surfaceSession = this.session;
        Surface surface = this.surface;
        K7.a_2 coroutineSingletons = K7.a_2.COROUTINE_SUSPENDED;
        A4.e6_2.b(obj);
        // The Surface goes to onSurface before the session field is set, and the body has no
        // suspension point, returning F7.o.a once both steps run.
        this.onSurface.invoke(surface);
        T0.m_2 result = new T0.m_2(4, this.onSurface);
        surfaceSession.Q.c = result;
        return F7.o.a;
    }
}
