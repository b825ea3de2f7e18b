/*
 * Supplies the SQL dialect for connections whose directory string may need a prefix, and maps
 * driver errors to numeric codes. Its SQL fragments, driver name and type names are decoded once
 * into a static table at class load, and every method reads them by index. Connection opening
 * rewrites the directory and server before calling the base dialect. DDL, value conversion, name
 * normalisation and SELECT building are passed on to the static helpers of ColumnSqlBuilder. The
 * two query methods run one statement on the inherited connection and record any failure in the
 * inherited lastErrorCode and lastErrorMessage fields.
 */
package fr.pcsoft.wdjava.database.hf.dialects;

import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.database.hf.ddl.ColumnSqlBuilder;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Implémentation d'un dialecte préfixant au besoin la chaîne de connexion.</br>
 */
public class ConnectionPrefixDialect extends BaseDialect implements ConnexionListener {

  /**
   * Built during static initialisation, before any instance exists; the index comments match the
   * indices the methods below use.
   */
  private static final String encodedStrings[] = { //
      /*  0 */ decodeString(encodeChars("")), //
      /*  1 */ decodeString(encodeChars("")), //
      /*  2 */ decodeString(encodeChars("")), //
      /*  3 */ decodeString(encodeChars("")), //
      /*  4 */ decodeString(encodeChars("")), //
      /*  5 */ decodeString(encodeChars("")), //
      /*  6 */ decodeString(encodeChars("")), //
      /*  7 */ decodeString(encodeChars("")), //
      /*  8 */ decodeString(encodeChars("")), //
      /*  9 */ decodeString(encodeChars("")), //
      /* 10 */ decodeString(encodeChars("")), //
      /* 11 */ decodeString(encodeChars("")) //
  };

  /**
   * XORs each character in place with a key chosen by its position modulo 5, so the key sequence
   * repeats every five characters. The array passed in is overwritten. The result is interned, so
   * equal decoded texts share one String instance.
   */
  private static String decodeString(final char[] sChars) {
    String s = null;
    int i;
    int key;
    char c;
    int len;

    for (i = 0, len = sChars.length; len > i; i++) {
      c = sChars[i];
      switch (i % 5) {
        case 0:
          key = 108;
          break;
        case 1:
          key = 126;
          break;
        case 2:
          key = 23;
          break;
        case 3:
          key = 119;
          break;
        default:
          key = 67;
          break;
      }
      sChars[i] = (char) (c ^ key);
    }

    s = new String(sChars).intern();

    return s;
  }

