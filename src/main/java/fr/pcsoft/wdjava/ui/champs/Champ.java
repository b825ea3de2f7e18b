package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;

/**
 * Base of the controls of a window. Each control is an Android view of the window's activity, placed at its
 * position with its size inside its parent (the window, or a row of a repeater).
 */
public abstract class Champ extends ElementUI implements IChamp
{
	protected View m_vue = null;
	protected String m_strLibelle = "";
	protected WDCadre m_cadreExterieur = null;

	// Design values, recorded only
	protected int m_nEtatInitial;
	protected int m_nPlan;
	protected int m_nAltitude;
	protected int[] m_tabAncrage;
	protected int[] m_tabTauxParallaxe;
	protected boolean m_bPresenceLibelle;
	protected int[] m_tabMargesCadre;
	protected boolean m_bNavigable;
	protected int m_nNumTab;
	protected int m_nLettreAppel;
	protected int[] m_tabModeAscenseur;

	/**
	 * Creates the Android view of the control.
	 */
	protected abstract View creerVue(Context context);

	/**
	 * Creates the control's view with its current state; the control shows its later changes on it.
	 */
	public View construireVue(Context context)
	{
		m_vue = creerVue(context);
		appliquerEtat();
		return m_vue;
	}

	/**
	 * Leaves the current view to its parent: the control's later changes go to the next view it builds.
	 */
	public void detacherVue()
	{
		m_vue = null;
	}

	public View getVue()
	{
		return m_vue;
	}

	@Override
	protected void majVue()
	{
		if (m_vue != null)
		{
			appliquerEtat();
		}
	}

	protected void appliquerEtat()
	{
		placer(m_vue, m_nX, m_nY, m_nLargeur, m_nHauteur);
		m_vue.setVisibility(m_bVisible ? View.VISIBLE : View.INVISIBLE);
		if (m_cadreExterieur != null)
		{
			m_vue.setBackground(m_cadreExterieur.creerDrawable(getCouleurFond(), getEchelle()));
		}
	}

	/**
	 * Places a view in its FrameLayout parent at a position and size of the design screen.
	 */
	protected void placer(View vue, int nX, int nY, int nLargeur, int nHauteur)
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(px(nLargeur), px(nHauteur));
		params.leftMargin = px(nX);
		params.topMargin = px(nY);
		vue.setLayoutParams(params);
	}

	/**
	 * The fill colour that the control's frame takes when the frame has none (-1: none).
	 */
	protected int getCouleurFond()
	{
		return -1;
	}

	protected float getEchelle()
	{
		return m_fenetre != null ? m_fenetre.getEchelle() : 1f;
	}

	protected int px(int nValeur)
	{
		return Math.round(nValeur * getEchelle());
	}

	public WDPolice creerPolice_GEN(String strNom, double dTaille, int nStyle)
	{
		return new WDPolice(strNom, dTaille, nStyle);
	}

	public void setLibelle(String strLibelle)
	{
		m_strLibelle = strLibelle;
		majVue();
	}

	public void setCadreExterieur(WDCadre cadre, int nMargeGauche, int nMargeHaut, int nMargeDroite, int nMargeBas)
	{
		m_cadreExterieur = cadre;
		m_tabMargesCadre = new int[] { nMargeGauche, nMargeHaut, nMargeDroite, nMargeBas };
		majVue();
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_VISIBLE)
		{
			setVisibleInitial(valeur.getBoolean());
		}
		else
		{
			super.setProp(propriete, valeur);
		}
	}

	/**
	 * The control takes part in the focus navigation of its window.
	 */
	public boolean isNavigable()
	{
		return m_bNavigable && m_bVisible;
	}

	public int getNumTab()
	{
		return m_nNumTab;
	}

	/**
	 * Runs the control's code for an event raised by its number (a layout change, a list's display or selection);
	 * the generated controls override it for the events they handle.
	 */
	public void appelPCode(int nEvenement)
	{
	}

	public void prendreFocus()
	{
		if (m_vue != null)
		{
			m_vue.requestFocus();
		}
	}

	public void setEtatInitial(int nEtat)
	{
		m_nEtatInitial = nEtat;
	}

	public void setPlan(int nPlan)
	{
		m_nPlan = nPlan;
	}

	public void setAltitude(int nAltitude)
	{
		m_nAltitude = nAltitude;
	}

	public void setAncrageInitial(int nAncrage, int nTauxGauche, int nTauxHaut, int nTauxLargeur, int nTauxHauteur, int nOption)
	{
		m_tabAncrage = new int[] { nAncrage, nTauxGauche, nTauxHaut, nTauxLargeur, nTauxHauteur, nOption };
	}

	public void setTauxParallaxe(int nTauxX, int nTauxY)
	{
		m_tabTauxParallaxe = new int[] { nTauxX, nTauxY };
	}

	public void setPresenceLibelle(boolean bPresence)
	{
		m_bPresenceLibelle = bPresence;
	}

	public void setNavigable(boolean bNavigable)
	{
		m_bNavigable = bNavigable;
	}

	public void setNumTab(int nNumTab)
	{
		m_nNumTab = nNumTab;
	}

	public void setLettreAppel(int nLettre)
	{
		m_nLettreAppel = nLettre;
	}

	public void setModeAscenseur(int nModeVertical, int nModeHorizontal)
	{
		m_tabModeAscenseur = new int[] { nModeVertical, nModeHorizontal };
	}
}
