/*
 * Caps the decoded image size by setting a target size as soon as the header reports the source
 * dimensions, dividing both sides by the same factor.
 */
package app.live.ui;

import android.graphics.ImageDecoder;

public final class DownscaleHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Software allocation; the longer side is scaled down to at most 1600 px.
        imageDecoder.setAllocator(1);
        // The divisor is the longer side over 1600, floored at 1: 4000x3000 gives 2.5 and a target
        // of 1600x1200, while 800x600 gives 0.5, raised to 1, and stays 800x600.
        float fMax = Math.max(imageInfo.getSize().getWidth(), imageInfo.getSize().getHeight()) / 1600.0f;
        if (fMax < 1.0f) {
            fMax = 1.0f;
        }
        int width = (int) (imageInfo.getSize().getWidth() / fMax);
        if (width < 1) {
            width = 1;
        }
        // A 10000x1 image gives a divisor of 6.25 and a height of 0, which is raised to 1.
        int height = (int) (imageInfo.getSize().getHeight() / fMax);
        imageDecoder.setTargetSize(width, height >= 1 ? height : 1);
    }
}
