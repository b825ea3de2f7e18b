package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * A window. Opening it starts its activity (the nested WDActivite subclass of the window's class); the activity
 * then runs creerChamps, initialiserObjet, declarerGlobale and init, and the window's controls become views of
 * the activity at their positions and sizes, over the window's background, under its title.
 */
public abstract class WDFenetre extends ElementUI implements Fenetre, Gabarit
{
	private Activity m_activite = null;
	private FrameLayout m_racine = null;
	private final LinkedHashMap<String, Champ> m_mapChamps = new LinkedHashMap<String, Champ>();
	private WDActionBar m_actionBar = null;
	private String m_strTitre = "";
	private int m_nCouleurFond = -1;
	private String m_strImageFond = "";
	private int m_nCouleurBarreSysteme = -1;

	// Design values, recorded only
	private int m_nCouleur;
	private int m_nPositionFenetre;
	private boolean m_bGFI;
	private int m_nAnimationFenetre;
	private int[] m_tabOptionsImageFond;
	private int m_nCouleurTexteAutomatique;
	private int m_nIdThemeActivity;

	protected void creerChamps()
	{
	}

	public void declarerGlobale(WDObjet[] tabParametres)
	{
	}

	public void init()
	{
	}

	public WDProjet getProjet()
	{
		return WDProjet.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return WDProjet.getInstance();
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	public boolean isAvecActionBarExt()
	{
		return getModeActionBar() != 0;
	}

	public void setIdThemeActivity(int nIdTheme)
	{
		m_nIdThemeActivity = nIdTheme;
	}

	/**
	 * The window itself, for its controls (declared here alone, so that a control's unqualified call reaches it).
	 */
	@Override
	public Champ getChampNavigableSuivant()
	{
		return getChampNavigable(1);
	}

	@Override
	public Champ getChampNavigablePrecedent()
	{
		return getChampNavigable(-1);
	}

	/**
	 * The navigable control after (nSens 1) or before (-1) the one that has the focus, in tab order and going round;
	 * the first (or the last) when none has the focus.
	 */
	private Champ getChampNavigable(int nSens)
	{
		ArrayList<Champ> tabNavigables = new ArrayList<Champ>();
		for (Champ champ : m_mapChamps.values())
		{
			if (champ.isNavigable())
			{
				tabNavigables.add(champ);
			}
		}
		int nNb = tabNavigables.size();
		if (nNb == 0)
		{
			return null;
		}
		Collections.sort(tabNavigables, (champ1, champ2) -> champ1.getNumTab() - champ2.getNumTab());
		int nCourant = nSens > 0 ? -1 : nNb;
		for (int i = 0; i < nNb; i++)
		{
			if (tabNavigables.get(i).getVue() != null && tabNavigables.get(i).getVue().hasFocus())
			{
				nCourant = i;
			}
		}
		return tabNavigables.get((nCourant + nSens + nNb) % nNb);
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	public void verifierOuverte()
	{
		if (m_activite == null)
		{
			WDErreurManager.signalError(Messages.format("The window %1 is not open", m_strNom));
		}
	}

	/**
	 * Opens the window: starts its activity from activiteAppelante, over fenetreMere (null for the first window).
	 */
	public void ouvrir(Activity activiteAppelante, WDFenetre fenetreMere)
	{
		m_fenetre = fenetreMere;
		for (Class<?> classe : getClass().getClasses())
		{
			if (WDActivite.class.isAssignableFrom(classe))
			{
				activiteAppelante.startActivity(new Intent(activiteAppelante, classe));
			}
		}
	}

	/**
	 * Runs the opening sequence inside the window's activity.
	 */
	public void ouvrirDans(Activity activite)
	{
		m_activite = activite;
		m_racine = null;
		m_mapChamps.clear();
		m_actionBar = null;
		creerChamps();
		initialiserObjet();
		declarerGlobale(null);
		init();
	}

	/**
	 * Called when the window's activity ends.
	 */
	public void fermer(Activity activite)
	{
		if (m_activite == activite)
		{
			m_activite = null;
			m_racine = null;
		}
	}

	public Activity getActivite()
	{
		return m_activite;
	}

	/**
	 * Pixels of the screen for a pixel of the design screen.
	 */
	public float getEchelle()
	{
		int nDpi = getProjet().getInfoPlateforme(EWDInfoPlateforme.DPI_ECRAN);
		return m_activite != null && nDpi > 0 ? m_activite.getResources().getDisplayMetrics().densityDpi / (float) nDpi : 1f;
	}

	public void ajouter(String strNom, Champ champ)
	{
		champ.setPere(this);
		m_mapChamps.put(strNom, champ);
	}

	public void ajouterActionBar(WDActionBar actionBar)
	{
		m_actionBar = actionBar;
	}

	@Override
	public void terminerInitialisation()
	{
		m_racine = new FrameLayout(m_activite);
		for (Champ champ : m_mapChamps.values())
		{
			m_racine.addView(champ.construireVue(m_activite));
		}
		m_activite.setContentView(m_racine);
		if (m_actionBar != null)
		{
			m_actionBar.appliquer(m_activite);
		}
		majVue();
	}

	@Override
	protected void majVue()
	{
		if (m_racine == null)
		{
			return;
		}
		m_activite.setTitle(m_strTitre);
		Drawable fond = new ColorDrawable(couleur(m_nCouleurFond, 0));
		int nIdImage = getProjet().getIdFichierAssocie(m_strImageFond);
		if (nIdImage != 0)
		{
			fond = new LayerDrawable(new Drawable[] { fond, m_activite.getDrawable(nIdImage) });
		}
		m_racine.setBackground(fond);
		if (couleur(m_nCouleurBarreSysteme, 0) != 0)
		{
			m_activite.getWindow().setStatusBarColor(couleur(m_nCouleurBarreSysteme, 0));
		}
	}

	public String getTitre()
	{
		return m_strTitre;
	}

	public void setTitre(String strTitre)
	{
		m_strTitre = strTitre;
		majVue();
	}

	public void setCouleurFond(int nCouleur)
	{
		m_nCouleurFond = nCouleur;
		majVue();
	}

	public void setImageFond(String strImage, int nMode, int nX, int nY)
	{
		m_strImageFond = strImage;
		m_tabOptionsImageFond = new int[] { nMode, nX, nY };
		majVue();
	}

	public void setCouleurBarreSysteme(int nCouleur)
	{
		m_nCouleurBarreSysteme = nCouleur;
		majVue();
	}

	public void setCouleur(int nCouleur)
	{
		m_nCouleur = nCouleur;
	}

	public void setCouleurTexteAutomatique(int nCouleur)
	{
		m_nCouleurTexteAutomatique = nCouleur;
	}

	public void setPositionFenetre(int nPosition)
	{
		m_nPositionFenetre = nPosition;
	}

	public void setGFI(boolean bGFI)
	{
		m_bGFI = bGFI;
	}

	public void setAnimationFenetre(int nAnimation)
	{
		m_nAnimationFenetre = nAnimation;
	}
}
