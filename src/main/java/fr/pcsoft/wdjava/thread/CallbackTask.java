/*
 * Wraps a callback and its arguments as a waitable task; call passes the stored params to execute,
 * so runAndWait can run it on the main thread.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.utils.WaitableTask;

final class CallbackTask extends WaitableTask<WDObjet> {
    final WDCallback callback;
    final WDObjet[] params;

    CallbackTask(WDCallback callback, WDObjet[] params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public WDObjet call() throws Exception {
        return this.callback.execute(this.params);
    }
}
