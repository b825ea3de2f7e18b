/*
 * Maps XML Schema built-in type names to leaf Targets that create scalar values of the matching
 * kind. Most kinds share one prebuilt instance, while the duration and base64 kinds get a new
 * instance on each call. Equality goes by kind, not identity, so both cases compare alike. Names
 * are always reported in the 2001 schema namespace.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.ws.property.ScalarValue;
import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.xml.QualifiedName;
import fr.pcsoft.wdjava.xml.XmlSchemaUris;

public class SimpleType
	implements Target
{
	private final static String[]	XSD_NAMES				=
																{ decrypt(prepareBuffer("")),
																		decrypt(prepareBuffer("")), decrypt(prepareBuffer("")) };

	private final static SimpleType	STRING_TYPE				=
																	new SimpleType(
																			DataType.STRING);

	private final static SimpleType	INTEGER_TYPE			=
																	new SimpleType(
																			DataType.INTEGER);

	private final static SimpleType	DATE_TIME_TYPE			=
																	new SimpleType(
																			DataType.DATE_TIME);

	private final static SimpleType	DATE_TYPE				=
																	new SimpleType(
																			DataType.DATE);

	private final static SimpleType	TIME_TYPE				=
																	new SimpleType(
																			DataType.TIME);

	private final static SimpleType	LONG_TYPE				=
																	new SimpleType(
																			DataType.LONG);

	private final static SimpleType	BOOLEAN_TYPE			=
																	new SimpleType(
																			DataType.BOOLEAN);

	private final static SimpleType	DOUBLE_TYPE				=
																	new SimpleType(
																			DataType.DOUBLE);

	/**
	 * Drives naming, comparison and value creation, and the constructor always overwrites this
	 * default.
	 */
	private DataType				kind					=
																	DataType.STRING;

	// Déchiffrement XOR des chaînes de la classe (clé de 5 caractères).
	private static String decrypt(char[] chcod)
	{
		char chcod_p[] = chcod;
		int l = chcod_p.length;
		for (int i = 0; l > i; i++)
			chcod_p[i] = (char) (chcod_p[i] ^ "i9?2.".charAt(i % 5));
		return new String(chcod_p).intern();
	}

	private static char[] prepareBuffer(String s) {
		char[] cod_p = s.toCharArray();
		if (cod_p.length == 1)
			cod_p[0] ^= 46;
		return cod_p;
	}

	private SimpleType(DataType tt)
	{
		kind = tt;
	}

	public static final SimpleType forTypeName(String name)
	{
		SimpleType sType = null;
		// Takes only the local name, so references in any of the three schema namespaces with the
		// same local name resolve to the same kind.
		DataType dt = DataType.getTypeFromString(name);
		switch (dt)
		{
		case INTEGER:
			sType = INTEGER_TYPE;
			break;
		// Decimal shares the double instance, so a decimal-typed element creates a double scalar
		// and reports the double name.
		case DECIMAL:
		case DOUBLE:
			sType = DOUBLE_TYPE;
			break;
		case DATE_TIME:
			sType = DATE_TIME_TYPE;
			break;
		case DATE:
			sType = DATE_TYPE;
			break;
		case TIME:
			sType = TIME_TYPE;
			break;
		case LONG:
			sType = LONG_TYPE;
			break;
		case DURATION:
		case BASE_64:
		case BASE_64_2:
			sType = new SimpleType(dt);
			break;
		case BOOLEAN:
			sType = BOOLEAN_TYPE;
			break;
		// Any other kind falls back to the shared string instance.
		default:
			sType = STRING_TYPE;
		}
		return sType;
	}

	public final static boolean isSchemaName(QualifiedName qname)
	{
		String ns = qname.getNamespace();
		// The namespace comparison ignores case, and the namespace must be non-null.
		return (ns.equalsIgnoreCase(XmlSchemaUris.XSD_2001_URI)
				|| ns.equalsIgnoreCase(XmlSchemaUris.XSD_2000_URI) || ns
					.equalsIgnoreCase(XmlSchemaUris.XSD_1999_URI));
	}

	public void clearKind()
	{
		kind = null;
	}

	@Override
	public boolean isSame(Target other)
	{
		return (other instanceof SimpleType) ? kind == ((SimpleType)other).kind : false;
	}

	@Override
	public boolean isLeaf()
	{
		return true;
	}

	@Override
	public QualifiedName getName()
	{
		// Always uses the 2001 namespace, whichever schema namespace the type was resolved from.
		return new QualifiedName(XmlSchemaUris.XSD_2001_URI, kind.toString());
	}

	@Override
	public WsVariable createValue()
	{
		return ScalarValue.forType(kind);
	}

	@Override
	public String getPath()
	{
		return getName().getLocalName();
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}
}
