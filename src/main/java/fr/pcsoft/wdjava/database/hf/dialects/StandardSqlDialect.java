/*
 * Provides a standard-SQL dialect: it maps type codes to column types, builds CREATE TABLE and
 * index statements, writes SELECT and alias clauses with an optional row limit, and normalises
 * identifiers. Two static initialisers, which run in textual order at class load, decode a name
 * pattern and a 42-entry fragment table. Every builder reads from that table by index. After the
 * base dialect opens a connection, the dialect tries to switch it to read-uncommitted isolation.
 * It reports no identity columns, no sequences and no auto-increment columns, and its error code
 * is always 0.
 */
package fr.pcsoft.wdjava.database.hf.dialects;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.database.hf.KeySqlBuilder;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.StandardQueryParser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Implémentation d'un dialecte SQL standard.</br>
 */
public class StandardSqlDialect extends BaseDialect implements ConnexionListener {
	/**
	 * Message pattern used by normalizeName to format an identifier from its unquoted and original
	 * forms.
	 */
	private static final String sPrefixIntern;
	/**
	 * The array length must match the 42 assignments below; one more assignment would throw
	 * ArrayIndexOutOfBoundsException during class initialisation.
	 */
	private static final String sqlStrings[] = new String[42];
	
	static {
		sPrefixIntern=decodeString(encodeChars(""));
	}
	
  static {
    // Running counter, so each entry's index follows its position in the block, as the index
    // comments show.
    int i = 0;
    /*  0 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  1 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  2 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  3 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  4 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  5 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  6 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  7 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  8 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /*  9 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 10 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 11 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 12 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 13 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 14 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 15 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 16 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 17 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 18 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 19 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 20 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 21 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 22 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 23 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 24 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 25 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 26 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 27 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 28 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 29 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 30 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 31 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 32 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 33 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 34 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 35 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 36 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 37 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 38 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 39 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 40 */ sqlStrings[i++] = decodeString(encodeChars(""));
    /* 41 */ sqlStrings[i++] = decodeString(encodeChars(""));
  }

  /**
   * Entoure la chaîne des délimiteurs associés au type spécifié.
   *
   * @param s String -  Une chaine de caractères à entourer.
   * @param iType int - Le code du type.
   * @return String - La chaine entourée selon le type spécifié, chaîne vide pour un type non géré
   */
  public static String wrapIdentifier(final String s, final int iType) {
    // Only type codes 14, 34 and 11 get delimiters, and each uses its own pair of opening and
    // closing entries. A null s is appended as the text "null" by StringBuffer.
    final StringBuffer sbWrapped = new StringBuffer();
    switch (iType) {
      case 14:
        sbWrapped.append(sqlStrings[2]);
        sbWrapped.append(s);
        sbWrapped.append(sqlStrings[7]);
        break;
      case 34:
        sbWrapped.append(sqlStrings[6]);
        sbWrapped.append(s);
        sbWrapped.append(sqlStrings[4]);
        break;
      case 11:
        sbWrapped.append(sqlStrings[5]);
        sbWrapped.append(s);
        sbWrapped.append(sqlStrings[3]);
        break;
    }

    return sbWrapped.toString();
  }

  /**
   * Same in-place XOR scheme as in the other dialect, with its own five-key cycle chosen by index
   * modulo 5; the decoded text is interned.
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
          key = 4;
          break;
        case 1:
          key = 70;
          break;
        case 2:
          key = 106;
          break;
        case 3:
          key = 85;
          break;
        default:
          key = 109;
          break;
      }
      sChars[i] = (char) (c ^ key);
    }

    s = new String(sChars).intern();

    return s;
  }

  /**
   * Only a one-character string is XORed before decoding; all other strings pass through
   * unchanged.
   */
  private static char[] encodeChars(final String s) {
    final char[] chars = s.toCharArray();

    if (chars.length == 1) {
      chars[0] = (char) (chars[0] ^ 0x6d);
    }

    return chars;
  }

