package a3;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/**
 * Stand-in under a minified name (UpdateHelper): androidx.work.OneTimeWorkRequest.Builder. a()
 * (build) hands the worker class and the spec's constraints on to the real builder.
 */
public final class t_2 extends T.m_2 {
    private final Class<? extends ListenableWorker> workerClass;

    public t_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public u_2 a() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        if (c.j != null) builder.setConstraints(c.j.constraints);
        return new u_2(builder.build());
    }
}
