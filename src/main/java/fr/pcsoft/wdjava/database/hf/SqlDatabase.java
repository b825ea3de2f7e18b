package fr.pcsoft.wdjava.database.hf;

/**
 * Accès à une base de données SQL : connexion, instructions, lecture des enregistrements, transactions et dernière
 * erreur.
 */
public abstract class SqlDatabase implements ConnexionListener {

	/** Code de la dernière erreur (0 : aucune). */
	protected int errorCode = 0;
	/** Message de la dernière erreur. */
	protected String errorMessage = "";
	/** Nom de la base ouverte. */
	protected String databaseName = "";

	/** Une instruction a abouti : la dernière erreur est oubliée. */
	protected void onSuccess() {
		errorCode = 0;
		errorMessage = "";
	}

	/** Oublie la base ouverte et la dernière erreur. */
	public void reset() {
		onSuccess();
		databaseName = "";
	}

	/** @return le nom SQL d'un type d'élément de la base, "" pour un type qui n'en a pas. */
	public String getTypeName(int type) {
		return "";
	}

	public abstract boolean open(String cx, String path, String owner, String password, String options);

	public abstract boolean isOpen();

	public abstract boolean isConnected();

	public abstract boolean isSupported();

	public abstract boolean closeConnection();

	public abstract void release();

	public abstract boolean execute(String sql, boolean read);

	public abstract boolean executeAll(String[] sql);

	public abstract boolean executeUpdate(String sql, int size, Object[] params);

	public abstract boolean executeWithArgs(String sql, Object[] params);

	public abstract boolean runStatement(String sql, int size);

	public abstract int fetchAll(EntryDescriptor entry, RowVector rows);

	public abstract Object[] readRow(Object[] columns, int count, int row);

	public abstract Integer fetchFirstInt(int column, boolean closeCursor);

	public abstract long getNextId(EntryDescriptor entry, GroupDescriptor column);

	public abstract Object convertValue(Object value, int type);

	public abstract String escapeName(String name);

	public abstract String formatName(String name, String schema);

	public abstract String buildSelectClause(String columns, String table, String condition, String order, int limit);

	public abstract String buildPagedSelect(String columns, String table, String condition, String order, long offset,
			long count, String extra, boolean option);

	public abstract String[] buildTableStatements(EntryDescriptor entry);

	public abstract String getColumnDefinition(EntryDescriptor entry, GroupDescriptor column);

	public abstract boolean supportsAutoIncrement(EntryDescriptor entry, GroupDescriptor column);

	public abstract String getAutoIncrementKeyword();

	public abstract String getDatabaseType();

	public abstract String getDefaultSchema();

	public abstract boolean beginTransaction();

	public abstract boolean commitTransaction();

	public abstract boolean rollbackTransaction();

	public abstract int getErrorCode();

	public abstract Object getLastInsertId();

	public abstract boolean hasLastInsertId();
}
