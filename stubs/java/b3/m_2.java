package b3;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in under a minified name (UpdateHelper): androidx.work.impl.WorkContinuationImpl(workManager,
 * name, policy, work) and its enqueue() (a()), i.e. WorkManager.enqueueUniqueWork(name, policy,
 * work), which it hands on to. The last constructor argument (0 at the call; no parent
 * continuations) is not used.
 */
public final class m_2 {
    private final WorkManager workManager;
    private final String name;
    private final ExistingWorkPolicy policy;
    private final List<OneTimeWorkRequest> work = new ArrayList<>();

    public m_2(WorkManager workManager, String name, ExistingWorkPolicy policy,
            List<? extends a3.u_2> work, int parents) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        for (a3.u_2 request : work) this.work.add(request.request);
    }

    public void a() {
        workManager.enqueueUniqueWork(name, policy, work);
    }
}
