package fr.pcsoft.wdjava.ui.champs;

/**
 * A control, as the layouts and the refresh lifecycle see it: Champ implements it.
 */
public interface IChamp
{
	public String getName();
}
