// A plain stand-in for CameraX (androidx.camera, not served here) that lets the code run: the real
// API shape, only the members the app calls, over Robolectric's camera2 (see ProcessCameraProvider).
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Frames reach the analyzer through deliver(), which the stand-in camera provider calls. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    public int getBackpressureStrategy() { return backpressureStrategy; }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** Not CameraX API: hands one frame to the analyzer on its executor, or closes it. */
    public void deliver(ImageProxy frame) {
        Executor e = executor;
        Analyzer a = analyzer;
        if (e == null || a == null) {
            frame.close();
            return;
        }
        e.execute(() -> a.analyze(frame));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() { return new ImageAnalysis(backpressureStrategy); }
    }
}
