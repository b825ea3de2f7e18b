package fr.pcsoft.wdjava.database.hf.dialects;

import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Dialecte SQL d'une connexion JDBC : chaque dialecte écrit le SQL de sa base, la connexion et l'exécution passent par
 * JDBC.
 */
public abstract class BaseDialect implements ConnexionListener {

	/** Connexion JDBC ouverte par {@link #openConnection}. */
	protected Connection connection = null;
	/** Code de la dernière erreur SQL. */
	protected int lastErrorCode = 0;
	/** Message de la dernière erreur SQL. */
	protected String lastErrorMessage = "";

	public abstract long queryLong(EntryDescriptor entry, GroupDescriptor group);

	public abstract String normalizeName(String name);

	public abstract String buildSelectClause(String columns, String table, String condition, String order, int limit);

	public abstract String buildPagedSelect(String columns, String table, String condition, String order, long offset, long count,
			String extra, boolean option);

	public abstract String[] buildTableStatements(EntryDescriptor entry);

	public abstract String buildColumnDefinition(EntryDescriptor entry, GroupDescriptor group);

	public abstract boolean isAutoIncrementColumn(EntryDescriptor entry, GroupDescriptor group);

	/** @return le code HF de la dernière erreur. */
	public abstract int getLastErrorCode();

	/** @return la classe du pilote JDBC, "" s'il se déclare seul. */
	public abstract String getDriverName();

	/** @return le code gardé pour une erreur SQL. */
	protected int mapErrorCode(SQLException e) {
		return e.getErrorCode();
	}

	private void keepError(SQLException e) {
		lastErrorCode = mapErrorCode(e);
		lastErrorMessage = e.getLocalizedMessage();
	}

	/**
	 * Ouvre la connexion JDBC sur l'URL donnée.
	 */
	public boolean openConnection(String url, String user, String password, String options, String server) {
		try {
			String driver = getDriverName();
			if (driver != null && !driver.equals("")) {
				Class.forName(driver);
			}
			connection = DriverManager.getConnection(url, user, password);
			return true;
		} catch (SQLException e) {
			keepError(e);
		} catch (ClassNotFoundException e) {
			lastErrorMessage = e.getLocalizedMessage();
		}
		return false;
	}

	/**
	 * Exécute une instruction en lui passant les valeurs comme paramètres.
	 */
	public boolean executeWithParams(String sql, Object[] values) {
		try (PreparedStatement st = connection.prepareStatement(sql)) {
			for (int i = 0; values != null && i < values.length; i++) {
				st.setObject(i + 1, values[i]);
			}
			st.execute();
			return true;
		} catch (SQLException e) {
			keepError(e);
			return false;
		}
	}

	/**
	 * @return true si la requête donne au moins un enregistrement.
	 */
	public boolean hasRecord(String query, int index) {
		try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery(query)) {
			return rs.next();
		} catch (SQLException e) {
			keepError(e);
			return false;
		}
	}

	/**
	 * @return la valeur écrite en SQL : telle quelle pour un nombre, entre apostrophes sinon.
	 */
	public String formatValue(GroupDescriptor group, Object value, int mode) {
		switch (group.getType()) {
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 17:
			case 24:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
			case 38:
			case 41:
				return value.toString();
			default:
				return "'" + value.toString().replace("'", "''") + "'";
		}
	}

	/** @return les noms des rubriques du fichier, séparés par des virgules. */
	public String listKeyNames(EntryDescriptor entry) {
		StringBuffer names = new StringBuffer();
		for (Iterator<String> it = entry.getColumns().keySet().iterator(); it.hasNext();) {
			names.append(it.next()).append(it.hasNext() ? ", " : "");
		}
		return names.toString();
	}

	public String buildAliasClause(String entry, String alias) {
		return entry + " " + alias;
	}

	public Object convertValue(Object value, int type) {
		return value;
	}

	/** @return le nom SQL d'un type d'élément, "" pour un type qui n'en a pas. */
	public String getTypeName(int type) {
		return "";
	}

	public String getTypeSuffix() {
		return "";
	}

	protected Object readTimestamp(GroupDescriptor group, ResultSet rs, int column) throws SQLException {
		return rs.getObject(column);
	}

	/** @return l'analyseur des requêtes du dialecte, null s'il n'en a pas. */
	public QueryParser createParser() {
		return null;
	}

	public Object getDefaultValue() {
		return null;
	}

	public boolean supportsTransactions() {
		return false;
	}

	public boolean supportsIdentity() {
		return false;
	}

	public boolean supportsSequences() {
		return false;
	}

	public boolean supportsTruncate() {
		return false;
	}
}
