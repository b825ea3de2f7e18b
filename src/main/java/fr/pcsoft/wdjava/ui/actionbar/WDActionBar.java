package fr.pcsoft.wdjava.ui.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import fr.pcsoft.wdjava.ui.ElementUI;

/**
 * The action bar of a window: the activity's own action bar, with the window's title, its colour and its left
 * button (which closes the window).
 */
public class WDActionBar extends ElementUI
{
	private boolean m_bBoutonGauche = false;
	private int m_nCouleurFond = -1;

	// Design values, recorded only
	private int m_nTypeBoutonGauche;
	private String[] m_tabBoutonGauche;
	private boolean m_bBoutonDroit;
	private int m_nTypeBoutonDroit;
	private String[] m_tabBoutonDroit;
	private int m_nCouleur2;
	private boolean m_bOptionStyle;
	private String m_strImageFond;

	public void setParamBoutonGauche(boolean bVisible, int nType, String strImage, String strLibelle)
	{
		m_bBoutonGauche = bVisible;
		m_nTypeBoutonGauche = nType;
		m_tabBoutonGauche = new String[] { strImage, strLibelle };
	}

	public void setParamBoutonDroit(boolean bVisible, int nType, String strImage, String strLibelle)
	{
		m_bBoutonDroit = bVisible;
		m_nTypeBoutonDroit = nType;
		m_tabBoutonDroit = new String[] { strImage, strLibelle };
	}

	public void setStyleActionBar(int nCouleurFond, int nCouleur2, boolean bOption)
	{
		m_nCouleurFond = nCouleurFond;
		m_nCouleur2 = nCouleur2;
		m_bOptionStyle = bOption;
	}

	public void setImageFond(String strImage)
	{
		m_strImageFond = strImage;
	}

	/**
	 * Shows this action bar on the window's activity.
	 */
	public void appliquer(Activity activite)
	{
		ActionBar actionBar = activite.getActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayHomeAsUpEnabled(m_bBoutonGauche);
			if (couleur(m_nCouleurFond, 0) != 0)
			{
				actionBar.setBackgroundDrawable(new ColorDrawable(couleur(m_nCouleurFond, 0)));
			}
		}
	}
}
