/*
 * Builds the application's build version string from the BUILD section of the application
 * parameters. getVersion joins four string parameters with dots and appends a fixed suffix when a
 * boolean parameter is true. The parameter keys and the suffix come from the static string table,
 * built by decodeChars when the class loads.
 */
package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.AppParams;
import fr.pcsoft.wdjava.core.application.ParamSection;

public final class BuildVersion  {
	// Chaines chiffrées
	private static final String	encodedStrings[]	= {
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer("")),
		decodeChars(toCharBuffer(""))
	};

	/**
	 * Permet de retourner la numéro de version du build de l'application
	 * 
	 * @return Le numéro de version du build
	 */
	public static String getVersion() {
		StringBuilder sb = new StringBuilder(8);
		sb.append(AppParams.getString(ParamSection.BUILD, encodedStrings[4], "")).append('.');
		sb.append(AppParams.getString(ParamSection.BUILD, encodedStrings[3], "")).append('.');
		sb.append(AppParams.getString(ParamSection.BUILD, encodedStrings[5], "")).append('.');
		sb.append(AppParams.getString(ParamSection.BUILD, encodedStrings[1], ""));
		if (AppParams.getBoolean(ParamSection.BUILD, encodedStrings[0], false))
			sb.append(encodedStrings[2]);
		return sb.toString();
	}

	// Fonction de décryptage des chaines cryptées
	private static String decodeChars(final char[] pStr) {
		char c;
		for (int i = 0, size = pStr.length; size > i; i++) {
			c=pStr[i];
			switch(i % 5) {
				case 0:
					c^='9';
					break;
				case 1:
					c^=0x1a;
					break;
				case 2:
					c^='z';
					break;
				case 3:
					c^='L';
					break;
				default:
					c^='w';
					break;
			}
			pStr[i]=c;
		}
        return new String(pStr).intern();
	}

	// Transformation en caractères d'une chaine brute
	private static char[] toCharBuffer(final String pStr) {
		final char[] charbuf = pStr.toCharArray();
		if (charbuf.length == 1)
			charbuf[0] ^= 'w';
		return charbuf;
	}
}
