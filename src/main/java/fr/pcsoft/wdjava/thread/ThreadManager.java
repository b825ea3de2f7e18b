/*
 * Interface with two methods, enregistrerThread and supprimerThread, each taking a ThreadContext.
 */
package fr.pcsoft.wdjava.thread;

public interface ThreadManager {
    void enregistrerThread(ThreadContext threadContext);

    void supprimerThread(ThreadContext threadContext);
}
