package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.dialects.BaseDialect;
import fr.pcsoft.wdjava.database.hf.dialects.GenericDialect;

import java.util.LinkedHashMap;

/**
 * Description d'un fichier de données : son nom, son nom dans la base et ses rubriques, dans leur ordre.
 */
public class EntryDescriptor {
	private final String name;
	private String sqlName = "";
	private String caption = null;
	private String options = null;
	private boolean primaryKey = false;
	private final LinkedHashMap<String, GroupDescriptor> columns = new LinkedHashMap<String, GroupDescriptor>();
	private BaseDialect dialect = null;

	public EntryDescriptor(String name) {
		this.name = name;
	}

	/** Ajoute une rubrique. */
	public void addColumn(GroupDescriptor group) {
		columns.put(group.getColumnName(false, null), group);
	}

	/** Nom dans la base ("" : le nom du fichier). */
	public void setSqlName(String sqlName) {
		this.sqlName = sqlName;
	}

	/** Le fichier a une clé primaire. */
	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}

	/** Options du fichier. */
	public void setOptions(String options) {
		this.options = options;
	}

	/** Libellé du fichier. */
	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getName() {
		return name;
	}

	/** @return le nom de la table : son nom dans la base s'il est donné et demandé, sinon le nom du fichier. */
	public String getTableName(boolean bSql, ConnexionListener dialect) {
		return bSql && sqlName != null && !sqlName.equals("") ? sqlName : name;
	}

	public LinkedHashMap<String, GroupDescriptor> getColumns() {
		return columns;
	}

	public boolean hasPrimaryKey() {
		return primaryKey;
	}

	/** @return le dialecte qui écrit les valeurs du fichier ; le dialecte générique tant qu'aucun n'est lié. */
	public BaseDialect getDialect() {
		if (dialect == null) {
			dialect = new GenericDialect();
		}
		return dialect;
	}
}
