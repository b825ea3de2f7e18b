package fr.pcsoft.wdjava.core.application;

/**
 * Un élément de l'ensemble d'objets (projet, fenêtre, …) auquel appartient un autre.
 */
public interface IWDEnsembleElement {
}
