/*
 * Builds SQL text for column definitions, selects and table creation from entry and group
 * descriptors, using a static array of string fragments filled once when the class loads.
 * buildCreateStatements walks the entry's columns in map order. It appends buildColumnDefinition
 * output plus a separator for each non-composite column, and asks KeySqlBuilder for an index
 * statement for each key column. The table statement is placed first in the returned array, ahead
 * of the index statements. The select builders concatenate caller-supplied condition and order
 * text verbatim, so those strings must carry their own keywords and spacing.
 */
package fr.pcsoft.wdjava.database.hf.ddl;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.database.hf.KeySqlBuilder;

import java.util.LinkedList;

public class ColumnSqlBuilder implements ConnexionListener {

	/**
	 * Filled once at class initialization and indexed 0x00 to 0x0C by the builders below, so
	 * reordering entries changes every generated statement.
	 */
	private static final String[] sqlFragments = {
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
			decodeChars( stringToChars( "" ) )
	};

	/**
	 * Codes 11, 14 and 34 call toString on the value, so a null value throws NullPointerException
	 * there; every other code returns the same object unchanged, null included.
	 */
	public static final Object convertValue(Object _value,int _type) {
		switch( _type ) {
			case 11:
				return TextUtils.toTimeValue( _value.toString() );

			case 14:
				return TextUtils.toDateValue( _value.toString() );

			case 34:
				return TextUtils.toDateTimeValue( _value.toString() );

			default:
				return _value;

		}
	}

	/**
	 * Produces name, a space, an optional type fragment chosen by type code, then at most one of a
	 * default clause or a not-null clause. Example: type 3, non-null default, not identity gives
	 * name + " " + fragment 0x09 + fragment 0x07 + the default formatted by the entry's dialect,
	 * and isNotNull is then ignored.
	 */
	public final static String buildColumnDefinition(EntryDescriptor _entry,GroupDescriptor _group) {
		StringBuffer _sql=new StringBuffer("");
		_sql.append( _group.getColumnName( true,null ) );
		_sql.append( " " );

		// Unlisted data types get no SQL type
		switch( _group.getType() ) {
			case 2:
			case 11:
			case 12:
			case 14:
			case 17:
			case 29:
			case 34:
			case 35:
			case 39:
			case 40:
				_sql.append( sqlFragments[0x0B] );
				break;

			case 3:
			case 4:
			case 5:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
				_sql.append( sqlFragments[0x09] );
				break;

			case 6:
			case 7:
			case 41:
				_sql.append( sqlFragments[0x0A] );
				break;

			case 24:
			case 38:
				_sql.append( sqlFragments[0x08] );
				break;

			case 28:
			case 30:
				_sql.append( sqlFragments[0x0C] );
				break;

			default:
				break;
		}

		// Identity columns never get a default clause; they fall through to the not-null check
		// instead.
		if( ( _group.getDefaultValue()!=null ) && !_group.isIdentity() ) {
			_sql.append( sqlFragments[0x07] );
			_sql.append(
					_entry.getDialect().formatValue( _group,_group.getDefaultValue(),0 ) );
		} else if( _group.isNotNull() ) {
			_sql.append( sqlFragments[0x06] );
		}

		return _sql.toString();
	}

	/**
	 * String concatenation turns a null name into the text "null" after the prefix rather than
	 * throwing.
	 */
	public final static String withPrefix(String _name) {
		return sqlFragments[0x05]+_name;
	}

	/**
	 * Any limit of -1 or lower omits the limit part; 0 is still appended as a limit.
	 */
	public final static String buildSelectClause(String _columns,String _table,String _condition,String _order,int _limit) {
		StringBuffer _clause=new StringBuffer( "" );
		_clause.append( sqlFragments[0x01] );
		_clause.append( _columns );
		_clause.append( sqlFragments[0x00] );
		_clause.append( _table );
		_clause.append( _condition );
		_clause.append( _order );

		if( _limit>-1 ) {
			_clause.append( sqlFragments[0x02] );
			_clause.append( _limit );
		}

		return _clause.toString();
	}

	/**
	 * Offset and count are appended unconditionally, with fragment 0x04 between them, the same
	 * fragment used as the column separator in table statements.
	 */
	public final static String buildPagedSelect(String _columns,String _table,String _condition,String _order,long _offset,long _count,String _extra,boolean _option) {
		return new StringBuffer( "" ).append( sqlFragments[0x01] ).append(
				_columns ).append(
						sqlFragments[0x00] ).append(
								_table ).append(
										_condition ).append(
												_order ).append(
														sqlFragments[0x02] ).append(
																_offset ).append(
																		sqlFragments[0x04] ).append(
																				_count ).toString();
	}

	/**
	 * Composite-key groups add no column definition but can still yield an index statement when
	 * isKey is true.
	 */
	public final static String[] buildCreateStatements(EntryDescriptor _entry) {
		LinkedList<String> _statements=new LinkedList<String>();
		StringBuffer _create=new StringBuffer( sqlFragments[0x03] );
		_create.append( _entry.getTableName( true,null ) );
		_create.append( "" );

		for( GroupDescriptor _group : _entry.getColumns().values() ) {
			if( !_group.isCompositeKey() ) {
				_create.append( buildColumnDefinition( _entry,_group ) );
				_create.append( sqlFragments[0x04] );
			}

			if( _group.isKey() ) {
				String _index=KeySqlBuilder.buildIndexStatement( _entry,_group );
				// Null or empty index statements from KeySqlBuilder are dropped rather than stored
				// as blank entries.
				if( _index!=null && !_index.equals( "" ) ) {
					_statements.add( _index );
				}
			}
		}

		// The table statement comes first, without its trailing comma
		String _sql=_create.toString().trim();
		// Only one comma at the very end is removed; a column separator followed by spaces is
		// handled because of the trim above.
		_statements.add( 0,
				( ( _sql.lastIndexOf( ',' )==( _sql.length()-1 ) ) ? _sql.substring( 0,
						_sql.length()-1 ) : _sql )+"" );
		return _statements.toArray( new String[_statements.size()] );
	}

	// XOR-decodes an obfuscated string fragment
	private static String decodeChars(char[] _chars){
		// Each character is XORed with one of five keys picked by its position modulo 5, and the
		// result is interned so equal fragments share one instance.
		for(int _i=0,_n=_chars.length;_n>_i;_i++)
			_chars[_i]=(char)(_chars[_i]^(((_i%5)==0)?0x79:((_i%5)==1)?0x05:((_i%5)==2)?6:((_i%5)==3)?53:0x69));
		return new String(_chars).intern();
	}

	private static char[] stringToChars(String _s){
		char[] _chars=_s.toCharArray();
		// Only single-character inputs are pre-XORed with the fifth key; empty or longer strings
		// pass through unchanged.
		return (_chars.length==1)?new char[]{(char)(_chars[0]^0x69)}:_chars;
	}

}
