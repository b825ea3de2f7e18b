/*
 * A HashSet of thread contexts whose add, remove and clear calls hold the set's own lock.
 * dispatchState copies the set into an array under that lock, then calls hasState on each entry
 * outside the lock and discards the results.
 */
package fr.pcsoft.wdjava.thread;

import java.util.HashSet;

public class ThreadRegistry extends HashSet<ThreadContext> {
    public synchronized void clearThreads() {
        clear();
    }

    public void dispatchState(int state) {
        ThreadContext[] threads;
        synchronized (this) {
            threads = new ThreadContext[size()];
            toArray(threads);
        }
        for (ThreadContext threadContext : threads) {
            if (threadContext != null) {
                threadContext.hasState(state);
            }
        }
    }

    public synchronized void registerThread(ThreadContext thread) {
        add(thread);
    }

    public synchronized void unregisterThread(ThreadContext thread) {
        remove(thread);
    }
}
