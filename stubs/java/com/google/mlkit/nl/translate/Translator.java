// A plain stand-in for ML Kit's Translator (com.google.mlkit:translate): not served here, its
// models are downloaded from Google at run time and run natively, and no served package
// translates. It CANNOT TRANSLATE: translate() answers the text unchanged with its language pair
// marked in front, e.g. "[es→en] Hola". downloadModelIfNeeded() downloads nothing and succeeds.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

public class Translator implements java.io.Closeable {
    private final TranslatorOptions options;
    private boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        if (closed) return Tasks.forException(new IllegalStateException("Translator has been closed"));
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        if (closed) return Tasks.forException(new IllegalStateException("Translator has been closed"));
        return Tasks.forResult("[" + options.getSourceLanguage() + "→" + options.getTargetLanguage() + "] " + text);
    }

    @Override
    public void close() {
        closed = true;
    }
}
