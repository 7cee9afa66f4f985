// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition 16.0.1). That artifact is
// served, but its recogniser is a native Android library (libmlkit_google_ocr_pipeline.so, linked
// against liblog, libandroid, libEGL) that cannot load on the JVM. This stand-in hands the image on
// to Debian's tesseract-ocr (English, Latin script; x86 and Arm alike), which must be installed.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {}

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
