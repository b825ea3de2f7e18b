/*
 * A queued UI update for one component and its arguments, posted to the main thread by
 * scheduleUiUpdate. When it runs it calls updateUI_WL unless the component has been released. It
 * then removes itself from the shared pending list under the class lock and clears its own
 * references.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;

final class UiUpdateRunnable implements Runnable {
    fr.pcsoft.wdjava.ui.champs.UpdatableField component = null;
    WDObjet[] params = null;

    UiUpdateRunnable(fr.pcsoft.wdjava.ui.champs.UpdatableField component, WDObjet... params) {
        this.component = component;
        // The arguments are passed through WDParametre.traiterParametreTraitementNonBloquant
        // before they are stored.
        WDParametre.traiterParametreTraitementNonBloquant(params);
        this.params = params;
    }

    public void release() {
        this.component = null;
        this.params = null;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            if (!this.component.isReleased()) {
                this.component.updateUI_WL(this.params);
            }
        } finally {
            // the list is shared with the threads that schedule updates (scheduleUiUpdate holds this lock)
            synchronized (UiThreadDispatcher.class) {
                UiThreadDispatcher.pendingUpdates.remove(this);
            }
            // Clearing the fields drops this runnable's hold on the component and its arguments
            // once it has left the pending list.
            release();
        }
    }
}