  @Override
  public long queryLong(final EntryDescriptor ed, final GroupDescriptor gd) {
    long result = 0;
    Statement st = null;
    StringBuffer sb = null;
    try {
      sb = new StringBuffer();
      // The query is entry 30, the column name, entry 29 and the table name, joined with no
      // separator added.
      sb.append(sqlStrings[30]).
          append(gd.getColumnName(true, this)).
          append(sqlStrings[29]).
          append(ed.getTableName(true, this));
      st = connection.createStatement();
      st.executeQuery(sb.toString());
      // The result stays 0 when no row comes back, and becomes -1 on a query error or a close
      // error.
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
        return -1;
      }
    }
    return result;
  }

  @Override
  protected Object readTimestamp(final GroupDescriptor gd, final ResultSet rs, final int iColumn) throws SQLException {
    // The JDBC Timestamp is returned directly, with no conversion; a SQL NULL yields null.
    return rs.getTimestamp(iColumn);
  }

  @Override
  public String getTypeName(final int iType) {
    String s = null;
    switch (iType) {
      // Codes 54 and 55 share one type name and codes 50 and 51 share another; all other codes use
      // the base mapping.
      case 54:
      case 55:
        s = sqlStrings[28];
        break;
      case 50:
      case 51:
        s = sqlStrings[27];
        break;
      default:
        s = super.getTypeName(iType);
        break;
    }
    return s;
  }

  @Override
  public String normalizeName(final String sName) {
    // Also returned by getIdentifierQuote, so the same quote string used for wrapping is used for
    // stripping.
    final String sQuotes = getIdentifierQuote();
    // Retire les délimiteurs entourant le nom, s'il y en a.
    final String sUnquoted = sQuotes != null && !sQuotes.equals("") && sName.startsWith(sQuotes) && sName.endsWith(sQuotes)
        && sName.length() > 1 ? sName.substring(1, sName.length() - 1) : sName;
    // Both the stripped and the original name are passed, so the pattern can use either form.
    return Messages.format(sPrefixIntern, new String[] {sUnquoted, sName});
  }

  @Override
  public String buildAliasClause(final String sEntry, final String sAlias) {
    // The alias appears twice, around the entry, between fragments 35, 33, 34 and 36.
    return new StringBuffer(sqlStrings[35]).
        append(sAlias).append(sqlStrings[33]).
        append(sEntry).append(sqlStrings[34]).
        append(sAlias).append(sqlStrings[36]).
        toString();
  }

  @Override
  public String buildSelectClause(final String columns, final String table, final String condition, final String order,
      final int limit) {
    final StringBuffer sb = new StringBuffer("");
    // A limit of 0 or more adds entry 39 followed by the number, so 0 counts as a limit; -1 or
    // less uses entry 40 instead.
    if (limit > -1) {
      sb.append(sqlStrings[39]);
      sb.append(limit);
    } else {
      sb.append(sqlStrings[40]);
    }
    // The condition and order are appended directly after the table with no separator, so each
    // must carry its own leading spacing and keyword.
    return sb.append(columns).append(sqlStrings[41]).
        append(table).append(condition).append(order).toString();
  }

  @Override
  public String buildPagedSelect(final String columns, final String table, final String condition, final String order,
      final long offset, final long count, final String extra, final boolean option) {
    // Only a zero offset is handled; count is narrowed to int, and extra and option are ignored.
    if (offset == 0) {
      return buildSelectClause(columns, table, condition, order, (int) count);
    }
    // Any non-zero offset yields an empty statement rather than a paged query.
    return "";
  }

  @Override
  public boolean openConnection(final String sDatabaseName, final String sUser, final String sPassword, final String sConnectionOptions,
      final String sVirtualServerName) {
    final boolean bResult = super.openConnection(sDatabaseName, sUser, sPassword, sConnectionOptions, sVirtualServerName);
    if (bResult) {
      try {
        // The isolation change is tried only after a successful open, and only when the driver's
        // metadata reports read-uncommitted as supported.
        if (connection != null && connection.getMetaData().supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
          connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
        }
      } catch (final SQLException e) {
        // A failure here is signalled through the error manager but does not change the returned
        // result, so the connection still counts as open.
        WDErreurManager.signalError(Messages.format(sqlStrings[0], sDatabaseName, sConnectionOptions) + "\n" //
            + Messages.format(sqlStrings[1], sConnectionOptions, //
                String.valueOf(e.getErrorCode()), e.getMessage()));
      }
    }
    return bResult;
  }

  @Override
  public boolean executeWithParams(final String sRequest, final Object[] aValues) {
    return super.executeWithParams(sRequest, aValues);
  }

  @Override
  public String[] buildTableStatements(final EntryDescriptor ed) {
    final ArrayList<String> lstStatements = new ArrayList<String>();
    // The CREATE statement starts with entry 31 and the table name; the index statements are
    // collected separately.
    final StringBuffer sb = new StringBuffer(sqlStrings[31]);
    sb.append(ed.getTableName(true, this));
    sb.append("");
    String sIndex = null;
    for (final GroupDescriptor gd : ed.getColumns().values()) {
      // Composite-key groups add no column definition, but they can still produce an index
      // statement below.
      if (!gd.isCompositeKey()) {
        sb.append(buildColumnDefinition(ed, gd));
        sb.append(sqlStrings[32]);
      }
      if ((sIndex = KeySqlBuilder.buildIndexStatement(ed, gd)) != null && !sIndex.equals("")) {
        lstStatements.add(sIndex);
      }
    }
    // Each column definition is followed by entry 32; after trimming, one trailing comma is cut so
    // the list does not end with a separator.
    String sDdl = sb.toString().trim();
    int i = 0;
    if (sDdl.lastIndexOf(',') == sDdl.length() - 1) {
      sDdl = sDdl.substring(0, sDdl.length() - 1);
    }
    sDdl += "";
    // Inserted at position 0, so the table is created before any of its index statements run.
    lstStatements.add(0, sDdl);
    lstStatements.trimToSize();
    final String[] aInstructions = new String[lstStatements.size()];
    for (final String s : lstStatements) {
      aInstructions[i++] = s;
    }
    return aInstructions;
  }

  @Override
  public String buildColumnDefinition(final EntryDescriptor ed, final GroupDescriptor gd) {
    final StringBuffer sb = new StringBuffer("");
    sb.append(gd.getColumnName(true, this));
    sb.append(" ");
    String sType = "";
    // Codes 2 and 39, and code 28, append their type entry followed by the size directly. The
    // other mapped codes set sType, which is appended after the switch. An unmapped code gets no
    // type text, leaving the name and a space.
    switch (gd.getType()) {
      case 2:
      case 39:
        sb.append(sqlStrings[10]);
        sb.append(gd.getSize());
        break;
      case 28:
        sb.append(sqlStrings[24]);
        sb.append(gd.getSize());
        break;
      case 3:
      case 9:
        sType = sqlStrings[12];
        break;
      case 4:
        sType = sqlStrings[26];
        break;
      case 5:
      case 26:
        sType = sqlStrings[23];
        break;
      case 6:
        sType = sqlStrings[18];
        break;
      case 7:
      case 41:
        sType = sqlStrings[15];
        break;
      case 11:
      case 14:
      case 34:
        sType = sqlStrings[25];
        break;
      case 12:
        sType = sqlStrings[8];
        break;
      case 17:
        sType = sqlStrings[9];
        break;
      case 24:
        sType = sqlStrings[20];
        break;
      case 25:
      case 27:
      case 35:
        sType = sqlStrings[14];
        break;
      case 29:
      case 40:
        sType = sqlStrings[19];
        break;
      case 30:
        sType = sqlStrings[11];
        break;
      case 36:
        sType = sqlStrings[21];
        break;
      case 37:
        sType = sqlStrings[22];
        break;
      case 38:
        sType = sqlStrings[17];
        break;
    }
    sb.append(sType);
    // A default clause is added only when a default exists and the column is not an identity. For
    // example, a code-3 column that is neither nullable nor optional and has no default yields its
    // name, a space, entry 12 and entry 13.
    if (gd.getDefaultValue() != null && !gd.isIdentity()) {
      sb.append(sqlStrings[16]);
      sb.append(formatValue(gd, gd.getDefaultValue(), 0));
    }
    // The NOT NULL entry is added only when the column is neither nullable nor optional.
    if (!(gd.isNullable() || gd.isOptional())) {
      sb.append(sqlStrings[13]);
    }
    return sb.toString();
  }

  @Override
  public boolean isAutoIncrementColumn(final EntryDescriptor ed, final GroupDescriptor gd) {
    return false;
  }

  @Override
  public String getDriverName() {
    return sqlStrings[37];
  }

  @Override
  public int getLastErrorCode() {
    // Always returns 0, whatever queryLong recorded in lastErrorCode.
    return 0;
  }

  @Override
  public QueryParser createParser() {
    // Each call creates a new parser bound to this dialect instance.
    return new StandardQueryParser(this);
  }

  @Override
  public Object getDefaultValue() {
    return null;
  }

  @Override
  public boolean supportsIdentity() {
    return false;
  }

  @Override
  public boolean supportsSequences() {
    return false;
  }

  public String getIdentifierQuote() {
    // Used by normalizeName to detect and strip enclosing delimiters.
    return sqlStrings[38];
  }
}
