package fr.pcsoft.wdjava.ui.champs.layout;

import android.graphics.Point;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.display.window.DisplayInfo;
import fr.pcsoft.wdjava.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.utils.DimensionUtils;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class AgencementManager extends ArrayList<AgencementItem>
{
    private static final String	prefixText	= decode(toDecodeChars(""));

	AgencementHost host							= null;
	private int selectedIndex					= -1;
	private int defaultIndex					= -1;
	
	public AgencementManager( AgencementHost fenetreMere )
	{
		host = fenetreMere;
	}

	public final static AgencementManager findManager( ElementUI champ )
	{
		AgencementManager manager = null;
		while( champ != null )
		{
			// On cherche le premier champ 'host' au dessus
			AgencementHost host = champ.getObjOrParentOfType( AgencementHost.class );
			if( host != null )
			{
				manager = host.getAgencementManager();
				if( manager != null )
				{
					// Il y a un gestionnaire d'agencement dans le parent trouvé, donc on arrète
					break;
				}
				else if( champ == host )
				{
					// Aucun gestionnaire => on remonte au parent direct du parent trouvé
					champ = champ.getPere();
				}
				else
				{
					// Aucun gestionnaire => on se positionne sur le parent trouvé et
					// on relance le parcours du graphe
					champ = (ElementUI)host;
				}
			}
			else
			{
				// Aucun parent => pas d'agencement...
				break;
			}
		}
		return manager;
	}

	private final int computeBestIndex()
	{
		int size = size();
		// Aucun item => pas de sélection
		if( size == 0 ) return -1;
		
		int flags = host.getAgencementComparisonFlags();
		
		// Cherche le point en fonction du mode de comparaison demandé
		Point point;
		if( (flags & AgencementItem.COMPARAISON_TAILLE_FENETRE) == AgencementItem.COMPARAISON_TAILLE_FENETRE ) {
			point = DisplayInfo.getInstance().getSize( true );
		} else {
			point = new Point();
			// L'écran dans sa globalité
			host.getDisplaySize( point );
		}
		
		AgencementItem itemChoisi = get( 0 );
		for( int i = 1; i < size; i++ )
		{
			itemChoisi = itemChoisi.choosePreferred( get(i), point.x, point.y, flags );
		}
		
		return indexOf( itemChoisi );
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
			int key = 36;
			switch (i % 5)
			{
			case 0: 
				key = 2;
				break;
			case 1: 
				key = 124;
				break;
			case 2: 
				key = 26;
				break;
			case 3: 
				key = 67;
				break;
			case 4:
				key = 36;
				break;
			}
			chars[i] = ((char)(current ^ key));
		}
		return new String(chars).intern();
	}
	
	private static char[] toDecodeChars(String  text)
	{
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = ((char)(chars[0] ^ 0x24));
		}
		return chars;
	}	
	
	public final void resetAll()
	{
		for( AgencementItem element : this )
		{
			element.reset();
		}
		clear();
		selectedIndex = -1;
		defaultIndex = -1;
	}

	public final void setDefaultIndex( int indice )
	{
		defaultIndex = indice;
	}
	
	public final void addItem( int flags, int x, int y, int xRef, int yRef, int refSize, int mode )
	{
		int deltaX = DimensionUtils.convert(x, host.getDisplayUnit());
		int deltaY = DimensionUtils.convert(y, host.getDisplayUnit());

		int refUnitSize = DimensionUtils.getReferenceSize();
		if (xRef > 0) {
			xRef = (int) Math.floor(xRef * ((double) refUnitSize / refSize));
		}

		if (yRef > 0) {
			yRef = (int) Math.floor(yRef * ((double) refUnitSize / refSize));
		}

		add(new AgencementItem(flags, deltaX, deltaY, xRef, yRef, mode));
	}
	
	public final boolean setSelectedIndex( int iIndice )
	{
		if( iIndice < 0 || iIndice >= size() )
		{
			// On a indiqué une position qui n'est pas prévu danse la liste
			WDErreurManager.signalError( Messages.format( prefixText, TextUtils.intToString(iIndice), host.getName() ) );
			return false;
		}
		
		boolean isModificationEffectuee = false;
		if( selectedIndex != iIndice )
		{
			// Only run notification if it's not the same
			AgencementItem ancienItem = null;
			if( selectedIndex >= 0 )
			{
				ancienItem = get(selectedIndex);
			}
			
			selectedIndex = iIndice;
			isModificationEffectuee = true;
			host.onAgencementChanged( ancienItem, get(selectedIndex), selectedIndex );
		}
		return isModificationEffectuee;
	}
	
	public final AgencementItem getSelectedItem()
	{
		AgencementItem itemSelectionne;
		if( getCurrentIndex() >= 0 )
		{
			itemSelectionne = get( getCurrentIndex() );
		}
		else
		{
			itemSelectionne = null;
		}
		return itemSelectionne;
	}

	public final int getCurrentIndex()
	{
		return selectedIndex == -1 ? defaultIndex : selectedIndex;
	}

	public final void updateSelection()
	{
		int iIndexMeilleur = computeBestIndex();

		boolean isAgencementInit = false;

		if( selectedIndex < 0 )
		{
			isAgencementInit = true;
			if( iIndexMeilleur == defaultIndex )
			{
				selectedIndex = iIndexMeilleur;
			}
			else
			{
				setSelectedIndex( iIndexMeilleur );
			}
		}
		else
		{
			isAgencementInit = setSelectedIndex( iIndexMeilleur );
		}

		if( isAgencementInit )
		{
			// Notification différée du changement d'agencement
			UiThreadDispatcher.post(new AgencementNotifier(this));
		}
	}
}
