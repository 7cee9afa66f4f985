/*
 * Sets a Session's id by copying on write and delegating to Session.setSessionId, whose getClass
 * call throws NullPointerException for a null id.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setSessionId(String value) {
        copyOnWrite();
        Session.setSessionId((Session) this.instance, value);
    }

    public SessionBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
