/*
 * Forwards content type, length and body writing to a wrapped okhttp FormBody.
 */
package q8;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** Stand-in for okhttp's form body under its minified name (PostFormRequest): encoded names and values. */
public final class j_2 extends RequestBody {
    private final FormBody form;

    public j_2(List<String> encodedNames, List<String> encodedValues) {
        form = new FormBody(encodedNames, encodedValues);
    }

    @Override
    public MediaType contentType() {
        return form.contentType();
    }

    @Override
    public long contentLength() {
        return form.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        form.writeTo(sink);
    }
}
