/*
 * Base for focus managers: holds an owner element and an active switch, and resolves from the
 * owner the window that focus moves act on.
 */
package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

public abstract class AbstractFocusManager
{
	private ElementUI owner			= null;
	protected boolean active = true;
	
	/**
	 * Returns the owner itself when it is a window, otherwise the owner's getFenetreMere() result;
	 * null when no owner is set.
	 */
	public Fenetre getFenetre()
	{
		Fenetre fenetre = null;
		ElementUI proprietaire = getOwner();
		if( proprietaire != null )
		{
			if( proprietaire.isFenetre() )
			{
				fenetre = (Fenetre)proprietaire;
			}
			else
			{
				fenetre = proprietaire.getFenetreMere();
			}
		}
		return fenetre;
	}	
	
	public final void setOwner( ElementUI owner )
	{
		this.owner = owner;
	}
	
	public void setActive( boolean actif )
	{
		this.active = actif;
	}
	
	public final ElementUI getOwner()
	{
		return owner;
	}
}
