/*
 * Builder for Response messages; each setter first calls copyOnWrite, then stores the request ID,
 * the Result or a nested ActionOutput through Response's static setters.
 */
package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The passed builder is built here, so the stored ActionOutput is fixed; later changes to that
     * builder do not reach this response.
     */
    public final void setActionOutput(ActionOutputBuilder actionOutputBuilder) {
        copyOnWrite();
        Response.setActionOutput((Response) this.instance, (ActionOutput) actionOutputBuilder.build());
    }

    public final void setActionResult(Result result) {
        copyOnWrite();
        Response.setActionResult((Response) this.instance, result);
    }

    public final void setRequestId(String str) {
        copyOnWrite();
        Response.setRequestId((Response) this.instance, str);
    }

    public ResponseBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
