/*
 * Handles a failed language download by writing a stay-online message into the shared status
 * holder. It does this only while the shared flag is set and the failed language id still matches
 * the id the store reports.
 */
package app.live.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final AtomicBoolean isActive;
    public final int languageId;
    public final F0.j0_2 languageStore;
    public final F0.c0_2 status;

    /**
     * languageId is fixed when the listener is made, while languageStore.f() is read at failure
     * time, so a later change of selection suppresses the message.
     */
    public DownloadFailureListener(AtomicBoolean isActive, int languageId, F0.j0_2 languageStore, F0.c0_2 status) {
        this.isActive = isActive;
        this.languageId = languageId;
        this.languageStore = languageStore;
        this.status = status;
    }

    @Override
    public final void onFailure(Exception exc) {
        // A cleared flag makes the failure a no-op, and status keeps whatever value it had.
        if (this.isActive.get()) {
            F0.j0_2 liveLanguageStore = this.languageStore;
            // Only report if the failed language is still the selected one
            if (this.languageId == liveLanguageStore.f()) {
                this.status.setValue("Keep the phone online once so this language can download.");
            }
        }
    }
}
