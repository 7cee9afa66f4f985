package T;

/**
 * Stand-in under a minified name (UpdateHelper): androidx.work.WorkRequest.Builder, with the two
 * members the code uses: its work spec (field c, internal in the served WorkManager) and its
 * this-object (j()). The one-time builder a3.t_2 hands the spec on to the real builder.
 */
public abstract class m_2 {
    public final i3.o c = new i3.o();

    public m_2 j() {
        return this;
    }
}
