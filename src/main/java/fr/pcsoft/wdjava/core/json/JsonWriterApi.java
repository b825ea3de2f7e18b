package fr.pcsoft.wdjava.core.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.serialization.Serializer;

/**
 * Interface publique pour réaliser une sérialisation JSON d'un objet.<br>
 */
public interface JsonWriterApi extends Serializer {
	/**
	 * Ecriture d'un WdObjet dans le JSON sous forme anonyme.
	 * 
	 * @param objet l'objet à insérer en anonyme dans le JSON.
	 * @throws SerializationException si l'objet est en erreur
	 */
	void writeValue(WDObjet objet) throws SerializationException;

	/**
	 * Ecriture d'un entier dans le JSON.
	 * 
	 * @param name  le champ à associer à la valeur.
	 * @param value la valeur à insérer.
	 * @throws SerializationException si l'objet est en erreur
	 */
	void writeNamedInt(String name, int value) throws SerializationException;

	/**
	 * Ecriture d'un WDObjet dans le JSON sous forme nommé.
	 * 
	 * @param name   le champ à associer à la valeur.
	 * @param objet  l'objet à insérer dans le JSON.
	 * @throws SerializationException si l'objet est en erreur
	 */
	void writeNamedValue(String name, WDObjet objet) throws SerializationException;

	/**
	 * ouverture d'un noeud dans le JSON.
	 * 
	 * @throws SerializationException si l'objet est en erreur
	 */
	void startObject() throws SerializationException;

	/**
	 * fermeture d'un noeud dans le JSON.
	 * 
	 * @throws SerializationException si l'objet est en erreur
	 */
	void endObject() throws SerializationException;

	/**
	 * Ouverture d'un tableau de valeurs (anonymes) dans le JSON.
	 * @throws SerializationException si l'objet est en erreur
	 */
	void startArray() throws SerializationException;

	/**
	 * Clôture d'un ensemble de valeurs (anonymes) dans le JSON.
	 * @throws SerializationException si l'objet est en erreur
	 */
	void endArray() throws SerializationException;
}
