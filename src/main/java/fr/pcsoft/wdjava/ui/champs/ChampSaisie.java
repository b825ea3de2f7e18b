/*
 * Builds an edit field as a FrameLayout that holds a caption TextView and an input EditText, and
 * keeps every setting in fields. Each setter that changes what is shown calls majVue, and Champ
 * reruns appliquerEtat only once a view exists. appliquerEtat then places both children, installs
 * the input mask, writes the value through the display mask, and applies colours, fonts and the
 * inner frame. Once the view is built, the text and selection getters read the EditText, and
 * before that they fall back to the stored value.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.filter.InputMask;

/**
 * An edit field: its caption band (rect libellé) and its input area (rect composant principal), an EditText
 * holding the field's text. The input masks read the shown text and its selection.
 */
public abstract class ChampSaisie extends Champ
{
	/**
	 * This is the value set by code. Typing is not copied back into it, so getString reads the
	 * EditText once it exists.
	 */
	protected String m_strValeur = "";
	protected EditText m_saisie = null;
	private TextView m_libelle = null;
	/**
	 * These rectangles are {x, y, width, height} in design units, scaled by px() when placed, and
	 * stay all zero until set.
	 */
	private int[] m_tabRectLibelle = { 0, 0, 0, 0 };
	private int[] m_tabRectSaisie = { 0, 0, 0, 0 };
	/**
	 * -1 has its high byte set, so couleur() keeps the view's current colour instead of replacing
	 * it.
	 */
	private int m_nCouleurLibelle = -1;
	private WDPolice m_policeLibelle = null;
	private int m_nCouleurSaisie = -1;
	private WDPolice m_policeSaisie = null;
	private int m_nCouleurIndication = -1;
	private String m_strIndication = "";
	private WDCadre m_cadreInterne = null;
	/**
	 * The input mask filters keystrokes as an InputFilter, while the display mask rewrites
	 * m_strValeur before it is shown.
	 */
	private InputMask m_masqueSaisie = null;
	private InputMask m_masqueAffichage = null;

	// Design values, recorded only
	private int m_nTaille;
	private int m_nCadrageHorizontal;
	private boolean m_bMotDePasse;
	private int m_nTypeSaisie;
	private int m_nEllipse;
	private boolean m_bEffacementAutomatique;
	private boolean m_bFinSaisieAutomatique;
	private boolean m_bSelectionEnAffichage;
	private boolean m_bClavierEnSaisie;
	private int m_nActionClavier;
	private String m_strActionClavier;
	private int m_nRetraitGauche;
	private boolean m_bMiseABlancSiZero;
	private boolean m_bVerifieOrthographe;
	private int m_nBoutonSuppression;
	private WDCadre m_cadreJeton;

	@Override
	protected View creerVue(Context context)
	{
		// A FrameLayout is used so that placer can position both children with margins relative to
		// the control.
		FrameLayout vue = new FrameLayout(context);
		m_libelle = new TextView(context);
		m_saisie = new EditText(context);
		// The default padding is cleared so it does not shrink the area set by
		// setRectCompPrincipal.
		m_saisie.setPadding(0, 0, 0, 0);
		vue.addView(m_libelle);
		vue.addView(m_saisie);
		return vue;
	}

	@Override
	protected void appliquerEtat()
	{
		// This places the control itself first. m_libelle and m_saisie exist here because
		// construireVue calls creerVue before appliquerEtat, and majVue only runs once m_vue is
		// set.
		super.appliquerEtat();
		placer(m_libelle, m_tabRectLibelle);
		m_libelle.setVisibility(m_bPresenceLibelle ? View.VISIBLE : View.GONE);
		m_libelle.setText(m_strLibelle);
		// For example, a colour of 0x336699 becomes 0xFF336699, and -1 keeps the current text
		// colour.
		m_libelle.setTextColor(couleur(m_nCouleurLibelle, m_libelle.getCurrentTextColor()));
		placer(m_saisie, m_tabRectSaisie);
		// An empty array removes any mask filter installed earlier.
		m_saisie.setFilters(m_masqueSaisie != null ? new InputFilter[] { m_masqueSaisie } : new InputFilter[0]);
		String strAffiche = m_masqueAffichage != null ? m_masqueAffichage.appliquer(m_strValeur) : m_strValeur;
		// The comparison means that reapplying state with an unchanged displayed value leaves the
		// text, and so the user's selection, untouched.
		if (!m_saisie.getText().toString().equals(strAffiche))
		{
			m_saisie.setText(strAffiche);
		}
		m_saisie.setTextColor(couleur(m_nCouleurSaisie, m_saisie.getCurrentTextColor()));
		m_saisie.setHint(m_strIndication);
		m_saisie.setHintTextColor(couleur(m_nCouleurIndication, m_saisie.getCurrentHintTextColor()));
		if (m_policeLibelle != null)
		{
			m_policeLibelle.appliquer(m_libelle);
		}
		if (m_policeSaisie != null)
		{
			m_policeSaisie.appliquer(m_saisie);
		}
		if (m_cadreInterne != null)
		{
			// With -1 as the fallback, the inner frame uses its own fill, or transparent
			// (couleur(-1, 0) is 0).
			m_saisie.setBackground(m_cadreInterne.creerDrawable(-1, getEchelle()));
		}
	}

