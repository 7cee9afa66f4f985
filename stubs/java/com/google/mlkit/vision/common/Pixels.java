// Part of the ML Kit stand-ins (not an ML Kit class): reads an InputImage's pixels as ARGB, from
// its bitmap or from a camera frame (JPEG decoded; YUV_420_888 read from its luma plane as grey).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import java.nio.ByteBuffer;

public final class Pixels {
    public final int width;
    public final int height;
    public final int[] argb;

    private Pixels(int width, int height, int[] argb) {
        this.width = width;
        this.height = height;
        this.argb = argb;
    }

    public static Pixels of(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) return of(bitmap);
        Image frame = image.getMediaImage();
        ByteBuffer buffer = frame.getPlanes()[0].getBuffer();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        if (frame.getFormat() == ImageFormat.JPEG) {
            return of(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int stride = frame.getPlanes()[0].getRowStride();
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * stride + x;
                int l = i < bytes.length ? bytes[i] & 0xff : 0;
                out[y * w + x] = 0xff000000 | (l << 16) | (l << 8) | l;
            }
        }
        return new Pixels(w, h, out);
    }

    public static Pixels of(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] out = new int[w * h];
        bitmap.getPixels(out, 0, w, 0, 0, w, h);
        return new Pixels(w, h, out);
    }
}
