package fr.pcsoft.wdjava.database.hf;

import static fr.pcsoft.wdjava.api.WDAPIHF.appelerHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.cache.HFException;
import fr.pcsoft.wdjava.database.hf.cache.HFField;
import fr.pcsoft.wdjava.database.hf.cache.HFInterface;
import fr.pcsoft.wdjava.database.hf.cache.HFRecordBuffer;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.list.ListGroup;
import fr.pcsoft.wdjava.ui.list.ListSource;

/**
 * Fichier de données HF, tel qu'il est lié à un champ : une liste le parcourt, selon sa première rubrique (le
 * fichier est son seul groupe), par le moteur HF ; un appel qui échoue est signalé.
 */
public class FichierHF implements ListSource, ListGroup {
	private final String nom;
	private final HFField[] rubriques;
	private long handle = -1;
	private HFRecordBuffer enregistrement = null;

	public FichierHF(String nom, HFField[] rubriques) {
		this.nom = nom;
		this.rubriques = rubriques;
	}

	@Override
	public boolean isRequete() {
		return false;
	}

	@Override
	public ListGroup getDefaultGroup() {
		return this;
	}

	/** @return les valeurs de l'enregistrement en cours, null s'il n'y en a pas. */
	@Override
	public WDObjet[] getCurrentRecord() {
		if (isEndOfData()) {
			return null;
		}
		final Object[] valeurs = enregistrement.getValues();
		final WDObjet[] record = new WDObjet[valeurs.length];
		for (int i = 0; i < valeurs.length; i++) {
			record[i] = new WDChaine(valeurs[i] != null ? valeurs[i].toString() : "");
		}
		return record;
	}

	/** HEnDehors : la dernière lecture n'a pas donné d'enregistrement. */
	@Override
	public boolean isEndOfData() {
		return enregistrement == null || enregistrement.isOutOfRange();
	}

	/** HLitPremier, ou HLitRecherchePremier sur la valeur de la clé. */
	@Override
	public void seek(ListGroup group, final WDObjet key, boolean bGeneric, final long lOptions) {
		enregistrement = appelerHF(hf -> lireMoteur(hf, key != null ? key.getString() : null, true, 0L, (int) lOptions), null);
	}

	/** HAvance (HRecule) de lCount enregistrements. */
	@Override
	public void fetch(ListGroup group, WDObjet key, final boolean bForward, final long lCount, final long lOptions) {
		enregistrement = appelerHF(hf -> lireMoteur(hf, null, bForward, lCount, (int) lOptions), null);
	}

	/**
	 * La lecture par le moteur : le premier enregistrement (nb = 0 ; celui de la valeur recherchée si elle est donnée),
	 * sinon celui situé nb plus loin dans le sens donné.
	 */
	protected HFRecordBuffer lireMoteur(HFInterface hf, String recherche, boolean sens, long nb, int options)
			throws HFException, WDJNIException {
		if (nb != 0) {
			return hf.fetchSkip(sens, getHandle(hf), 0, nb, options);
		}
		return recherche == null ? hf.fetchLitFirstOrLast(true, getHandle(hf), 0, options)
				: hf.fetchLitSearch(true, getHandle(hf), 0, recherche, options);
	}

	/** HSauvePosition. */
	@Override
	public int save(ListGroup group, final int nMode) {
		return appelerHF(hf -> hf.saveCurrentPosition(getHandle(hf), nMode), -1);
	}

	/** HRetourPosition : false si l'enregistrement n'y est plus. */
	@Override
	public boolean access(final int nKey, final int nMode) {
		enregistrement = appelerHF(hf -> hf.returnToPosition(getHandle(hf), nKey, nMode), null);
		return !isEndOfData();
	}

	/** @return le handle du fichier auprès du moteur, qui le déclare au premier appel. */
	protected long getHandle(HFInterface hf) throws HFException, WDJNIException {
		if (handle == -1) {
			handle = hf.registerHandle(nom, rubriques);
		}
		return handle;
	}
}
