/*
 * Builder for Request messages that sets the action and request ID strings; each setter calls
 * copyOnWrite before storing through Request's static setters, so built instances stay unchanged.
 */
package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAction(String str) {
        copyOnWrite();
        Request.setAction((Request) this.instance, str);
    }

    public final void setRequestId(String str) {
        copyOnWrite();
        Request.setRequestId((Request) this.instance, str);
    }

    public RequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
