package app.vision.text;

import okhttp3.Request;

/**
 * Stand-in for an R8-merged class whose kind 9 is okhttp's request builder, as the app/live requests
 * (HeaderRequestCoroutine, the Post* requests) build with it: url, header, addHeader, method, build
 * are okhttp3.Request.Builder's own.
 */
public class HandshakeMessage extends Request.Builder {
    public final int kind;
    /** Kind 13's listener registry (app.runner.TaskRunnable; a library kind no app caller builds). */
    public Object extra;

    public HandshakeMessage(int kind) {
        this.kind = kind;
    }
}
