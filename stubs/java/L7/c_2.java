package L7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Stand-in name: L7.c_2 is kotlin's ContinuationImpl (kotlin-stdlib) under its R8 name; the RTMP
// state classes (app.rtmp.state.*Resume) extend it. This class only hands on to the real one.
public abstract class c_2 extends ContinuationImpl {
    public c_2(c_2 completion) {
        super(completion);
    }
}
