/*
 * Holds Android theme style IDs: fixed framework Material constants plus two mutable defaults,
 * material and materialLight, which a static initializer replaces with styles from the application
 * package when they are found by name. ThemeResolver reads the two mutable fields when choosing or
 * recognising Material themes.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

public class ThemeDefaults
{
    public static final int THEME_MATERIAL_LIGHT_NO_ACTION_BAR = android.R.style.Theme_Material_Light_NoActionBar;
    public static final int THEME_MATERIAL_LIGHT_DIALOG = android.R.style.Theme_Material_Light_Dialog;
    public static final int THEME_MATERIAL_DIALOG = android.R.style.Theme_Material_Dialog;
    public static final int THEME_MATERIAL_NO_ACTION_BAR = android.R.style.Theme_Material_NoActionBar;

	/**
	 * Identifiant du thème Material clair.
	 */
	public static int materialLight = android.R.style.Theme_Material_Light;
	
	/**
	 * Identifiant du thème Material sombre
	 */
	public static int material = android.R.style.Theme_Material;
	
	/**
	 * Runs once on class load and needs ApplicationManager to already provide resources and a
	 * context; getIdentifier returns 0 when a name is absent, so the framework default is kept.
	 */
	static
	{
		ApplicationManager moteur = ApplicationManager.getInstance();
		Resources resources = moteur.getResources();
		String sPackage = moteur.getContext().getPackageName();
		
		int idLight = resources.getIdentifier(decode(toDecodeChars("")),decode(toDecodeChars("")), sPackage);
		if( idLight > 0 )
		{
			materialLight = idLight;
		}
		
		int iId = resources.getIdentifier( decode( toDecodeChars( "" ) ), decode( toDecodeChars( "" ) ), sPackage );
		if( iId > 0 )
		{
			material = iId;
		}
	}

	// Déchiffre une chaîne masquée par XOR avec une clé cyclique de 5 valeurs
	private static String decode(char[] chars)
	{
		int arrLen = chars.length;
		for (int i = 0;; i++)
		{
			if (arrLen <= i) {
				break;
			}
			int current = chars[i];
			// Index 0 and indexes 2, 7, 12 and so on end up with key 2, since case 2 keeps this
			// initial value.
			int key = 2;
			switch (i % 5)
			{
			case 0: 
				key = 2;
				break;
			case 1: 
				key = 54;
				break;
			case 2: 
				break;
			case 3: 
				key = 105;
				break;
			default: 
				key = 30;
			}
			chars[i] = ((char)(current ^ key));
		}
		return new String(chars).intern();
	}
	
	private static char[] toDecodeChars(String  text)
	{
		char[] chars = text.toCharArray();
		// A one-character input is XORed here with 0x1E and then again by decode with the index-0
		// key.
		if (chars.length == 1) {
			chars[0] = ((char)(chars[0] ^ 0x1E));
		}
		return chars;
	}	

}
