/*
 * Dialect that builds a select clause from its own fragment array, lists an entry's column names
 * and returns a type suffix and driver name from that array. The other overrides return fixed
 * values: 0 for queryLong and getLastErrorCode, null for the statement and name builders, and
 * false for isAutoIncrementColumn and supportsTransactions. The fragments are decoded once at
 * class load with a key set distinct from the other classes.
 */
package fr.pcsoft.wdjava.database.hf.dialects;

import fr.pcsoft.wdjava.database.hf.ConnexionListener;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;

import java.util.Iterator;

public class GenericDialect extends BaseDialect implements ConnexionListener {

	private final static String[] dialectFragments = {
			decodeChars( stringToChars( "" ) ), 
			decodeChars( stringToChars( "" ) ), 
			decodeChars( stringToChars( "" ) ), 
			decodeChars( stringToChars( "" ) ), 
			decodeChars( stringToChars( "" ) ), 
			decodeChars( stringToChars( "" ) ),
		};

	@Override
	public long queryLong(EntryDescriptor _entry,GroupDescriptor _group) {
		return 0;
	}

	@Override
	public String normalizeName(String _name) {
		return null;
	}

	@Override
	public String buildSelectClause(String _columns,String _table,String _condition,String _order,int _limit) {
		// Unlike the JDBC variant, the limit is always appended, negative values included,
		// followed by a closing fragment 0x04.
		return new StringBuffer( "" ).append( dialectFragments[0x01] ).append( _columns ).append( dialectFragments[0x02] ).append( _table ).append(
				_condition ).append( _order ).append( dialectFragments[0x03] ).append( _limit ).append( dialectFragments[0x04] ).toString();
	}

	@Override
	public String buildPagedSelect(String _columns,String _table,String _condition,String _order,long _offset,long _count,String _extra,boolean _option) {
		return null;
	}

	@Override
	public String[] buildTableStatements(EntryDescriptor _entry) {
		return null;
	}

	@Override
	public String listKeyNames(EntryDescriptor _entry) {
		// The buffer starts with a space, and names follow the iteration order of the column map's
		// key set; the counter only marks the first pass so no separator goes before it.
		StringBuffer _names=new StringBuffer( " " );
		Iterator<String> _keys=_entry.getColumns().keySet().iterator();

		for( int _n=0;_keys.hasNext();_n++ ) {
			if( _n>0 ) {
				_names.append( "" );
			}

			_names.append( "" );
			_names.append( _keys.next() );
			_names.append( "" );
		}

		return _names.toString();
	}

	@Override
	public String buildColumnDefinition(EntryDescriptor _entry,GroupDescriptor _group) {
		return null;
	}

	@Override
	public boolean isAutoIncrementColumn(EntryDescriptor _entry,GroupDescriptor _group) {
		return false;
	}

	@Override
	public String getTypeSuffix() {
		return dialectFragments[0x05];
	}

	@Override
	public int getLastErrorCode() {
		return 0;
	}


	@Override
	public boolean supportsTransactions() {
		return false;
	}

	public String getDriverName() {
		return dialectFragments[0x00];
	}

	// XOR-decodes an obfuscated string fragment
	private static String decodeChars(char[] _chars){
		// Five position-based keys differ from the ones in ColumnSqlBuilder and JdbcDialect, so
		// each class can only decode its own fragments.
		for(int _i=0,_n=_chars.length;_n>_i;_i++)
			_chars[_i]=(char)(_chars[_i]^(((_i%5)==0)?0x42:((_i%5)==1)?0x7F:((_i%5)==2)?0x17:((_i%5)==3)?0x6D:0x01));
		return new String(_chars).intern();
	}
	private static char[] stringToChars(String _s){
		char[] _chars=_s.toCharArray();
		return (_chars.length==1)?new char[]{(char)(_chars[0]^0x01)}:_chars;
	}


}
