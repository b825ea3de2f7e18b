/*
 * Holds one record of five values, three Unicode strings and two numerics, and lets the runtime
 * reach them by lowercase name or by position. The single GWDPostammaap instance serves as both
 * its project and its set, and any name or position not found here goes to the parent class.
 */
package com.prinoza.ostammaap.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDNumerique;

class GWDCSTAfiliado
		extends WDStructure {
	/**
	 * The two lookup methods return these same field objects, so assigning a new object to a field
	 * changes what they return.
	 */
	public WDObjet mWD_sNombres = new WDChaineU();
	public WDObjet mWD_sApellido = new WDChaineU();
	public WDObjet mWD_xOrdeafil = new WDNumerique(32, 6);
	public WDObjet mWD_sDescPlan = new WDChaineU();
	public WDObjet mWD_xTituAfil = new WDNumerique(32, 6);

	@Override
	public WDProjet getProjet() {
		return GWDPostammaap.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPostammaap.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String sNomMembre) {
		// Keys are compared case-sensitively in lowercase, so a name in any other case is not
		// matched here and goes to the parent.
		if (sNomMembre.equals("snombres"))
			return mWD_sNombres;
		if (sNomMembre.equals("sapellido"))
			return mWD_sApellido;
		if (sNomMembre.equals("xordeafil"))
			return mWD_xOrdeafil;
		if (sNomMembre.equals("sdescplan"))
			return mWD_sDescPlan;
		if (sNomMembre.equals("xtituafil"))
			return mWD_xTituAfil;
		return super.getMembreByName(sNomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
		// Positions 0 to 4 are the fields in declaration order, each filled in as non-static and
		// serializable, with no serialization name and no mapping.
		switch(nIndice) {
		case 0:
			membre.m_refMembre = mWD_sNombres;
			membre.m_strNomMembre = "mWD_sNombres";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sNombres";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			return true;
		case 1:
			membre.m_refMembre = mWD_sApellido;
			membre.m_strNomMembre = "mWD_sApellido";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sApellido";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			return true;
		case 2:
			membre.m_refMembre = mWD_xOrdeafil;
			membre.m_strNomMembre = "mWD_xOrdeafil";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "xOrdeafil";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			return true;
		case 3:
			membre.m_refMembre = mWD_sDescPlan;
			membre.m_strNomMembre = "mWD_sDescPlan";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sDescPlan";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			return true;
		case 4:
			membre.m_refMembre = mWD_xTituAfil;
			membre.m_strNomMembre = "mWD_xTituAfil";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "xTituAfil";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			membre.m_strMapping = null;
			return true;
		default:
			// Subtracting 5 makes the parent's members count from zero after these five, so adding
			// a field means changing this offset as well.
			return super.getMembreByIndex(nIndice - 5, membre);
		}
	}

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete) {
		return super.getProprieteByName(sNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice) {
		// No properties are declared here, so the offset is zero and the index goes to the parent
		// unchanged.
		return super.getProprieteByIndex(nIndice + 0);
	}
}
