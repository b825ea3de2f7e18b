package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un champ dont l'affichage se met à jour depuis un traitement d'arrière-plan,
 * par le thread principal (voir UiThreadDispatcher).
 */
public interface UpdatableField {
	boolean isReleased();

	void updateUI_WL(WDObjet... values);
}
