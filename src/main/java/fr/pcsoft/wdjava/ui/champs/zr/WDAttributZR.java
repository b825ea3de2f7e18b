package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * An attribute of a repeater: each row's value at its place goes into one property of one inner control.
 */
public class WDAttributZR
{
	private String m_strNom = "";
	private Champ m_champAssocie = null;
	private EWDPropriete m_proprieteAssociee = EWDPropriete.PROP_VALEUR;

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setNom(String strNom)
	{
		m_strNom = strNom;
	}

	public void setChampAssocie(Champ champ)
	{
		m_champAssocie = champ;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		m_proprieteAssociee = propriete;
	}

	Champ getChampAssocie()
	{
		return m_champAssocie;
	}

	/**
	 * Puts a row's value into the bound property of the bound control.
	 */
	void appliquer(WDObjet valeur)
	{
		m_champAssocie.setProp(m_proprieteAssociee, valeur);
	}
}
