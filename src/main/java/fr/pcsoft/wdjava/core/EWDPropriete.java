package fr.pcsoft.wdjava.core;

/**
 * Les propriétés des objets, nommées comme dans le code (sans le préfixe PROP_).
 */
public enum EWDPropriete {
	PROP_VALEUR, PROP_VISIBLE, PROP_ADRESSE, PROP_PORT, PROP_IGNOREERREUR;

	/** La propriété de ce nom (sans tenir compte de la casse), ou null. */
	public static EWDPropriete getPropByName(final String name) {
		for (final EWDPropriete prop : values())
			if (prop.name().substring(5).equalsIgnoreCase(name.trim()))
				return prop;
		return null;
	}
}
