package a3;

import androidx.work.OneTimeWorkRequest;

/** Stand-in under a minified name (UpdateHelper): androidx.work.OneTimeWorkRequest, which it holds. */
public final class u_2 {
    public final OneTimeWorkRequest request;

    public u_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}
