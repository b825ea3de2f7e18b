/*
 * A singleton Target for an unconstrained schema type: it has no children to build, is never a
 * leaf, reports itself as empty and creates no value. Its name and its path both come from one
 * string that is fixed when the class loads.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.xml.QualifiedName;

public class AnyType implements Target
{
	/**
	 * This is declared before INSTANCE, so it is set before the shared instance exists and getPath
	 * never sees it unset.
	 */
	private final static String	TYPE_NAME	= decrypt(prepareBuffer(""));

	public final static AnyType	INSTANCE	= new AnyType();

	// Déchiffrement XOR des chaînes de la classe (clé de 5 caractères).
	private static String decrypt(char[] chcod)
	{
		char chcod_p[] = chcod;
		int l = chcod_p.length;
		for (int i = 0; l > i; i++)
			chcod_p[i] = (char) (chcod_p[i] ^ "&2\u0017V6".charAt(i % 5));
		return new String(chcod_p).intern();
	}

	private static char[] prepareBuffer(String s) {
		char[] cod_p = s.toCharArray();
		if (cod_p.length == 1)
			cod_p[0] ^= 54;
		return cod_p;
	}

	private AnyType()
	{
		super();
	}

	public void reset()
	{
	}

	@Override
	public boolean isSame(Target other)
	{
		// An identity check, so only the shared instance counts as the same type.
		return other == INSTANCE;
	}

	@Override
	public boolean isLeaf()
	{
		return false;
	}

	@Override
	public QualifiedName getName()
	{
		return new QualifiedName("", getPath());
	}

	@Override
	public WsVariable createValue()
	{
		return null;
	}

	@Override
	public String getPath()
	{
		return TYPE_NAME;
	}

	@Override
	public boolean isEmpty()
	{
		return true;
	}
}
