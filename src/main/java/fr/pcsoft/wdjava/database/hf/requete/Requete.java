package fr.pcsoft.wdjava.database.hf.requete;

import static fr.pcsoft.wdjava.api.WDAPIHF.appelerHF;

import fr.pcsoft.wdjava.database.hf.FichierHF;
import fr.pcsoft.wdjava.database.hf.cache.HFField;

/**
 * A query, as a list browses it: a data file whose records come once it has run.
 */
public class Requete extends FichierHF
{
	private boolean executee = false;

	public Requete(String nom, HFField[] rubriques)
	{
		super(nom, rubriques);
	}

	@Override
	public boolean isRequete()
	{
		return true;
	}

	/**
	 * The query has to run before its records are read.
	 */
	public boolean needsExecution()
	{
		return !executee;
	}

	/**
	 * HExécuteRequête, with its parameters ("": none), on a connection (null: its own); the engine gives back once it
	 * has run, so it is always waited for.
	 * 
	 * @return false when the engine refuses it (the error is reported).
	 */
	public boolean execute(String strParametres, final int nOptions, final Object connexion, boolean bAttendre)
	{
		final String[] tabParametres = strParametres.isEmpty() ? new String[0] : new String[] { strParametres };
		executee = appelerHF(hf -> connexion == null ? hf.executeRequest(getHandle(hf), nOptions, tabParametres)
				: hf.executeRequestOnConnection(getHandle(hf), hf.getConnectionId(connexion.toString()), nOptions, tabParametres),
				Boolean.FALSE);
		return executee;
	}
}
