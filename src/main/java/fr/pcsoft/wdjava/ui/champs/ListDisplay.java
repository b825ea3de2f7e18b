package fr.pcsoft.wdjava.ui.champs;

/**
 * The display of a control's rows: the repeater implements it.
 */
public interface ListDisplay
{
	/**
	 * Shows the rows again.
	 */
	void listeAffiche(int nMode);

	/**
	 * The top of a row (from 1) in the control, in pixels.
	 */
	int getPosition(int nLigne);
}
