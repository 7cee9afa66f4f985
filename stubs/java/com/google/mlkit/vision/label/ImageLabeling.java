// Stand-in for ML Kit's ImageLabeling (com.google.mlkit:image-labeling): not served here, and its
// on-device model does not run on the JVM, nor does any served package label images. The labeler
// this returns is a plain stand-in: see ImageLabeler.
package com.google.mlkit.vision.label;

import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

public final class ImageLabeling {
    private ImageLabeling() {}

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return new ImageLabeler(options.getConfidenceThreshold());
    }
}
