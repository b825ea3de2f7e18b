package fr.pcsoft.wdjava.core;

/**
 * Un objet qui en contient d'autres (fenêtre, zone répétée, …).
 */
public interface ContainerObject {
}
