/*
 * Shows a label as a TextView. Its value and its caption are one string, set through setValeur and
 * read back through getString. appliquerEtat, after Champ's own state, puts the caption, the text
 * color and the font onto the view.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

/**
 * A label: its value is its caption, shown as the text of a TextView.
 */
public class WDLibelle extends Champ
{
	private int m_nCouleur = -1;
	private int m_nCouleurFond = -1;
	private WDPolice m_police = null;

	// Design values, recorded only
	private int m_nTypeSaisie;
	private WDChaineU m_masqueSaisie;
	private int m_nCadrageHorizontal;
	private int m_nCadrageVertical;
	private int m_nEllipse;
	private int[] m_tabStyle;

	@Override
	protected View creerVue(Context context)
	{
		return new TextView(context);
	}

	@Override
	protected void appliquerEtat()
	{
		super.appliquerEtat();
		TextView vue = (TextView) m_vue;
		vue.setText(m_strLibelle);
		// The color from setStyleLibelle goes through couleur with the view's current text color
		// as the second argument; it is -1 until setStyleLibelle is called.
		vue.setTextColor(couleur(m_nCouleur, vue.getCurrentTextColor()));
		if (m_police != null)
		{
			m_police.appliquer(vue);
		}
	}

	/**
	 * Gives Champ the background color from setStyleLibelle, or -1 when that was never called.
	 */
	@Override
	protected int getCouleurFond()
	{
		return m_nCouleurFond;
	}

	@Override
	public void setValeur(String strValeur)
	{
		setLibelle(strValeur);
	}

	@Override
	public String getString()
	{
		return m_strLibelle;
	}

	/**
	 * Only the first three arguments change the view; the others are kept in m_tabStyle.
	 */
	public void setStyleLibelle(int nCouleur, int nCouleurFond, WDPolice police, int nOption1, int nOption2, int nCouleur2)
	{
		m_nCouleur = nCouleur;
		m_nCouleurFond = nCouleurFond;
		m_police = police;
		m_tabStyle = new int[] { nOption1, nOption2, nCouleur2 };
		majVue();
	}

	public void setTypeSaisie(int nTypeSaisie)
	{
		m_nTypeSaisie = nTypeSaisie;
	}

	public void setMasqueSaisie(WDChaineU masque)
	{
		m_masqueSaisie = masque;
	}

	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
	}

	public void setCadrageVertical(int nCadrage)
	{
		m_nCadrageVertical = nCadrage;
	}

	public void setEllipse(int nEllipse)
	{
		m_nEllipse = nEllipse;
	}
}
