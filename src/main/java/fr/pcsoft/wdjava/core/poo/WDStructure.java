package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * A structure: a generated subclass gives its members by lowercase name and by index from 0, and hands the names
 * and indices it does not know to this base, which has no member of its own.
 */
public abstract class WDStructure extends WDObjet
{
	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected WDObjet getMembreByName(String strNom)
	{
		return null;
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String strNom)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return null;
	}

	/**
	 * A member by its name in any letter case (structure.member), or null.
	 */
	@Override
	public WDObjet getElement(String strNom, boolean bCreation)
	{
		return getMembreByName(strNom.toLowerCase());
	}
}
