/*
 * Implements SqlDatabase on top of Android's SQLite API. open() resolves or creates a database
 * file and keeps one SQLiteDatabase handle. execute() and the executeStatement family run SQL. A
 * read query leaves a single shared Cursor, which fetchAll, readRow or fetchFirstInt then consume,
 * so those readers need a prior execute(sql, true) on an open connection; fetchAll and readRow
 * close and clear the cursor once they run, fetchFirstInt only on request. SQLite failures are
 * mostly recorded in the inherited errorCode and errorMessage fields via mapErrorCode instead of
 * being thrown, and DDL, escaping and value conversion go to ColumnSqlBuilder.
 */
package fr.pcsoft.wdjava.database.hf.ddl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.utils.MemoryUtils;
import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.database.hf.RowVector;
import fr.pcsoft.wdjava.database.hf.SqlDatabase;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.util.Iterator;

/**
 * Accès aux bases de données SQLite.
 */
public class SqliteDatabase extends SqlDatabase {

    /** Cache pour les strings utilisées dans la classe. */
    private static final String[] strings;

    static {
        // Built once when the class loads, each entry passing through prepareChars then
        // decodeString. The rest of the class reads log messages, SQL fragments and keywords from
        // this table by position, so inserting or reordering entries changes which text every use
        // site receives.
        strings = new String[]{
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")), decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")), decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")), decodeString(prepareChars("")),
                decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars("")),
                decodeString(prepareChars(""))};
    }

    /** Base de données SQLite. */
    private SQLiteDatabase bddSqlite = null;
    /** Curseur courant. */
    private Cursor           cursor      = null;
    /** Id du dernier enregistrement inséré. */
    private long             lastInsertId = 0;

    /** {@inheritDoc} */
    @Override
    public int fetchAll(EntryDescriptor entry, RowVector rows) {

        // Reading requires both an open connection and a cursor left by a prior execute(sql,
        // true); if either is missing, 0 is returned and rows is left untouched.
        if (!isOpen()) {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[22]);
            return 0;
        }
        if ((this.cursor == null) || (this.cursor.isClosed())) {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[21]);
            return 0;
        }
        Object[] row;
        try
        {
            int totalSize = 0;
            int rowCount = 0;
            int skippedCount;
            int cursorIndex;
            int index;
            int rowSize;
            try {
                while (this.cursor.moveToNext()) {
                    // One slot per column descriptor, composite-key ones included, so each value
                    // lands at its descriptor index even though the cursor has no column for
                    // composite keys.
                    row = new Object[entry.getColumns().size()];

                    skippedCount = 0;
                    rowSize = 0;
                    Iterator<GroupDescriptor> it = entry.getColumns().values().iterator();
                    while (it.hasNext())
                    {
                        GroupDescriptor column = it.next();

                        // Composite-key columns are absent from the result set, so each one met
                        // shifts the cursor position of later columns left by one; e.g.
                        // descriptors A at index 0, a composite key at 1 and B at 2 make B read
                        // from cursor column 1.
                        if (column.isCompositeKey()) {
                            skippedCount++;
                        }
                        else
                        {
                            index = column.getIndex();

                            cursorIndex = index - skippedCount;
                            // Type codes 30 and 28 are read as blobs wrapped in WDChaine and
                            // counted by their data size; every other code goes to the inner
                            // switch.
                            switch (column.getType())
                            {
                                case 30:
                                case 28:
                                    WDChaine blob = new WDChaine(this.cursor.getBlob(cursorIndex));
                                    row[index] = blob;
                                    rowSize += blob.getDataSize();
                                    break;
                                default:
                                    String str;
                                    // Listed numeric codes become Long, Short, Integer, Double or
                                    // Float reads, each counted as a fixed 16 bytes for the size
                                    // estimate; code 99 leaves the slot null, and any unlisted
                                    // code is read as a String whose size comes from
                                    // MemoryUtils.getSize.
                                    switch (column.getType())
                                    {
                                        case 24:
                                        case 25:
                                        case 27:
                                            row[index] = Long.valueOf(this.cursor.getLong(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 3:
                                        case 4:
                                        case 36:
                                        case 37:
                                            row[index] = Short.valueOf(this.cursor.getShort(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 5:
                                        case 26:
                                        case 38:
                                            row[index] = Integer.valueOf(this.cursor.getInt(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 7:
                                        case 41:
                                            row[index] = Double.valueOf(this.cursor.getDouble(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 6:
                                            row[index] = Float.valueOf(this.cursor.getFloat(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 100:
                                            row[index] = Double.valueOf(this.cursor.getDouble(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 9:
                                            row[index] = Short.valueOf(this.cursor.getShort(cursorIndex));
                                            rowSize += 16;
                                            break;
                                        case 99:
                                            break;
                                        default:
                                            str = this.cursor.getString(cursorIndex);
                                            row[index] = str;
                                            rowSize += MemoryUtils.getSize(str);
                                    }
                                    break;
                            }

                            // The null test runs after the typed read and replaces whatever the
                            // getter produced with null for that slot.
                            if (this.cursor.isNull(cursorIndex)) {
                                row[index] = null;
                                rowSize = 0;
                            }
                        }
                    }

                    totalSize += rowSize;
                    // Each row is handed to rows with its zero-based ordinal; the ordinal after
                    // the last row is the count returned.
                    rows.addRow(row, rowCount);

                    rowCount++;
                }

                // Taille des lots déduite de la taille moyenne d'une ligne
                if ((totalSize != 0) && (rowCount != 0)) {
                    // Worked example: memoryLimitMb 2 gives 2 × 1024 × 1024 = 2097152 bytes; a
                    // totalSize of 3250 over 100 rows gives an average of 32 because the division
                    // is done on ints, and 2097152 / 32 = 65536 rows.
                    float memoryLimitBytes = RowVector.memoryLimitMb * 1024.0F;
                    memoryLimitBytes *= 1024.0F;

                    float avgRowSize = totalSize / rowCount;
                    float batchSize = memoryLimitBytes / avgRowSize;

                    // The batch is clamped to 10 through 500 rows: the 65536 above becomes 500,
                    // while an average row of 500000 bytes under a 2 MB limit gives about 4.2,
                    // raised to 10.
                    int batchRows = (int) Math.min(500.0F, Math.max(10.0F, batchSize));
                    rows.setBatchSize(batchRows);
                }
            } catch (SQLiteException ex) {
              // SQLite failures are recorded in errorCode and errorMessage and reported as -1,
              // which callers can tell apart from a 0-row result.
              errorCode = mapErrorCode(ex);
              errorMessage = ex.getLocalizedMessage();
              return -1;
            } catch (IllegalStateException ex) {
              // An IllegalStateException from the cursor mid-read signals an error naming the
              // entry, but the rows already added are kept and their count is returned.
              WDErreurManager.signalError(fr.pcsoft.wdjava.core.resources.text.Messages.format(strings[23], entry.getName()));

              return rowCount;
            }
            return rowCount;
        }
        finally {
            // On every exit the cursor is closed and cleared, so another fetch needs a new execute
            // call first.
            if (this.cursor != null)
            {
                this.cursor.close();
                this.cursor = null;
            }
        }
    }

    /**
     * Compiles a single-value query from strings[16], the escaped column name, strings[17] and the
     * escaped table name, and returns the long it yields plus one; e.g. a result of 41 gives 42. A
     * closed connection or a SQLite error returns -1, the latter with errorCode and errorMessage
     * set. The compiled statement is closed in the finally block.
     */
    @Override
    public long getNextId(EntryDescriptor entry, GroupDescriptor column)

    {
        SQLiteStatement stmt = null;
        try {
            if (!isOpen()) {
                fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[2]);
                return -1L;
            }

            StringBuffer query = new StringBuffer();
            query.append(strings[16]);

            query.append(column.getColumnName(true, this));
            query.append(strings[17]);
            query.append(entry.getTableName(true, this));

            stmt = this.bddSqlite.compileStatement(query.toString());
            long maxId = stmt.simpleQueryForLong();
            return maxId + 1L;
        } catch (SQLiteException e) {
            errorCode = mapErrorCode(e);
            errorMessage = e.getLocalizedMessage();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
        }
        return -1;
    }

    /**
     * Reads column columnIndex (1-based) of the next cursor row. Returns 0 when the connection is
     * closed, there is no cursor or no row remains, and null on a SQLite error. Unlike fetchAll,
     * the cursor is kept unless closeCursor is true, so repeated calls step through successive
     * rows.
     */
    @Override
    public Integer fetchFirstInt(int columnIndex, boolean closeCursor) {
        // Valider l'état de la connexion
        if (!isOpen()) {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[1]);
            return 0;
        }

        // Vérifier si le curseur est valide
        if ((this.cursor == null) || this.cursor.isClosed()) {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[0]);
            return 0;
        }

        try {
            // L'index reçu commence à 1, celui de SQLite à 0 ; sans ligne, 0
            int value = this.cursor.moveToNext() ? this.cursor.getInt(columnIndex - 1) : 0;
            return new Integer(value);
        } catch (SQLiteException ex) {
            errorCode = mapErrorCode(ex);
            errorMessage = ex.getLocalizedMessage();
            // Returning null rather than 0 lets callers tell a SQLite failure from an empty
            // result.
            return null;
        } finally {
            // Fermer le curseur si demandé
            if (closeCursor && (this.cursor != null)) {
                this.cursor.close();
                this.cursor = null;
            }
        }
    }

    @Override
    public Object convertValue(Object value, int typeIndex) {
        return ColumnSqlBuilder.convertValue(value, typeIndex);
    }

    /** @return la chaîne qui définit un nom de structure dans la base de données utilisée.
     **/
    @Override
    public String getTypeName(int type) {
        // Type codes 42 and 44 share one table entry and 97 has its own; every other code falls
        // back to the SqlDatabase mapping.
        switch (type) {
            case 42:
            case 44:
                return strings[19];
            case 97:
                return strings[18];
            default:
                break;
        }

        return super.getTypeName(type);
    }

    /** @return le nom d'une structure escapé (mis entre guillements, accolades, etc.…) en fonction de la
     *          base de données cible.
     **/
    @Override
    public String escapeName(String name) {
        return ColumnSqlBuilder.withPrefix(name);
    }

    /** @return le nom d'une structure remis en forme en fonction de la base de données cible.
     **/
    @Override
    public String formatName(String name, String schema) {
        // Names are returned unchanged; the schema argument plays no part in the result.
        return name;
    }

    @Override
    public String buildSelectClause(String columns, String table, String condition, String order, int limit) {
        return ColumnSqlBuilder.buildSelectClause(columns, table, condition, order, limit);
    }

    @Override
    public String buildPagedSelect(String columns, String table, String condition, String order,
            long offset, long count, String extra, boolean option) {
        return ColumnSqlBuilder.buildPagedSelect(columns, table, condition, order, offset, count,
                extra, option);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * @param sql instruction SQL.
     * @return false si la requête a rencontré une erreur ou si {@link #open} n'a pas été exécutée avant.
     */
    @Override
    public boolean executeUpdate(String sql, int size, Object[] params) {
        // Runs in execute-only mode through executeStatement, so no insert id is read and
        // lastInsertId keeps its previous value.
        return executeStatement(sql, params, size, true);
    }

    /** {@inheritDoc} */
    @Override
    public boolean open(String cx, String path, String owner, String name, String options)
    {
        boolean created = true;
        try
        {
            // A handle left from an earlier open is closed first, so if the new open then fails
            // this object ends up closed and the method returns false.
            if (this.bddSqlite != null)
            {
                fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[10]);

                this.bddSqlite.close();
                this.bddSqlite = null;
            }
            // An empty name is derived from the APK name, normalized by TextUtils, with strings[9]
            // appended.
            if (name.equals(""))
            {
                name = TextUtils.normalizeName(WDProjet.getInstance().getNomAPK(), null);
                name += strings[9];
            }
            // When cx is empty or equals the name ignoring case, the database lives in the
            // application's private storage. The normalized name is used only if a file with that
            // name already exists in the data directory; otherwise the name as given goes to
            // openOrCreateDatabase.
            if ((name.equalsIgnoreCase(cx)) || (cx.equals("")))
            {
                String normalizedName = TextUtils.normalizeName(name, null);
                ApplicationManager manager = ApplicationManager.getInstance();
                File file = new File(manager.getDataDirectory(), normalizedName);
                if (file.exists())
                  name = normalizedName;
              this.bddSqlite = manager.getContext().openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            }
            else
            {
                // Otherwise cx is treated as a file path, with each occurrence of strings[7]
                // replaced by the path of the current directory.
                String filePath = Encoding.replace(cx, strings[7], FileUtils.getPath(WDHF_Contexte.getInstance().getCurrentDirectory()));

                    File file = FileUtils.getFile(filePath);
                    // A path that does not exist and does not start with the separator is taken as
                    // relative to the application data directory; e.g. cx db/a.db becomes the data
                    // directory path, a separator, then db/a.db.
                    if ((!file.exists()) && (filePath.length() > 0) && (filePath.charAt(0) != File.separatorChar))
                    {
                        filePath = FileUtils.withTrailingSeparator(ApplicationManager.getInstance().getDataDirectory().getPath()) + filePath;
                        file = new File(filePath);
                    }
                    // For a missing file the parent folders and an empty file are created first;
                    // if that fails an error naming the path is signalled, yet the openDatabase
                    // call below is still attempted.
                    if (!file.exists())
                    {
                        try {
                            file.getParentFile().mkdirs();
                            created = file.createNewFile();
                        } catch (Exception e) {
                            created = false;
                            fr.pcsoft.wdjava.core.debug.DebugLog.logError(strings[8], e);
                        }
                        if (!created)
                        {
                            String message = fr.pcsoft.wdjava.core.resources.text.Messages.format(strings[5], file.getPath());
                            WDErreurManager.signalError(message);
                        }
                    }
                // CREATE_IF_NECESSARY creates the database file when needed, and
                // NO_LOCALIZED_COLLATORS skips setting up the localized collator.
                this.bddSqlite = SQLiteDatabase.openDatabase(file.getPath(), null,
                        SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            }
          // Records the possibly derived name, not the resolved file path.
          this.databaseName = name;
        }
        catch (SQLiteException ex) {
          // An open failure is signalled through WDErreurManager instead of thrown; bddSqlite then
          // stays null, so the method returns false.
          WDErreurManager.signalError(fr.pcsoft.wdjava.core.resources.text.Messages.format(strings[11], "", name) + "\n" + fr.pcsoft.wdjava.core.resources.text.Messages.format(strings[6], name, "", ex.getMessage()));
        }
        return this.bddSqlite != null;
    }

    @Override
    public boolean execute(String sql, boolean read)
    {
        if (!isOpen()) {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[2]);
            return false;
        }
        Cursor newCursor = null;
        try
        {
            // SQL goes through rawQuery when read is true or when its trimmed, upper-cased text
            // starts with strings[13]; everything else goes to execSQL, which returns no rows.
            if ((read) || (sql.trim().toUpperCase().startsWith(strings[13])))
            {
                // The new cursor is obtained before the old one is closed, so a query that throws
                // leaves the previous cursor in place.
                newCursor = this.bddSqlite.rawQuery(sql, null);
                if (this.cursor != null) {
                    this.cursor.close();
                }
                this.cursor = newCursor;
            }
            else
            {
                this.bddSqlite.execSQL(sql);
            }

            // Le curseur n'est conservé que si une lecture est demandée
            if ((!read) && (newCursor != null))
            {
                this.cursor = null;
                newCursor.close();
            }
        } catch (SQLiteException ex) {
            errorCode = mapErrorCode(ex);
            errorMessage = ex.getLocalizedMessage();
            return false;
        }
        // onSuccess runs only after the statement completed without a SQLiteException.
        onSuccess();

        return true;
    }

    /**
     * @param sql instruction SQL.
     * @param params variables de liaison à utiliser dans la requêtes.
     * @return false si la requête a rencontré une erreur.
     */
    @Override
    public boolean executeWithArgs(String sql, Object[] params) {
        return executeStatement(sql, params, 0, false);
    }

    /**
     * Compiles sql, binds params when there are any, then either just executes it or runs it as an
     * insert and stores the returned row id in lastInsertId for getLastInsertId. Returns false
     * when the connection is closed or SQLite fails, the latter with errorCode and errorMessage
     * set; once compiled, the statement is closed on every path.
     */
    public boolean executeStatement(String sql, Object[] params, int size, boolean executeOnly)
    {
        SQLiteStatement statement = null;

        if (!isOpen())
        {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[2]);

            return false;
        }
        try
        {
            statement = this.bddSqlite.compileStatement(sql);
            if ((params != null) && (params.length > 0)) {
              bindParameters(statement, params);
            }
            if (executeOnly)
              statement.execute();
            else {
              this.lastInsertId = statement.executeInsert();
            }
          } catch (SQLiteException ex) { errorCode = mapErrorCode(ex);
            errorMessage = ex.getLocalizedMessage();

            return false;
        }
        finally
        {
            if (statement != null)
                statement.close();
        }
        onSuccess();
        return true;
    }

    @Override
    public boolean executeAll(String[] statements)
    {
        // Statements run in order through execute with read false, stopping at the first failure;
        // those already run stay applied, and an empty array returns true.
        int i = statements.length;
        for (int j = 0; j < i; j++) {
            if (!execute(statements[j], false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Advances the shared cursor row times and, if that many rows exist, reads the one reached
     * into an array of count slots placed by descriptor index; e.g. row 3 calls moveToNext three
     * times and reads the third row. With fewer rows, null is returned. The cursor is closed in
     * every case, so each call reads a single row from a fresh query.
     */
    @Override
    public Object[] readRow(Object[] columns, int count, int row)
    {
        if (!isOpen())
        {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[1]);
            return null;
        }
        if ((this.cursor == null) || (this.cursor.isClosed()))
        {
            fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[0]);
            return null;
        }
        Object[] values;
        try
        {
            int i = 0;
            boolean hasRow = true;
            while ((hasRow) && (i < row))
            {
                hasRow = this.cursor.moveToNext();
                i++;
            }
            if ((hasRow) && (i >= row))
            {
                values = new Object[count];

                int skippedCount = 0;
                for (int j = 0; j < columns.length; j++) {
                    GroupDescriptor column = (GroupDescriptor)columns[j];

                    if (column.isCompositeKey()) {
                        skippedCount++;
                    } else {
                        // As in fetchAll, each composite-key descriptor earlier in columns has no
                        // cursor column, so the read position is the descriptor index minus the
                        // number skipped so far.
                        int adjustedIndex = column.getIndex() - skippedCount;
                        values[column.getIndex()] = readColumn(adjustedIndex, column.getType());
                    }
                }
            }
            else
            {
                values = null;
            }
        } catch (SQLiteException ex) {
            errorCode = mapErrorCode(ex);
            errorMessage = ex.getLocalizedMessage();

            return null;
        }
        finally
        {
            if (this.cursor != null)
            {
                this.cursor.close();
                this.cursor = null;
            }
        }
        onSuccess();
        return values;
    }

    /** @return les instructions permettant de créer les structures correspondantes à l'entrée.
     **/
    @Override
    public String[] buildTableStatements(EntryDescriptor entry) {
        return ColumnSqlBuilder.buildCreateStatements(entry);
    }

    /** @return true si la connexion est déjà ouverte, false sinon.
     **/
    @Override
    public boolean isOpen() {
        // Both the reference and its open state are checked, so a handle that has been closed but
        // not cleared counts as not open.
        return (this.bddSqlite != null) && (this.bddSqlite.isOpen());
    }

    @Override
    public boolean runStatement(String sql, int size) {
        return executeStatement(sql, null, size, true);
    }

    /** {@inheritDoc} */
    @Override
    public String getColumnDefinition(EntryDescriptor entry, GroupDescriptor column) {
        return ColumnSqlBuilder.buildColumnDefinition(entry, column);
    }

    /** {@inheritDoc} */
    @Override
    public boolean beginTransaction() {
        try {
            // An IllegalStateException raised here is logged with strings[3] and turned into a
            // false result.
            this.bddSqlite.beginTransaction();
            return true;
        } catch (IllegalStateException ex) {
            fr.pcsoft.wdjava.core.debug.DebugLog.logError(strings[3], ex);
        }
        return false;
    }

    /** @return une chaîne de caratère identifiant le SGBD.
     **/
    @Override
    public String getDatabaseType() {
        return strings[12];
    }

    /** @return true si la colonne autorise l'incrément automatique, false sinon.
     **/
    @Override
    public boolean supportsAutoIncrement(EntryDescriptor entry, GroupDescriptor column) {
        return true;
    }

    /** @return le mot clé permettant la création d'une incrémentation automatique.
     **/
    @Override
    public String getAutoIncrementKeyword() {
        return strings[14];
    }

    /** {@inheritDoc} */
    @Override
    public boolean rollbackTransaction() {
        try {
            // Ending the transaction without setTransactionSuccessful makes SQLite roll back its
            // changes; false is returned when no transaction is active or ending it fails.
            if (this.bddSqlite.inTransaction()) {
                try {
                    this.bddSqlite.endTransaction();
                    return true;
                } catch (IllegalStateException ex) {
                    fr.pcsoft.wdjava.core.debug.DebugLog.logError(strings[3], ex);
                }
            }
        } catch (SQLiteException ex) {
            throw ex;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public boolean closeConnection() {
        // Closes the cursor, then the database; the handle is dropped only once isOpen reports
        // false, so the result is also true when there was no connection to close.
        boolean closed = false;
        try {
            if (this.cursor != null)
            {
                this.cursor.close();
                this.cursor = null;
            }
            if (isOpen()) {
                this.bddSqlite.close();
            }
            else {
                fr.pcsoft.wdjava.core.debug.DebugLog.log(strings[24]);
            }
            closed = !isOpen();
            if (closed) {
                this.bddSqlite = null;
            }
        } catch (SQLiteException ex) {
            throw ex;
        }
        return closed;
    }

    /** {@inheritDoc} */
    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isConnected() {
        return isOpen();
    }

    /** {@inheritDoc} */
    @Override
    public void release() {
        // Unlike closeConnection, the handle is closed whenever it exists, without an isOpen test,
        // and both fields are cleared; a SQLiteException becomes a signalled error instead of
        // propagating.
        try
        {
            if (this.cursor != null)
            {
                this.cursor.close();
                this.cursor = null;
            }
            if (this.bddSqlite != null)
            {
                this.bddSqlite.close();
                this.bddSqlite = null;
            }
        }
        catch (SQLiteException ex)
        {
            String str = fr.pcsoft.wdjava.core.resources.text.Messages.format(strings[15], new String[0]) + "\n";
            str += fr.pcsoft.wdjava.core.resources.text.Messages.format(strings[6], "", String.valueOf(0), ex.getMessage());

            WDErreurManager.signalError(str);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean commitTransaction() {
        try {
            // Marking the transaction successful before endTransaction is what makes SQLite
            // commit; with no active transaction nothing is done and false is returned.
            if (this.bddSqlite.inTransaction()) {
                try {
                    this.bddSqlite.setTransactionSuccessful();
                    this.bddSqlite.endTransaction();
                    return true;
                } catch (IllegalStateException ex) {
                    fr.pcsoft.wdjava.core.debug.DebugLog.logError(strings[3], ex);
                }
            }
        } catch (SQLiteException ex) {
            throw ex;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String getDefaultSchema() {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        try {
            // The superclass state is reset before the connection is closed, and both fields are
            // cleared afterwards even when no connection was open.
            super.reset();
            if (isConnected()) {
                closeConnection();
            }
        }
        catch (SQLiteException ex) {
            throw ex;
        }
        this.cursor = null;
        this.bddSqlite = null;
    }

    /** {@inheritDoc} */
    @Override
    public Object getLastInsertId() {
        // Returns the row id stored by the last insert-mode executeStatement call, or 0 if none
        // has run; a failed call leaves the previous value.
        return Long.valueOf(this.lastInsertId);
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasLastInsertId() {
        return true;
    }
    private int mapErrorCode(final SQLiteException e) {
        // The exception message is lower-cased; one starting with strings[20] maps to 70018, and
        // any other SQLite error maps to 99.
        if (e.getMessage().toLowerCase().startsWith(strings[20])) {
            return 70018;
        }
        return 99;
    }

    /**
     * Uses the same type-code mapping as fetchAll, but tests SQL NULL first and returns null
     * before any getter runs; codes 99 and 100 both return null here.
     */
    private final Object readColumn(final int index, final int fieldType) {
        if (this.cursor.isNull(index)) {
            return null;
        }

        switch (fieldType) {
            case 24:
            case 25:
            case 27:
                return this.cursor.getLong(index);
            case 3:
            case 4:
            case 36:
            case 37:
                return this.cursor.getShort(index);
            case 9:
                return this.cursor.getShort(index);
            case 7:
            case 41:
                return this.cursor.getDouble(index);
            case 6:
                return this.cursor.getFloat(index);
            case 5:
            case 26:
            case 38:
                return this.cursor.getInt(index);
            case 30:
            case 28:
                return new WDChaine(this.cursor.getBlob(index));
            case 99:
            case 100:
                return null;
            default:
                return this.cursor.getString(index);
        }
    }

    private void bindParameters(final SQLiteStatement stmt,
            final Object[] params) throws SQLiteException {
        // Array entries are 0-based while SQLite bind positions start at 1, so array slot i - 1 is
        // bound at position i.
        for (int i = 1; i <= params.length; i++) {
            final int paramIndex = i - 1;

            if (params[paramIndex] instanceof WDObjet) {
                boolean isBlobHandled = false;
                byte[] blobData = null;

                // A WDObjet that is a binary memo supplies its bytes directly; otherwise its
                // string is handed to FileUtils.readBytes.
                if (((WDObjet) params[paramIndex]).isMemoBinaire()) {
                    blobData = ((WDObjet) params[paramIndex]).getDonneeBinaire();
                    isBlobHandled = true;
                } else {
                    final String chaineToConvert = ((WDObjet) params[paramIndex]).getString();
                    try {
                        blobData = FileUtils.readBytes(chaineToConvert, null);
                        isBlobHandled = true;
                    } catch (FileException e) {
                        fr.pcsoft.wdjava.core.debug.DebugLog.logError(strings[4], e);
                    }
                }

                // When readBytes threw a FileException, the object's getDonneeBinaire bytes are
                // bound instead; bytes that are null or empty bind NULL, and any other bytes are
                // bound as a blob.
                if (!isBlobHandled) {
                    stmt.bindBlob(i,
                            ((WDObjet) params[paramIndex]).getDonneeBinaire());
                } else if ((blobData == null) || (blobData.length <= 0)) {
                    stmt.bindNull(i);
                } else {
                    stmt.bindBlob(i, blobData);
                }
            }
        }
    }
    /** Fonction de décodage des chaines sensibles. */
    private static String decodeString(final char[] input) {
        // XORs each character in place with a key that repeats every five positions, then interns
        // the result so equal strings share one instance.
        final int length = input.length;
        for (int i = 0; i < length;) {
            final char c = input[i];
            char decoded = 0;
            switch (i % 5) {
                case 0:
                    decoded = '.';
                    break;
                case 1:
                    decoded = '.';
                    break;
                case 2:
                    decoded = '_';
                    break;
                case 3:
                    decoded = 'A';
                    break;
                default:
                    decoded = '\r';
                    break;
            }
            input[i] = (char) (c ^ decoded);
            i++;
        }
        return new String(input).intern();
    }

    // Préparation des chaines sensibles pour la méthode decodeString.
    private static char[] prepareChars(final String data) {
        // A one-character input is XORed with 13 before decoding; longer inputs are returned as
        // their plain char array.
        final char[] result = data.toCharArray();

        if (result.length == 1) {
            result[0] ^= 13;
        }

        return result;
    }
}
