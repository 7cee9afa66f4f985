// Stand-in for ML Kit's Translation (com.google.mlkit:translate, not served here). Its translator
// hands the text to Debian's Apertium: see Translator.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {}

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
