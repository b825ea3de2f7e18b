/*
 * Contract for a worker thread's context: its parent, its manager, its database, its result and
 * its release listeners. It defines three integer states that are tested through hasState, and
 * terminate ends the thread.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.database.hf.SqlDatabase;

public interface ThreadContext {
    public static final int STATE_ABORTED = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    void addListener(ReleaseListener releaseListener);

    <T extends SqlDatabase> T getDatabase();

    WDContexte getContext();

    ThreadContext getParentThread();

    ThreadManager getThreadManager();

    WDObjet getResult();

    boolean hasState(int state);

    void setDatabase(SqlDatabase database);

    void terminate();
}
