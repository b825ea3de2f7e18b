package fr.pcsoft.wdjava.core.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serialization.Deserializer;
import fr.pcsoft.wdjava.core.serialization.SerializationException;

/**
 * Api de lecture JSON liée à {@link WDObjet}.
 */
public interface JsonReaderApi
		extends
			Deserializer {
	/**
	 *  récupération de la "taille" du tableau JSON.
	 * @return la taille du tableau JSON en cours de lecture.
	 */
	int size() throws SerializationException;

	/**
	 * lecture d'un entier dans le JSON.
	 * @param champ le champs à lire
	 * @return si c'est un entier le retourne sinon lève une exception.
	 */
	int getInt(String champ) throws SerializationException;

	/**
	 * lecture d'un élément du JSON.
	 * @param i l'index à lire.
	 * @param cible à utiliser pour contenir la valeur lue.
	 */
	void readElement(int i,WDObjet cible) throws SerializationException;

	/**
	 * lecture d'un élément du JSON.
	 * @param champ le champ à lire.
	 * @param cible à utiliser pour contenir la valeur lue.
	 */
	void readField(String champ,WDObjet cible) throws SerializationException;

}
