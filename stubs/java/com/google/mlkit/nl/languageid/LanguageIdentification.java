// Stand-in for ML Kit's LanguageIdentification (com.google.mlkit:language-id, not served here; its
// model is native). The identifier hands on to optimaize language-detector (pure Java; see
// LanguageIdentifier).
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {}

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
