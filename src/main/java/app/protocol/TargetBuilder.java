/*
 * Protobuf-lite builder whose only setter writes the target bytes into the TargetMessage it is
 * building.
 */
package app.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TargetBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TargetBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setTarget(ByteString value) {
        // Copies the instance before writing if it is still shared, so the change stays inside
        // this builder.
        this.copyOnWrite();
        TargetMessage.setTarget((TargetMessage) this.instance, value);
    }

}
