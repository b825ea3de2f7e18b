/*
 * Singleton that moves focus to the next or previous navigable control of the window resolved from
 * its owner. Each move does nothing and returns false when the navigator is inactive, no window is
 * found, or the window reports no such control.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public class FocusNavigator extends AbstractFocusManager
{
	/**
	 * Instance.
	 */
	protected static FocusNavigator	instance					= null;

    private FocusNavigator()
    {
    }

    /**
     * Retourne l'instance unique.
     */
    public final static FocusNavigator getInstance()
    {
		// Created on the first call and the same instance is returned afterwards.
		if( instance == null )
		{		
			instance = new FocusNavigator();
		}
        return instance;
    }

    /**
     * Give focus to next control
     */
    public boolean focusNext() {
    	if( active ) {
	        Fenetre fenetre = getFenetre();
	        
	        if( fenetre != null ) {
	        	Champ champ = fenetre.getChampNavigableSuivant();
	        	if( champ != null ) {
	        		// True means a target control was found and asked to take focus.
	        		champ.prendreFocus();
	        		return true;
	        	}
	        }
    	}
    	
        return false;
    }
    
    /**
     * Give focus to previous control
     */
    public boolean focusPrevious() {
    	if( active ) {
	        Fenetre fenetre = getFenetre();
	        
	        if( fenetre != null ) {
	        	// Mirror of focusNext, asking the window for the preceding navigable control
	        	// instead.
	        	Champ champ = fenetre.getChampNavigablePrecedent();
	        	if( champ != null ) {
	        		champ.prendreFocus();
	        		return true;
	        	}
	        }
    	}
    	
        return false;
    }
}
