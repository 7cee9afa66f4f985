package messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder that the protocol's messages without setters share (app.protocol's EmptyMessage and
 * TargetPayload, app.dwa's EmptyMessageOne and EmptyMessageTwo).
 */
public final class MessageBuilder extends GeneratedMessageLite.Builder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
