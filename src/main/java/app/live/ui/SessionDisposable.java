/*
 * Releases one session's resources when disposed. It clears a shared flag, closes the holder kept
 * in clientState if there is one, closes the detector and the tracker, and shuts the executor
 * down.
 */
package app.live.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionDisposable implements F0.A_2 {
    public final AtomicBoolean disposed;
    public final H5.f_2 detector;
    public final w5.b_2 tracker;
    public final ExecutorService executor;
    public final F0.c0_2 clientState;

    public SessionDisposable(AtomicBoolean atomicBoolean, H5.f_2 recognizer, w5.b_2 languageIdentifier, ExecutorService executorService, F0.c0_2 state) {
        this.disposed = atomicBoolean;
        this.detector = recognizer;
        this.tracker = languageIdentifier;
        this.executor = executorService;
        this.clientState = state;
    }

    @Override // F0.A_2
    public final void dispose() {
        // The flag is set to false before anything is closed, and every other holder of this
        // AtomicBoolean sees the change.
        this.disposed.set(false);
        z5.c_2 translatorHolder = (z5.c_2) this.clientState.getValue();
        // clientState may hold null, and then only the remaining resources are closed.
        if (translatorHolder != null) {
            ((A5.b_2) translatorHolder).close();
        }
        ((C5.a_2) this.detector).close();
        ((y5.b_2) this.tracker).close();
        // shutdown refuses new tasks but neither waits for nor interrupts tasks already running.
        this.executor.shutdown();
    }
}
