package fr.pcsoft.wdjava.database.hf.requete;

import fr.pcsoft.wdjava.ui.list.ListSource;

/**
 * A query, as a list browses it: its records come once it has run.
 */
public interface Requete extends ListSource
{
	/**
	 * The query has to run (again) before its records are read.
	 */
	boolean needsExecution();

	boolean execute(String strParametres, int nOptions, Object connexion, boolean bAttendre);
}
