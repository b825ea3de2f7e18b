/*
 * Builds a button's Android view and styles it per state. creerVue makes a bare Button.
 * appliquerEtat first runs Champ's own state, then sets the caption, a ColorStateList of text
 * colors, the rest font and, when a rest frame exists, a StateListDrawable of frames drawn by
 * WDCadre at the window scale. The setters fill three arrays indexed by REPOS, SURVOL and ENFONCE
 * and call majVue. The click listener is attached only after activerEcouteurClic has set its flag.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

/**
 * A button: its caption in the style and frame of each state (at rest, hovered, pressed); a click runs
 * clicSurBoutonGauche once activerEcouteurClic has registered the listener.
 */
public class WDBouton extends Champ
{
	/**
	 * These index the per-state arrays and ETATS; the empty state set for REPOS matches any state.
	 */
	private static final int REPOS = 0;
	private static final int SURVOL = 1;
	private static final int ENFONCE = 2;
	private static final int[][] ETATS = { {}, { android.R.attr.state_hovered }, { android.R.attr.state_pressed } };

	/**
	 * Each slot starts at -1 until its setter runs, and every value passes through couleur before
	 * use.
	 */
	private final int[] m_tabCouleur = { -1, -1, -1 };
	private final int[] m_tabCouleurFond = { -1, -1, -1 };
	private final WDPolice[] m_tabPolice = new WDPolice[3];
	private final WDCadre[] m_tabCadre = new WDCadre[3];
	private boolean m_bEcouteClic = false;

	// Design values, recorded only
	private int m_nImageEtat;
	private int m_nImageFondEtat;
	private int m_nTypeBouton;
	private int m_nTypeActionPredefinie;
	private boolean m_bBoutonOnOff;
	private int m_nLibelleVAlign;
	private int m_nLibelleHAlign;
	private String m_strImage;
	private String m_strImageFond;

	@Override
	protected View creerVue(Context context)
	{
		Button bouton = new Button(context);
		// Keeps the caption as written, and clears both minimum heights, the padding and the press
		// animator that the platform's button style adds, so the view is not forced taller than
		// its layout or raised when pressed.
		bouton.setAllCaps(false);
		bouton.setMinHeight(0);
		bouton.setMinimumHeight(0);
		bouton.setPadding(0, 0, 0, 0);
		bouton.setStateListAnimator(null);
		return bouton;
	}

	@Override
	protected void appliquerEtat()
	{
		super.appliquerEtat();
		Button bouton = (Button) m_vue;
		bouton.setText(m_strLibelle);
		// The rest color goes through couleur with the view's current text color as the second
		// argument; the hovered and pressed colors use the rest color as theirs.
		int nCouleurRepos = couleur(m_tabCouleur[REPOS], bouton.getCurrentTextColor());
		// Android takes the first matching state set, so pressed comes first and the empty rest
		// set last; a button both hovered and pressed shows the pressed color.
		bouton.setTextColor(new ColorStateList(new int[][] { ETATS[ENFONCE], ETATS[SURVOL], ETATS[REPOS] },
			new int[] { couleur(m_tabCouleur[ENFONCE], nCouleurRepos), couleur(m_tabCouleur[SURVOL], nCouleurRepos), nCouleurRepos }));
		if (m_tabPolice[REPOS] != null)
		{
			m_tabPolice[REPOS].appliquer(bouton);
		}
		// Without a rest frame the background is left unchanged, even if hovered or pressed frames
		// were set.
		if (m_tabCadre[REPOS] != null)
		{
			StateListDrawable fond = new StateListDrawable();
			for (int nEtat : new int[] { ENFONCE, SURVOL, REPOS })
			{
				// A state with no frame of its own reuses the rest frame, but keeps its own
				// background color.
				WDCadre cadre = m_tabCadre[nEtat] != null ? m_tabCadre[nEtat] : m_tabCadre[REPOS];
				fond.addState(ETATS[nEtat], cadre.creerDrawable(m_tabCouleurFond[nEtat], getEchelle()));
			}
			bouton.setBackground(fond);
		}
		// A new listener is set on each pass, or null when activerEcouteurClic has not run, so the
		// flag takes effect at the next appliquerEtat.
		bouton.setOnClickListener(m_bEcouteClic ? new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clicSurBoutonGauche();
			}
		} : null);
	}

	public void activerEcouteurClic()
	{
		m_bEcouteClic = true;
		majVue();
	}

	/**
	 * The click's handler; the windows' buttons override it and call it first.
	 */
	public void clicSurBoutonGauche()
	{
	}

	private void setStyleLibelle(int nEtat, int nCouleur, WDPolice police, int nCouleurFond)
	{
		m_tabCouleur[nEtat] = nCouleur;
		m_tabPolice[nEtat] = police;
		m_tabCouleurFond[nEtat] = nCouleurFond;
		majVue();
	}

	public void setStyleLibelleRepos(int nCouleur, WDPolice police, int nOption, int nCouleurFond)
	{
		setStyleLibelle(REPOS, nCouleur, police, nCouleurFond);
	}

	public void setStyleLibelleSurvol(int nCouleur, WDPolice police, int nOption, int nCouleurFond)
	{
		setStyleLibelle(SURVOL, nCouleur, police, nCouleurFond);
	}

	public void setStyleLibelleEnfonce(int nCouleur, WDPolice police, int nOption, int nCouleurFond)
	{
		setStyleLibelle(ENFONCE, nCouleur, police, nCouleurFond);
	}

	public void setCadreRepos(WDCadre cadre)
	{
		m_tabCadre[REPOS] = cadre;
		majVue();
	}

	public void setCadreSurvol(WDCadre cadre)
	{
		m_tabCadre[SURVOL] = cadre;
		majVue();
	}

	public void setCadreEnfonce(WDCadre cadre)
	{
		m_tabCadre[ENFONCE] = cadre;
		majVue();
	}

	public void setImageEtat(int nImageEtat)
	{
		m_nImageEtat = nImageEtat;
	}

	public void setImageFondEtat(int nImageFondEtat)
	{
		m_nImageFondEtat = nImageFondEtat;
	}

	public void setTypeBouton(int nTypeBouton)
	{
		m_nTypeBouton = nTypeBouton;
	}

	public void setTypeActionPredefinie(int nTypeAction)
	{
		m_nTypeActionPredefinie = nTypeAction;
	}

	public void setBoutonOnOff(boolean bOnOff)
	{
		m_bBoutonOnOff = bOnOff;
	}

	public void setLibelleVAlign(int nAlign)
	{
		m_nLibelleVAlign = nAlign;
	}

	public void setLibelleHAlign(int nAlign)
	{
		m_nLibelleHAlign = nAlign;
	}

	public void setImage(String strImage, int nMode, int nEtats, int nOption, Object param1, Object param2, Object param3)
	{
		m_strImage = strImage;
	}

	public void setImageFond(String strImage, int nEtats, int nMode, int nOption1, int nOption2)
	{
		m_strImageFond = strImage;
	}
}
