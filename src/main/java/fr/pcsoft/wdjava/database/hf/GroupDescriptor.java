package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;

/**
 * Description d'une rubrique d'un fichier de données : type, taille, rang, clé, valeur par défaut. Une clé composée
 * n'est pas une colonne : elle liste les rubriques qui la composent.
 */
public class GroupDescriptor {
	private final String name;
	private int type = 0;
	private int size = 0;
	private int index = 0;
	private int keyType = 0;
	private boolean identity = false;
	private boolean notNull = false;
	private boolean optional = false;
	private String defaultValue = null;
	private final LinkedHashMap<String, Boolean> components = new LinkedHashMap<String, Boolean>();

	public GroupDescriptor(String name) {
		this.name = name;
	}

	/** Ajoute une composante (rubrique, sens) à la clé composée. */
	public void addComponent(String component, boolean ascending) {
		components.put(component, Boolean.valueOf(ascending));
	}

	/** Identifiant automatique. */
	public void setIdentity(boolean identity) {
		this.identity = identity;
	}

	/** Valeur par défaut. */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** Valeur nulle interdite. */
	public void setNotNull(boolean notNull) {
		this.notNull = notNull;
	}

	/** Rang de la rubrique dans l'enregistrement. */
	public void setIndex(int index) {
		this.index = index;
	}

	/** Taille. */
	public void setSize(int size) {
		this.size = size;
	}

	/** Rubrique facultative. */
	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	/** Clé : 1 avec doublons, 2 unique. */
	public void setKeyType(int keyType) {
		this.keyType = keyType;
	}

	/** Type. */
	public void setType(int type) {
		this.type = type;
	}

	/** @return le nom de la rubrique dans la base. */
	public String getColumnName(boolean bSql, ConnexionListener dialect) {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getSize() {
		return size;
	}

	public int getIndex() {
		return index;
	}

	public int getKeyType() {
		return keyType;
	}

	public boolean isKey() {
		return keyType != 0;
	}

	public boolean isUniqueKey() {
		return keyType == 2;
	}

	public boolean isIdentity() {
		return identity;
	}

	public boolean isCompositeKey() {
		return !components.isEmpty();
	}

	public LinkedHashMap<String, Boolean> getComponents() {
		return components;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public boolean isNotNull() {
		return notNull;
	}

	public boolean isNullable() {
		return !notNull;
	}

	public boolean isOptional() {
		return optional;
	}
}
