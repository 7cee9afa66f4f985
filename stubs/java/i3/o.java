package i3;

/**
 * Stand-in under a minified name (UpdateHelper): the work request builder's
 * androidx.work.impl.model.WorkSpec, of which the code sets only the constraints (field j). The
 * builder (a3.t_2) hands them on to the real builder's setConstraints.
 */
public final class o {
    public a3.d_2 j;
}
