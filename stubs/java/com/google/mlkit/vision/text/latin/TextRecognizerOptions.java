// Stand-in for ML Kit's Latin TextRecognizerOptions (com.google.mlkit:text-recognition). See
// TextRecognition for why ML Kit's own recogniser is not used.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {}
}
