/*
 * Builder for ActionOutput: setActionOutput calls copyOnWrite first, so a built or shared default
 * instance is copied before the string is stored through ActionOutput's static setter.
 */
package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActionOutputBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setActionOutput(String str) {
        copyOnWrite();
        ActionOutput.setActionOutput((ActionOutput) this.instance, str);
    }

    public ActionOutputBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
