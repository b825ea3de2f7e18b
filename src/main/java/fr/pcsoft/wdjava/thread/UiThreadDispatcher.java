/*
 * Moves work onto the Android main thread through one shared MainHandler. executeCallback and
 * runAndWait run work directly when already on the main thread; otherwise they post it and block
 * the caller until it has run. scheduleUiUpdate queues a UiUpdateRunnable in pendingUpdates and
 * skips it when an equal update is already pending. That list is guarded by the class lock, and
 * each runnable removes itself after running. findCurrentComponent works out which component to
 * update when the caller passes null.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.ContainerObject;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.utils.WaitableTask;
import fr.pcsoft.wdjava.ui.ElementUI;

import java.util.LinkedList;

public class UiThreadDispatcher {
    /**
     * Message key passed to Messages.format when updateUiNow is called off the main thread.
     */
    private static final String errorKey = xorDecode(toXorChars(""));
    private static MainHandler mainHandler = null;
    /**
     * Created on the first scheduleUiUpdate call and shared with UiUpdateRunnable. Both sides
     * touch it only while holding the UiThreadDispatcher class lock.
     */
    static LinkedList<UiUpdateRunnable> pendingUpdates = null;
    /**
     * Null until setThreadManager is called; getThreadManager returns whatever was stored last.
     */
    private static fr.pcsoft.wdjava.task.TaskDispatcher threadManager = null;

    /**
     * Off the main thread, the callback is wrapped in a CallbackTask with the argument count, and
     * the caller blocks in runAndWait until it has run.
     */
    public static WDObjet executeCallback(CallbackTarget logicalUnit, WDObjet... params) {
        if (isOnMainThread()) {
            return WDCallback.invoke(logicalUnit, params);
        }
        WDObjet result = runAndWait(new CallbackTask(WDCallback.create(logicalUnit, params.length, true), params));
        // A null result, including one caused by interruption or a failed task, is replaced by a
        // WDVoid built from the target's string form.
        return result != null ? result : new WDVoid(logicalUnit.toString());
    }

    /**
     * Created on first use and then reused for every post in this class.
     */
    public static final MainHandler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new MainHandler();
        }
        return mainHandler;
    }

    /**
     * Returns the task's result, or null when the wait is interrupted or getResult throws.
     */
    public static <T> T runAndWait(WaitableTask<T> task) {
        if (isOnMainThread()) {
            task.run();
        } else {
            try {
                // blocks until the task has been run on the main thread
                synchronized (task) {
                    // The lock on the task is held from posting until wait releases it. The main
                    // thread therefore cannot take that lock to notify before this thread is
                    // waiting, as long as the notify is done under the same lock.
                    getMainHandler().postDelayed(task, 50L);
                    task.wait();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag for callers further up, then returns null without
                // reading the result.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        try {
            // Failures from the task are handed to WDErreurManager instead of being thrown to the
            // caller.
            return task.getResult();
        } catch (Exception e) {
            WDErreurManager.handleException(e);
            return null;
        }
    }

    public static final void setThreadManager(fr.pcsoft.wdjava.task.TaskDispatcher dispatcher) {
        threadManager = dispatcher;
    }

    /**
     * Holds the class lock for the whole method, which is the same lock UiUpdateRunnable.run takes
     * before removing itself from pendingUpdates.
     */
    public static final synchronized void scheduleUiUpdate(fr.pcsoft.wdjava.ui.champs.UpdatableField component, WDObjet... params) {
        if (component == null) {
            // A null component is resolved from the calling context; if none is found, or it is
            // already released, nothing is queued.
            component = findCurrentComponent();
        }
        if (component != null && !component.isReleased()) {
            boolean filter = true;
            if (pendingUpdates == null) {
                pendingUpdates = new LinkedList<>();
            } else if (!pendingUpdates.isEmpty()) {
                // an identical update already pending for the same component is not queued again
                for (UiUpdateRunnable next : pendingUpdates) {
                    // Pending updates match by component identity and by argument count. Every
                    // pair of arguments must be non-null, evaluable and equal under opEgal. With
                    // zero arguments, any pending update for the same component counts as a
                    // duplicate.
                    if (next.component == component && next.params.length == params.length) {
                        int length = params.length;
                        int i;
                        for (i = 0; i < length; i++) {
                            WDObjet value = params[i];
                            WDObjet pendingValue = next.params[i];
                            if (value == null || pendingValue == null || !value.isEvaluable() || !pendingValue.isEvaluable() || !value.opEgal(pendingValue)) {
                                break;
                            }
                        }
                        if (i >= length) {
                            filter = false;
                            break;
                        }
                    }
                }
            }
            if (filter) {
                UiUpdateRunnable updateRunnable = new UiUpdateRunnable(component, params);
                pendingUpdates.add(updateRunnable);
                // The runnable is added to the list before it is posted, so it is already there
                // when it runs and removes itself.
                getMainHandler().post(updateRunnable);
            }
        }
    }

    public static void post(Runnable run) {
        postMessage(run, false);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // A zero or negative delay runs the runnable at once when already on the main thread,
        // instead of posting it.
        if (delay <= 0) {
            runOnUiThread(runnable);
            return;
        }
        getMainHandler().postDelayed(runnable, delay);
    }

    /**
     * The message carries the runnable as its callback. front puts it ahead of every queued
     * message; otherwise a zero delay queues it in time order behind messages already due.
     */
    public static void postMessage(Runnable r, boolean front) {
        Handler handler = getMainHandler();
        Message msg = Message.obtain(handler, r);
        msg.what = 1108;
        if (front) {
            handler.sendMessageAtFrontOfQueue(msg);
        } else {
            handler.sendMessageDelayed(msg, 0);
        }
    }

    public static final fr.pcsoft.wdjava.task.TaskDispatcher getThreadManager() {
        return threadManager;
    }

    /**
     * Updates the component synchronously, with the same null resolution and released check as
     * scheduleUiUpdate.
     */
    public static final void updateUiNow(fr.pcsoft.wdjava.ui.champs.UpdatableField component, WDObjet... params) {
        if (!isOnMainThread()) {
            WDErreurManager.signalError(Messages.format(errorKey, new String[0]));
        }
        if (component == null) {
            component = findCurrentComponent();
        }
        if (component != null && !component.isReleased()) {
            component.updateUI_WL(params);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * Returns null when the context has a linked object. On a ThreadContext thread, it returns
     * that thread's manager when it is an UpdatableField. Otherwise it returns the nearest
     * ContainerObject of the current element when that is an UpdatableField.
     */
    private static final fr.pcsoft.wdjava.ui.champs.UpdatableField findCurrentComponent() {
        WDContexte currentContext = WDAppelContexte.getContexte();
        if (currentContext.getLinkedObject() != null) {
            return null;
        }
        Thread currentThread = Thread.currentThread();
        if (currentThread instanceof ThreadContext) {
            ThreadManager currentManager = ((ThreadContext) currentThread).getThreadManager();
            if (currentManager instanceof fr.pcsoft.wdjava.ui.champs.UpdatableField) {
                return (fr.pcsoft.wdjava.ui.champs.UpdatableField) currentManager;
            }
            return null;
        }
        ElementUI currentContextElement = currentContext.getCurrentElement();
        if (currentContextElement != null) {
            ContainerObject parent = currentContextElement.getObjOrParentOfType(ContainerObject.class);
            if (parent instanceof fr.pcsoft.wdjava.ui.champs.UpdatableField) {
                return (fr.pcsoft.wdjava.ui.champs.UpdatableField) parent;
            }
            return null;
        }
        return null;
    }

    /**
     * Compares the current thread with the main looper's thread.
     */
    public static final boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Same scheme as toXorChars and xorDecode in NumberWords, with different constants: each
     * character is XORed with one of five values chosen by its position modulo 5, then interned.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            int attendu = chars[i];
            chars[i] = (char) (attendu ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 16 : 53) : 121) : 96) : 96));
        }
        return new String(chars).intern();
    }

    private static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 16);
        }
        return chars;
    }
}
