// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): holds a bitmap or a camera
// frame and its rotation, with only the members the app and the stand-in detectors call.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage {
    private final Bitmap bitmap;
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, Image mediaImage, int rotationDegrees) {
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, rotationDegrees);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(null, image, rotationDegrees);
    }

    public Bitmap getBitmapInternal() { return bitmap; }

    public Image getMediaImage() { return mediaImage; }

    public int getRotationDegrees() { return rotationDegrees; }

    public int getWidth() { return bitmap != null ? bitmap.getWidth() : mediaImage.getWidth(); }

    public int getHeight() { return bitmap != null ? bitmap.getHeight() : mediaImage.getHeight(); }
}
