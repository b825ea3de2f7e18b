package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.cache.HFConnection;
import fr.pcsoft.wdjava.database.hf.cache.HFException;
import fr.pcsoft.wdjava.database.hf.cache.HFInterface;
import fr.pcsoft.wdjava.database.hf.cache.HFProxy;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Fonctions HF du langage : chacune passe par le moteur HF.
 */
public class WDAPIHF {
	private static HFInterface hf = null;

	public static HFInterface getHF() throws HFException, WDJNIException {
		if (hf == null) {
			hf = new HFProxy(new HFConnection());
		}
		return hf;
	}

	public interface AppelHF<T> {
		T appeler(HFInterface hf) throws HFException, WDJNIException;
	}

	/**
	 * Un appel au moteur HF ; s'il échoue (ou si le moteur manque), l'erreur est signalée et la valeur d'échec rendue.
	 */
	public static <T> T appelerHF(AppelHF<T> appel, T echec) {
		HFInterface hf = null;
		try {
			hf = getHF();
			return appel.appeler(hf);
		} catch (WDJNIException e) {
			WDHF_Manager.handleJNIException(e, hf);
		} catch (UnsatisfiedLinkError e) {
			WDHF_Manager.handleJNIException(new WDJNIException(e.getMessage(), e), hf);
		} catch (HFException e) {
			WDErreurManager.handleException(e);
		}
		return echec;
	}

	/**
	 * HErreurInfo : une information sur la dernière erreur HF ; "" si le moteur ne la donne pas (l'erreur est signalée).
	 */
	public static WDObjet hErreurInfo(int info) {
		return appelerHF(hf -> new WDChaine(hf.getErrorInfo(info)), new WDChaine(""));
	}
}
