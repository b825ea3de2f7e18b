/*
 * Picks and applies an Android theme to an activity from a window's template name and properties,
 * and tells whether a theme ID is one of the Material themes. The prefix and lookup strings are
 * built once at class load by decode. applyTheme chooses dark or light, full-screen or dialog, and
 * Material or Holo, then sets the chosen ID on both the activity and the window.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.champs.fenetre.Gabarit;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class ThemeResolver
{
	public final static String	prefixOne					= decode(toDecodeChars(""));

	public final static String	prefixTwo					= decode(toDecodeChars(""));

	public final static String	prefixThree					= decode(toDecodeChars(""));

	private static final String[] lookupStrings				= new String[] {
		decode(toDecodeChars("")),
		decode(toDecodeChars("")),
		decode(toDecodeChars("")),
		decode(toDecodeChars(""))};
	
	/**
	 * Does nothing unless the Honeycomb SDK check passes and the lowercased template name is
	 * non-empty and does not start with prefixThree; Android applies setTheme only to views
	 * inflated afterwards.
	 */
	public final static void applyTheme( Activity activity, WDFenetre fenetre )
	{
		if( Platform.checkSDKVersion( AndroidVersion.HONEYCOMB ) )
		{
			String sNomTheme = fenetre.getNomGabarit().toLowerCase();
			if( !Encoding.isEmpty( sNomTheme ) && !sNomTheme.startsWith( prefixThree ) )
			{
				int idTheme = 0;
				// Material styles are used only when the Lollipop SDK check passes and the project
				// enables Material design; otherwise Holo styles are used.
				boolean isActiveThemeMaterialDesign = (Platform.checkSDKVersion( AndroidVersion.LOLLIPOP ) && WDProjet.getInstance().isActiveThemeMaterialDesign());
				
				if( fenetre.isThemeDark() )
				{
					// Thème par défaut sombre
					if( fenetre.isMaximisee() ) 
					{
						if( !fenetre.isAvecActionBarExt() )
						{
							// Without an extended action bar, a full-screen dark window takes the
							// Material no-action-bar style, or a style looked up by name in the
							// activity's package, which gives 0 when not found.
							idTheme = isActiveThemeMaterialDesign ? android.R.style.Theme_Material_NoActionBar : activity.getResources().getIdentifier( lookupStrings[1], lookupStrings[2], activity.getPackageName() );
						}
						
						// Zero here means either the window has an extended action bar or the name
						// lookup failed; both fall back to the plain full-screen theme.
						if( idTheme == 0 )
						{
							idTheme = isActiveThemeMaterialDesign ? ThemeDefaults.material : android.R.style.Theme_Holo;
						}
						
					}
					else
					{
						// A window that is not maximised gets a dialog style.
						idTheme = isActiveThemeMaterialDesign ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Holo_Dialog;
					}
				}
				else
				{
					// Thème par défaut clair
					if( fenetre.isMaximisee() )
					{
						if( !fenetre.isAvecActionBarExt() )
						{
							// Light counterpart of the dark branch, looking up lookupStrings[3]
							// with the same resource type string.
							idTheme = isActiveThemeMaterialDesign ? android.R.style.Theme_Material_Light_NoActionBar : activity.getResources().getIdentifier( lookupStrings[3], lookupStrings[2], activity.getPackageName() );
						}
						
						if( idTheme == 0 )
						{
							idTheme = isActiveThemeMaterialDesign ? ThemeDefaults.materialLight : android.R.style.Theme_Holo_Light;
						}
					}
					else
					{
						idTheme = isActiveThemeMaterialDesign ? android.R.style.Theme_Material_Light_Dialog : android.R.style.Theme_Holo_Light_Dialog;
					}
				}
	
				if( idTheme > 0 ) 
				{
					activity.setTheme(idTheme);
					fenetre.setIdThemeActivity(idTheme);
				}
			}
		}
	}
	
	/**
	 * True only when the Lollipop check passes and the ID equals one of six Material IDs,
	 * including ThemeDefaults.material and materialLight as possibly replaced at class load.
	 */
	public final static boolean isMaterialTheme( int idTheme )
	{
		return (Platform.checkSDKVersion( AndroidVersion.LOLLIPOP ) &&
			(idTheme == ThemeDefaults.materialLight ||
			idTheme == android.R.style.Theme_Material_Light_Dialog ||
			idTheme == android.R.style.Theme_Material_Light_NoActionBar ||
			idTheme == ThemeDefaults.material ||
			idTheme == android.R.style.Theme_Material_Dialog ||
			idTheme == android.R.style.Theme_Material_NoActionBar ) );
	}

	/**
	 * Compares the lowercased template name with prefixOne and prefixTwo.
	 */
	private static final boolean matchesTemplatePrefix(Gabarit template)
	{
		String s = template.getNomGabarit().toLowerCase();
		return s.startsWith(prefixOne)
				|| s.startsWith(prefixTwo);
	}
	
	/**
	 * Compares the style name as given, case-sensitively, unlike the lowercased template-name
	 * checks in this class.
	 */
	public final static boolean hasBaseTheme( String sNomWindowStyle, Gabarit template )
	{
		boolean isBaseTheme = false;
		if( sNomWindowStyle.startsWith( lookupStrings[0] ) )
		{
			isBaseTheme = true;
		}
		return isBaseTheme;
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
			// Indexes 4, 9, 14 and so on match no case and keep this key 1.
			int key = 1;
			switch (i % 5)
			{
			case 0: 
				key = 95;
				break;
			case 1: 
				key = 38;
				break;
			case 2: 
				key = 17;
				break;
			case 3: 
				key = 38;
			}
			chars[i] = ((char)(current ^ key));
		}
		return new String(chars).intern();
	}
	
	private static char[] toDecodeChars(String  text)
	{
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			// A one-character input is XORed here with 0x1 and then again by decode with the
			// index-0 key 95.
			chars[0] = ((char)(chars[0] ^ 0x1));
		}
		return chars;
	}
}