  /**
   * Only a one-character string is XORed here, with a single key; longer or empty strings come
   * back as their plain character array.
   */
  private static char[] encodeChars(final String s) {
    final char[] chars = s.toCharArray();

    if (chars.length == 1) {
      chars[0] = (char) (chars[0] ^ 0x43);
    }

    return chars;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int mapErrorCode(final SQLException e) {
    // A null message is treated as empty, and the text is lowercased so the checks below ignore
    // case.
    final String sMessage = e.getMessage() == null ? "" : e.getMessage().toLowerCase();
    int code = 99;
    // The prefix test runs first, so a message that starts with entry 2 and also contains entry 1
    // maps to 70018, not 1; anything else maps to 99.
    if (sMessage.startsWith(encodedStrings[2])) {
      code = 70018;
    } else if (sMessage.indexOf(encodedStrings[1]) >= 0) {
      code = 1;
    }
    return code;
  }

  @Override
  public long queryLong(final EntryDescriptor ed, final GroupDescriptor gd) {
    long result = 0;
    Statement st = null;
    StringBuffer sb = null;
    try {
      sb = new StringBuffer();
      // The query is entry 4, the column name, entry 5 and the table name, joined with no
      // separator added.
      sb.append(encodedStrings[4]).
          append(gd.getColumnName(true, this)).append(encodedStrings[5]).
          append(ed.getTableName(true, this));
      st = connection.createStatement();
      st.executeQuery(sb.toString());
      // The result stays 0 when the query returns no row; only the first column of the first row
      // is read.
      if (st.getResultSet().next()) {
        result = st.getResultSet().getLong(1);
      }
    } catch (final SQLException e) {
      lastErrorCode = e.getErrorCode();
      lastErrorMessage = e.getLocalizedMessage();
      result = -1;
    } finally {
      try {
        if (st != null) {
          st.close();
        }
      } catch (final SQLException e) {
        lastErrorCode = e.getErrorCode();
        lastErrorMessage = e.getLocalizedMessage();
        // A failure while closing returns -1 even after a value was read successfully.
        return -1;
      }
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object convertValue(final Object o, final int iTypeArg) {
    return ColumnSqlBuilder.convertValue(o, iTypeArg);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTypeName(final int iType) {
    String s = null;
    switch (iType) {
      // Type codes 42 and 44 share one type name; every other code uses the base dialect's
      // mapping.
      case 42:
      case 44:
        s = encodedStrings[0];
        break;
      default:
        s = super.getTypeName(iType);
        break;
    }
    return s;
  }

  @Override
  public String normalizeName(final String sName) {
    return ColumnSqlBuilder.withPrefix(sName);
  }

  @Override
  public String buildSelectClause(final String columns, final String table, final String condition, final String order,
      final int limit) {
    return ColumnSqlBuilder.buildSelectClause(columns, table, condition, order, limit);
  }

  @Override
  public String buildPagedSelect(final String columns, final String table, final String condition, final String order,
      final long offset, final long count, final String extra, final boolean option) {
    return ColumnSqlBuilder.buildPagedSelect(columns, table, condition, order, offset, count, extra,
        option);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean openConnection(String sDirectory, final String sSource, final String sLogin, String sServer, final String sOptions) {
    // sDirectory must be non-null, and so must sServer when the directory is empty, because both
    // are compared with equals.
    if (sDirectory.equals("")) {
      if (sServer.equals("")) {
        sServer = fr.pcsoft.wdjava.core.application.ApplicationManager.getInstance().getDefaultHost() + encodedStrings[10];
      }
      // A server name with no dot gets entry 10 appended, and the directory then becomes entry 11
      // followed by the server.
      if (sServer.indexOf('.') == -1) {
        sServer += encodedStrings[10];
      }
      sDirectory = encodedStrings[11] + sServer;
    } else if (!sDirectory.toLowerCase().startsWith(encodedStrings[9])) {
      sDirectory = encodedStrings[11] + sDirectory;
    }
    return super.openConnection(sDirectory, sSource, sLogin, sServer, sOptions);
  }

  @Override
  public String[] buildTableStatements(final EntryDescriptor ed) {
    return ColumnSqlBuilder.buildCreateStatements(ed);
  }

  @Override
  public String buildColumnDefinition(final EntryDescriptor ed, final GroupDescriptor gd) {
    return ColumnSqlBuilder.buildColumnDefinition(ed, gd);
  }

  @Override
  public boolean isAutoIncrementColumn(final EntryDescriptor ed, final GroupDescriptor gd) {
    boolean bResult = false;
    Statement st = null;
    try {
      final StringBuffer sb = new StringBuffer(encodedStrings[6]);
      // The probe query is entry 6, the column, entry 8, the table and entry 7; only the metadata
      // of its first result column is read.
      sb.append(gd.getColumnName(true, this)).append(encodedStrings[8]).
          append(ed.getTableName(true, this)).append(encodedStrings[7]);
      st = this.connection.createStatement();
      st.executeQuery(sb.toString());
      bResult = st.getResultSet().getMetaData().isAutoIncrement(1);
    } catch (final SQLException e) {
      lastErrorCode = e.getErrorCode();
      lastErrorMessage = e.getLocalizedMessage();
    } finally {
      if (st != null) {
        try {
          st.close();
        } catch (final SQLException e) {
          lastErrorCode = e.getErrorCode();
          lastErrorMessage = e.getLocalizedMessage();
        }
      }
    }
    return bResult;
  }

  @Override
  public String getDriverName() {
    return encodedStrings[3];
  }

  @Override
  public int getLastErrorCode() {
    // Returns the code from the most recent recorded failure; the shown methods never reset it
    // after a later success.
    return lastErrorCode;
  }

  @Override
  public boolean supportsIdentity() {
    return true;
  }

  @Override
  public boolean supportsSequences() {
    return false;
  }

  @Override
  public boolean supportsTruncate() {
    return false;
  }
}
