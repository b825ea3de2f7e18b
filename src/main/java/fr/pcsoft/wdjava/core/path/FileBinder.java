/*
 * Declares a single callback that receives a FichierHF and a boolean flag.
 */
package fr.pcsoft.wdjava.core.path;

import fr.pcsoft.wdjava.database.hf.FichierHF;

public interface FileBinder {

	void binderFichier(FichierHF pFichier,
	               boolean pAvecRequeteInitiale);
}
