package fr.pcsoft.wdjava.task;

/**
 * Le gestionnaire des tâches en arrière-plan que l'on confie au répartiteur du thread principal.
 */
public interface TaskDispatcher {
}
