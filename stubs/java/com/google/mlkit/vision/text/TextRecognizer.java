// Stand-in for ML Kit's TextRecognizer (see TextRecognition): process() writes the image as a PNG
// and runs Debian's `tesseract <png> stdout -l eng` on a background thread; the task fails if
// tesseract is not installed.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.Pixels;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

public class TextRecognizer implements java.io.Closeable {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "text-recognition-standin");
        t.setDaemon(true);
        return t;
    });

    TextRecognizer() {}

    public Task<Text> process(InputImage image) {
        Pixels pixels = Pixels.of(image);
        int rotation = image.getRotationDegrees();
        return Tasks.call(WORKER, () -> new Text(recognize(pixels, rotation)));
    }

    static String recognize(Pixels pixels, int rotation) throws Exception {
        BufferedImage img = new BufferedImage(pixels.width, pixels.height, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, pixels.width, pixels.height, pixels.argb, 0, pixels.width);
        if (rotation != 0) {
            BufferedImage turned = rotation % 180 == 0
                ? new BufferedImage(pixels.width, pixels.height, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(pixels.height, pixels.width, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = turned.createGraphics();
            g.translate(turned.getWidth() / 2.0, turned.getHeight() / 2.0);
            g.rotate(Math.toRadians(rotation));
            g.translate(-pixels.width / 2.0, -pixels.height / 2.0);
            g.drawImage(img, 0, 0, null);
            g.dispose();
            img = turned;
        }
        File png = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(img, "png", png);
            ProcessBuilder run = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads take it from 0.2 s to 10 s on a busy machine.
            run.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = run.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                in.transferTo(out);
            }
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IllegalStateException("tesseract failed");
            }
            // ML Kit's Text also gives blocks, lines and their bounding boxes; here the result is
            // only the whole text tesseract printed, trimmed.
            return out.toString(StandardCharsets.UTF_8).trim();
        } finally {
            png.delete();
        }
    }

    /**
     * Closing releases nothing here, unlike ML Kit, whose close frees the recogniser's resources;
     * the shared worker thread keeps running.
     */
    @Override
    public void close() {}
}
