package fr.pcsoft.wdjava.database.hf;

import java.util.Iterator;

/**
 * Instructions des index créés pour les clés d'un fichier.
 */
public class KeySqlBuilder {

	/**
	 * @return l'instruction qui crée l'index de la clé (unique si la clé l'est), "" si la rubrique n'est pas une clé.
	 */
	public static String buildIndexStatement(EntryDescriptor entry, GroupDescriptor group) {
		if (!group.isKey()) {
			return "";
		}
		String table = entry.getTableName(true, null);
		StringBuffer sql = new StringBuffer(group.isUniqueKey() ? "CREATE UNIQUE INDEX " : "CREATE INDEX ");
		sql.append(table).append('_').append(group.getColumnName(true, null)).append(" ON ").append(table).append(" (");
		if (group.isCompositeKey()) {
			for (Iterator<String> it = group.getComponents().keySet().iterator(); it.hasNext();) {
				sql.append(it.next()).append(it.hasNext() ? ", " : "");
			}
		} else {
			sql.append(group.getColumnName(true, null));
		}
		return sql.append(')').toString();
	}
}
