package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A control showing rows, as the lists see it: the repeater implements it.
 */
public interface ListControl extends IChamp
{
	int getFirstVisibleElement();

	void setFirstVisibleElement(int nIndice);

	int getMaxVisibleRowCount();

	SelectionModel getSelectionModel();

	/**
	 * The rows held (getItemCount: the rows shown, the same ones).
	 */
	int getModelItemCount();

	int getItemCount();

	Object getItemAt(int nIndice);

	void ajouterLigne(WDObjet[] tabValeurs);

	/**
	 * Removes the rows from nIndice on.
	 */
	void supprimerLignes(int nIndice);

	void invalidateDrawCache();

	void onValueChanged();
}
