/*
 * Generates SQL for this dialect and runs queries over the connection shared with BaseDialect,
 * recording failures in the lastErrorCode and lastErrorMessage fields. buildTableStatements
 * returns a single table statement in which key clauses follow the column definitions, instead of
 * separate index statements. queryLong and isAutoIncrementColumn open a Statement, read the first
 * result column and close it in finally. getLastErrorCode later translates the stored vendor code
 * into the program's own codes.
 */
package fr.pcsoft.wdjava.database.hf.dialects;

import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class JdbcDialect extends BaseDialect implements ConnexionListener {

	/**
	 * Indices 0 to 38 are referenced by number throughout the class; fragment 23 serves both as
	 * the column separator and in paged selects.
	 */
	private static final String[] jdbcFragments = {
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
			decodeChars( stringToChars( "" ) ),
	};



	// Returns -1 on an SQL error, which is kept in lastErrorCode and lastErrorMessage
	@Override
	public long queryLong(EntryDescriptor _entry,GroupDescriptor _group) {
		// Builds fragment 38 + column + fragment 37 + table and returns the first column of the
		// first row, or 0 when no row comes back.
		Statement	_statement	= null;
		long		_value;
		try {
			StringBuffer _query=
					new StringBuffer().append( jdbcFragments[38] ).append(
							_group.getColumnName( true,this ) ).append(
									jdbcFragments[37] ).append(
											_entry.getTableName( true,this ) );
			_statement=connection.createStatement();

			_statement.executeQuery(_query.toString());
			_value=_statement.getResultSet().next()?_statement.getResultSet().getLong(1):0;

		} catch (SQLException _e) {
			lastErrorCode=_e.getErrorCode();
			lastErrorMessage=_e.getLocalizedMessage();
			_value=-1;

		} finally {
			if (_statement != null) {
				try {
					_statement.close();
				} catch (SQLException _e) {
					lastErrorCode=_e.getErrorCode();
					lastErrorMessage=_e.getLocalizedMessage();
					// Returning from finally discards the computed value, so a close failure
					// yields -1 even after a successful query.
					return -1;
				}
			}
		}

		return _value;
	}

	@Override
	public String normalizeName(String _name) {
		// Prepends fragment 35 to the name; a null name becomes the text "null".
		return jdbcFragments[35]+_name;
	}

	@Override
	public String buildSelectClause(String _columns,String _table,String _condition,String _order,int _limit) {
		StringBuffer _clause=new StringBuffer( "" );
		_clause.append( jdbcFragments[25] );
		_clause.append( _columns );
		_clause.append( jdbcFragments[24] );
		_clause.append( _table );
		_clause.append( _condition );
		_clause.append( _order );

		// A limit of -1 or lower leaves the limit part out entirely.
		if( _limit>-1 ) {
			_clause.append( jdbcFragments[26] );
			_clause.append( _limit );
		}

		return _clause.toString();
	}

	@Override
	public String buildPagedSelect(String _columns,String _table,String _condition,String _order,long _offset,long _count,String _extra,boolean _option) {
		return new StringBuffer( "" ).append( jdbcFragments[25] ).append(
				_columns ).append(
						jdbcFragments[24] ).append(
								_table ).append(
										_condition ).append(
												_order ).append(
														jdbcFragments[26] ).append(
																_offset ).append(
																		jdbcFragments[23] ).append(
																				_count ).toString();
	}

	@Override
	public String[] buildTableStatements(EntryDescriptor _entry) {
		// Column definitions and key clauses are gathered in two buffers, and the keys are joined
		// only after the trailing separator is stripped.
		StringBuffer _create=new StringBuffer( jdbcFragments[34] );
		_create.append( _entry.getTableName( true,this ) );
		_create.append( "" );
		StringBuffer _keys=new StringBuffer();
		// Ensures the primary fragment 31 is written at most once per table, whichever of identity
		// or unique key comes first.
		boolean _primaryDone=false;

		for( GroupDescriptor _group : _entry.getColumns().values() ) {
			if( !_group.isCompositeKey() ) {
				_create.append( buildColumnDefinition( _entry,_group ) );
				_create.append( jdbcFragments[23] );
			}

			// Only the first eligible key is written with the primary clause
			if( _group.isIdentity() ) {
				if( _primaryDone ) {
					_keys.append( jdbcFragments[33] );
				} else {
					_keys.append( jdbcFragments[31] );
					_primaryDone=true;
				}
			} else if( !_group.isUniqueKey() ) {

				if( _group.getKeyType()==1 ) {
					_keys.append( jdbcFragments[33] );
				} else if( _group.getKeyType()==2 ) {
					_keys.append( jdbcFragments[30] );
				}
			} else {
				// A unique key becomes primary only if none has been written yet and the entry
				// does not already report a primary key.
				if( _primaryDone || _entry.hasPrimaryKey() ) {
					_keys.append( jdbcFragments[33] );
				} else {
					_keys.append( jdbcFragments[31] );
					_primaryDone=true;
				}
			}


			if( _group.isCompositeKey() ) {

				_keys.append( _group.getColumnName( true,this ) );
				_keys.append( "" );


				int _n=0;

				// Component names are joined with fragment 23 in the component map's iteration
				// order.
				for( Iterator<String> _it=_group.getComponents().keySet().iterator();_it.hasNext();_n++ ) {
					if( _n>0 ) {
						_keys.append( jdbcFragments[23] );
					}
					_keys.append( _it.next() );
				}

			} else if( _group.isKey() || _group.isIdentity() ) {


				_keys.append( "" );
				_keys.append( _group.getColumnName( true,this ) );

				int _type=_group.getType();
				// Mirrors buildColumnDefinition, where types 2 and 39 above 256 switch type; for a
				// size of 300 the key part gets the name, 300 and fragment 32.
				if( ( ( _type==2 )
						|| ( _type==39 ) )
						&& ( _group.getSize()>256 ) ) {

					_keys.append( "" );
					_keys.append( _group.getSize() );
					_keys.append( jdbcFragments[32] );
				}
			}
		}


		String _sql=_create.toString().trim();
		// The key text is trimmed and attached directly after the column list, with its trailing
		// comma removed first.
		_sql=((_sql.lastIndexOf(',')==(_sql.length()-1))?_sql.substring(0,_sql.length()-1):_sql)+_keys.toString().trim();

		return new String[]{_sql+""};
	}

	@Override
	public boolean hasRecord(String _query,int _index) {
		// Positive indices append fragment 26 and the index; for example, index 5 yields query +
		// fragment 26 + "5", while 0 or less passes the query unchanged.
		return super.hasRecord( _index>0 ? _query+jdbcFragments[26]+_index : _query,_index );
	}

	/**
	 * Unlike ColumnSqlBuilder, identity columns may receive a default here; only certain types
	 * suppress it through _withDefault.
	 */
	@Override
	public String buildColumnDefinition(EntryDescriptor _entry,GroupDescriptor _group) {
		StringBuffer _sql=new StringBuffer( "" );
		// false when the column type excludes a default value clause
		boolean _withDefault=true;
		_sql.append( _group.getColumnName( true,this ) );
		_sql.append( " " );

		int _type=_group.getType();
		switch( _type ) {
			case 9:
				_sql.append( jdbcFragments[18] );
				break;
			case 14:
				_sql.append( jdbcFragments[0] );
				break;
			case 17:
			case 41:
				_sql.append( jdbcFragments[19] );
				break;

			case 2:
			case 39: {
				int _size=_group.getSize();
				// Sizes up to 256 use fragment 13 followed by the size, so 256 gives fragment 13 +
				// "256" while 257 uses fragment 6 and drops any default.
				if( _size<=256 ) {
					_sql.append( jdbcFragments[13] );
					_sql.append( _size );
				} else {
					_sql.append( jdbcFragments[6] );
					_withDefault=false;
				}
				break;
			}

			case 3:
				_sql.append( jdbcFragments[9] );
				break;
			case 4:
				_sql.append( jdbcFragments[14] );
				break;
			case 5:
				_sql.append( jdbcFragments[5] );
				break;
			case 6:
				_sql.append( jdbcFragments[22] );
				break;
			case 7:
				_sql.append( jdbcFragments[4] );
				break;
			case 11:
				_sql.append( jdbcFragments[11] );
				break;
			case 12:
				_sql.append( jdbcFragments[10] );
				break;

			// When _withDefault is false and a default exists, the not-null clause can still be
			// added by the else branch below.
			case 24:
				_sql.append( jdbcFragments[1] );
				_withDefault=false;
				break;

			case 25:
				_sql.append( jdbcFragments[2] );
				break;
			case 26:
				_sql.append( jdbcFragments[12] );
				break;
			case 27:
				_sql.append( jdbcFragments[7] );
				break;

			case 28:
				// Type 28 uses the same fragment as short text but appends its size with no 256
				// cap.
				_sql.append( jdbcFragments[13] );
				_sql.append( _group.getSize() );
				break;

			case 29:
			case 40:
				_sql.append( jdbcFragments[3] );
				break;

			case 30:
				_sql.append( jdbcFragments[17] );
				break;
			case 34:
				_sql.append( jdbcFragments[16] );
				break;
			case 35:
				_sql.append( jdbcFragments[5] );
				break;
			case 36:
				_sql.append( jdbcFragments[20] );
				break;
			case 37:
				_sql.append( jdbcFragments[14] );
				break;

			case 38:
				_sql.append( jdbcFragments[21] );
				_withDefault=false;
				break;

			default:
				break;
		}

		if( ( _group.getDefaultValue()!=null ) && _withDefault ) {
			_sql.append( jdbcFragments[8] );

			// Uses this dialect's formatValue, so default literals follow the JDBC dialect's
			// formatting rules.
			_sql.append(formatValue(_group,_group.getDefaultValue(),0));
		} else if( _group.isNotNull() ) {
			_sql.append( jdbcFragments[15] );
		}

		return _sql.toString();
	}

	@Override
	public boolean isAutoIncrementColumn(EntryDescriptor _entry,GroupDescriptor _group) {

		boolean _autoIncrement=false;
		Statement _statement=null;
		try {
			// Built from fragments 28, 24 and 29 around the column and table names; on any SQL
			// error the method records it and returns false.
			StringBuffer _query=
					new StringBuffer(
							jdbcFragments[28] ).append(
									_group.getColumnName( true,this ) ).append(
											jdbcFragments[24] ).append(
													_entry.getTableName( true,this ) ).append(
															jdbcFragments[29] );
			_statement=connection.createStatement();

			_statement.executeQuery(_query.toString());
			// Reads only the driver's metadata for result column 1, so no row needs to be fetched.
			_autoIncrement=_statement.getResultSet().getMetaData().isAutoIncrement( 1 );

		} catch (SQLException _e) {
			lastErrorCode=_e.getErrorCode();
			lastErrorMessage=_e.getLocalizedMessage();
		} finally {
			if (_statement != null) {
				try {
					_statement.close();
				} catch (SQLException _e) {
					lastErrorCode=_e.getErrorCode();
					lastErrorMessage=_e.getLocalizedMessage();
				}
			}
		}
		return _autoIncrement;
	}

	@Override
	public String getTypeSuffix(){return jdbcFragments[36];}

	@Override
	public int getLastErrorCode() {
		// Maps 1062 to 1, 1146 to 70018 and 1054 to 3; any other stored code, 0 included, returns
		// 99.
		switch( lastErrorCode ) {
			case 1062:
				return 0x01;
			case 1146:
				return 70018;
			case 1054:
				return 0x03;
			default:
				return 0x63;
		}
	}

	// XOR-decodes an obfuscated string fragment
	private static String decodeChars(char[] _chars){
		// Uses its own five position-based keys, so fragments here do not decode with the other
		// classes' methods.
		for(int _i=0,_n=_chars.length;_n>_i;_i++)
			_chars[_i]=(char)(_chars[_i]^(((_i%5)==0)?0x34:((_i%5)==1)?0x02:((_i%5)==2)?0x4B:((_i%5)==3)?0x7C:0x5E));
		return new String(_chars).intern();
	}
	private static char[] stringToChars(String _s){
		char[] _chars=_s.toCharArray();
		return (_chars.length==1)?new char[]{(char)(_chars[0]^0x5E)}:_chars;
	}
	@Override
	public boolean supportsTransactions() {return true;}
	public String getDriverName() {return jdbcFragments[27];}
}
