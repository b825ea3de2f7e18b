package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

public class ElementDecl
	extends Particle
{
	public final static int				UNBOUNDED	= -1;

	private final static String[]	errorMessages	= {
															decrypt(prepareBuffer("")),
																	decrypt(prepareBuffer("")) };

	private QualifiedName				typeName		= null;

	private Target						type			= null;

	private boolean						nillable		= false;

	private Map<QualifiedName, QualifiedName>	valueMap		= null;

	private int							minOccurs		= 1,
			maxOccurs = 1;

	ElementDecl(String target, ServiceContext schema)
	{
		super(target, schema);
	}

	// Déchiffrement XOR des chaînes de la classe (clé de 5 caractères).
	private static String decrypt(char[] chcod)
	{
		char chcod_p[] = chcod;
		int l = chcod_p.length;
		for (int i = 0; l > i; i++)
			chcod_p[i] = (char) (chcod_p[i] ^ (""+
					"o\u0004\u000f\u001e|"+
					"").charAt(i % 5));
		return new String(chcod_p).intern();
	}

	private static char[] prepareBuffer(String s) {
		char[] cod_p = s.toCharArray();
		if (cod_p.length == 1)
			cod_p[0] ^= 124;
		return cod_p;
	}

	@Override
	public ElementDecl getChild(int childIdx)
	{
		ElementDecl node = null;
		Target type = getType();
		if (type instanceof TypeReference)
		{
			node = ((TypeReference) type).getChild(childIdx);
		}
		return node;
	}

	public final QualifiedName getTypeName()
	{
		return typeName;
	}

	public final QualifiedName lookupValue(QualifiedName key)
	{
		QualifiedName value = null;
		if (valueMap != null)
			value = valueMap.get(key);
		return value;
	}

	public final QualifiedName lookupValueName(String key)
	{
		return lookupValue(new QualifiedName(key));
	}

	public final void setType(Target type)
	{
		this.type = type;
		typeName = type.getName();
	}

	public final void setValueMap(
			Map<QualifiedName, QualifiedName> valueMap)
	{
		DebugLog.assertTrue(this.valueMap == null, errorMessages[1]);
		this.valueMap = valueMap;
	}

	public final void setNillable(boolean nillable)
	{
		this.nillable = nillable;
	}

	// Interface Releasable

	@Override
	public void release()
	{
		super.release();
		typeName = null;
		if (valueMap != null)
		{
			valueMap.clear();
			valueMap = null;
		}
	}

	public final void setMinOccurs(int minOccurs)
	{
		this.minOccurs = minOccurs;
	}

	public final void setTypeName(QualifiedName typeName)
	{
		this.typeName = typeName;
	}

	public final void setMaxOccurs(int maxOccurs)
	{
		this.maxOccurs = maxOccurs;
	}

	public final boolean isNillable()
	{
		return nillable;
	}

	public final int getMinOccurs()
	{
		return minOccurs;
	}

	public final int getMaxOccurs()
	{
		return maxOccurs;
	}

	@Override
	public final Target getType()
	{
		if (type == null)
		{
			if (typeName != null)
			{
				type = getSchema().getConnector().resolveType(typeName);
			}
		}
		DebugLog.assertTrue(type != null, errorMessages[0]);
		return type;
	}

	@Override
	public int getChildCount()
	{
		int childCount = 0;
		Target type = getType();
		if (type instanceof TypeReference)
		{
			childCount = ((TypeReference) type).getChildCount();
		}
		return childCount;
	}
}
