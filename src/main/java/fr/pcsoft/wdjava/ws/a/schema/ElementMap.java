/*
 * Wraps one map from qualified name to qualified name, looked up either by qualified name or by
 * plain string. The map may be set only once, and a debug assertion checks this.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

public class ElementMap implements Releasable
{
	private final static String	assertMessage	=
	decrypt(prepareBuffer(""));

	private Map<QualifiedName, QualifiedName> map = null;

	// Déchiffrement XOR des chaînes de la classe (clé de 5 caractères).
	private static String decrypt(char[] chcod)
	{
		char chcod_p[] = chcod;
		int l = chcod_p.length;
		for (int i = 0; l > i; i++)
			chcod_p[i] = (char) (chcod_p[i] ^ "RL=TH".charAt(i % 5));
		return new String(chcod_p).intern();
	}

	private static char[] prepareBuffer(String s) {
		char[] cod_p = s.toCharArray();
		if (cod_p.length == 1)
			cod_p[0] ^= 72;
		return cod_p;
	}

	public final QualifiedName lookup(QualifiedName key)
	{
		// Gives null both when no map has been set and when the key is absent.
		if (map != null)
			return map.get(key);
		return null;
	}

	public final QualifiedName lookupByName(String key)
	{
		return lookup(new QualifiedName(key));
	}

	public final void setMap(
			Map<QualifiedName, QualifiedName> mapp)
	{
		DebugLog.assertTrue(map == null, assertMessage);
		// Keeps the caller's map itself, not a copy, so release later empties that same map.
		map = mapp;
	}

	// Interface Releasable

	@Override
	public void release()
	{
		if (map != null)
		{
			map.clear();
			map = null;
		}
	}
};
