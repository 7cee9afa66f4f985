/*
 * Builder for Result; setResultCode copies on write, then stores the enum's number, and Result's
 * setter throws IllegalArgumentException for UNRECOGNIZED.
 */
package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setResultCode(ResultCode resultCode) {
        copyOnWrite();
        Result.setResultCode((Result) this.instance, resultCode);
    }

    public ResultBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
