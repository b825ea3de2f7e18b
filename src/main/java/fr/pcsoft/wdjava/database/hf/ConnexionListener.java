package fr.pcsoft.wdjava.database.hf;

/**
 * Type commun des éléments qui travaillent sur une connexion : les accès SQL et leurs dialectes, le lecteur de la
 * description des connexions. Il est passé aux descripteurs pour nommer leurs éléments.
 */
public interface ConnexionListener {
}
