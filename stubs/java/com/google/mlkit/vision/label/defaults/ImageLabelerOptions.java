// Stand-in for ML Kit's default ImageLabelerOptions (com.google.mlkit:image-labeling, not served
// here): the confidence threshold only.
package com.google.mlkit.vision.label.defaults;

public class ImageLabelerOptions {
    public static final ImageLabelerOptions DEFAULT_OPTIONS = new Builder().build();

    private final float confidenceThreshold;

    private ImageLabelerOptions(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    public float getConfidenceThreshold() { return confidenceThreshold; }

    /**
     * ML Kit's own builder also has setExecutor, which this stub does not offer.
     */
    public static class Builder {
        private float confidenceThreshold = 0.5f;

        public Builder setConfidenceThreshold(float confidenceThreshold) {
            if (confidenceThreshold < 0f || confidenceThreshold > 1f) {
                throw new IllegalArgumentException("Threshold value must be between 0 and 1");
            }
            this.confidenceThreshold = confidenceThreshold;
            return this;
        }

        public ImageLabelerOptions build() {
            return new ImageLabelerOptions(confidenceThreshold);
        }
    }
}
