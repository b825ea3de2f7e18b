package fr.pcsoft.wdjava.thread;

import java.util.HashSet;

public class ThreadRegistry extends HashSet<ThreadContext> {
    public synchronized void clearThreads() {
        clear();
    }

    public void dispatchState(int i) {
        ThreadContext[] threadContextArr;
        synchronized (this) {
            threadContextArr = new ThreadContext[size()];
            toArray(threadContextArr);
        }
        for (ThreadContext threadContext : threadContextArr) {
            if (threadContext != null) {
                threadContext.hasState(i);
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
