/*
 * Listener with a single onReleased method, registered through ThreadContext.addListener.
 */
package fr.pcsoft.wdjava.thread;

public interface ReleaseListener {
    void onReleased();
}