	private void placer(View vue, int[] tabRect)
	{
		placer(vue, tabRect[0], tabRect[1], tabRect[2], tabRect[3]);
	}

	/**
	 * The text shown in the field, as the user typed it.
	 */
	public String getTexteAffiche()
	{
		// Before the view exists, this returns the stored value without the display mask applied.
		return m_saisie != null ? m_saisie.getText().toString() : m_strValeur;
	}

	public int getDebutSelection()
	{
		return m_saisie != null ? m_saisie.getSelectionStart() : 0;
	}

	public int getFinSelection()
	{
		return m_saisie != null ? m_saisie.getSelectionEnd() : 0;
	}

	@Override
	public String getString()
	{
		return getTexteAffiche();
	}

	@Override
	public void setValeur(String strValeur)
	{
		// A value set at runtime goes through the same path as the initial one.
		setValeurInitiale(strValeur);
	}

	public void setValeurInitiale(String strValeur)
	{
		m_strValeur = strValeur;
		majVue();
	}

	public void setRectLibelle(int nX, int nY, int nLargeur, int nHauteur)
	{
		m_tabRectLibelle = new int[] { nX, nY, nLargeur, nHauteur };
		majVue();
	}

	public void setRectCompPrincipal(int nX, int nY, int nLargeur, int nHauteur)
	{
		m_tabRectSaisie = new int[] { nX, nY, nLargeur, nHauteur };
		majVue();
	}

	/**
	 * nOption1, nOption2 and nCouleur2 are accepted but not kept.
	 */
	public void setStyleLibelle(int nCouleur, WDPolice police, int nOption1, int nOption2, int nCouleur2)
	{
		m_nCouleurLibelle = nCouleur;
		m_policeLibelle = police;
		majVue();
	}

	public void setStyleSaisie(int nCouleur, WDPolice police)
	{
		m_nCouleurSaisie = nCouleur;
		m_policeSaisie = police;
		majVue();
	}

	public void setStyleTexteIndication(int nCouleur, WDPolice police, int nOption)
	{
		m_nCouleurIndication = nCouleur;
		majVue();
	}

	public void setIndication(String strIndication)
	{
		m_strIndication = strIndication;
		majVue();
	}

	public void setCadreInterne(WDCadre cadre)
	{
		m_cadreInterne = cadre;
		majVue();
	}

	public void setStyleJeton(WDCadre cadre, int nCouleur, String strSeparateurs, int nOption)
	{
		// The token frame is only recorded, and appliquerEtat never draws it.
		m_cadreJeton = cadre;
	}

	public void setTaille(int nTaille)
	{
		m_nTaille = nTaille;
	}

	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
	}

	public void setMotDePasse(boolean bMotDePasse)
	{
		m_bMotDePasse = bMotDePasse;
	}

	public void setTypeSaisie(int nTypeSaisie)
	{
		m_nTypeSaisie = nTypeSaisie;
	}

	public void setMasqueSaisie(WDChaineU masque)
	{
		// The field passes itself to the mask, which reads the shown text and selection through
		// the getters above.
		m_masqueSaisie = InputMask.creer(masque.getString(), this);
		majVue();
	}

	public void setMasqueAffichage(WDChaineU masque)
	{
		m_masqueAffichage = InputMask.creer(masque.getString(), this);
		majVue();
	}

	public void setEllipse(int nEllipse)
	{
		m_nEllipse = nEllipse;
	}

	public void setEffacementAutomatique(boolean bEffacement)
	{
		m_bEffacementAutomatique = bEffacement;
	}

	public void setFinSaisieAutomatique(boolean bFinSaisie)
	{
		m_bFinSaisieAutomatique = bFinSaisie;
	}

	public void setSelectionEnAffichage(boolean bSelection)
	{
		m_bSelectionEnAffichage = bSelection;
	}

	public void setClavierEnSaisie(boolean bClavier)
	{
		m_bClavierEnSaisie = bClavier;
	}

	public void setParamBtnActionClavier(int nAction, String strLibelle)
	{
		m_nActionClavier = nAction;
		m_strActionClavier = strLibelle;
	}

	public void setRetraitGauche(int nRetrait)
	{
		m_nRetraitGauche = nRetrait;
	}

	public void setMiseABlancSiZero(boolean bMiseABlanc)
	{
		m_bMiseABlancSiZero = bMiseABlanc;
	}

	public void setVerifieOrthographe(boolean bVerifie)
	{
		m_bVerifieOrthographe = bVerifie;
	}

	public void setBoutonSuppression(int nBouton)
	{
		m_nBoutonSuppression = nBouton;
	}
}
