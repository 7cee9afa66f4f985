// A plain stand-in for ML Kit's ImageLabeler (not served; no model). It does not recognise
// objects: its labels are colour names ("Red", "White", ...), each with the share of the image's
// pixels of that colour as its confidence, and like ML Kit it keeps only the labels at or above
// the options' confidence threshold, highest first.
package com.google.mlkit.vision.label;

import android.graphics.Color;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.Pixels;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImageLabeler implements java.io.Closeable {
    private static final String[] NAMES = {
        "Black", "White", "Gray", "Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple", "Pink"
    };
    private final float threshold;

    ImageLabeler(float threshold) {
        this.threshold = threshold;
    }

    public Task<List<ImageLabel>> process(InputImage image) {
        Pixels pixels = Pixels.of(image);
        int[] counts = new int[NAMES.length];
        int total = 0;
        int step = Math.max(1, Math.max(pixels.width, pixels.height) / 200);
        float[] hsv = new float[3];
        for (int y = 0; y < pixels.height; y += step) {
            for (int x = 0; x < pixels.width; x += step) {
                int c = pixels.argb[y * pixels.width + x];
                Color.RGBToHSV((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff, hsv);
                counts[colour(hsv)]++;
                total++;
            }
        }
        Map<Integer, Float> shares = new LinkedHashMap<>();
        for (int i = 0; i < NAMES.length; i++) {
            float share = total == 0 ? 0f : counts[i] / (float) total;
            if (share >= threshold && share > 0f) shares.put(i, share);
        }
        List<ImageLabel> labels = new ArrayList<>();
        shares.entrySet().stream()
            .sorted((a, b) -> Float.compare(b.getValue(), a.getValue()))
            .forEach(e -> labels.add(new ImageLabel(NAMES[e.getKey()], e.getValue(), e.getKey())));
        return Tasks.forResult(labels);
    }

    private static int colour(float[] hsv) {
        float h = hsv[0], s = hsv[1], v = hsv[2];
        if (v < 0.2f) return 0;
        if (s < 0.2f) return v > 0.8f ? 1 : 2;
        if (h < 15 || h >= 345) return 3;
        if (h < 45) return 4;
        if (h < 70) return 5;
        if (h < 165) return 6;
        if (h < 195) return 7;
        if (h < 260) return 8;
        if (h < 300) return 9;
        return 10;
    }

    @Override
    public void close() {}
}
