package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.cache.HFInterface;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Traitement des erreurs du moteur HF.
 */
public class WDHF_Manager {

	/**
	 * Signale l'échec d'un appel au moteur HF : le message de l'appel, puis sa cause.
	 */
	public static void handleJNIException(WDJNIException e, HFInterface hf) {
		WDErreurManager.signalError(e.getMessage(), String.valueOf(e.getCause()));
	}
}
