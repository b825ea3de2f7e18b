/*
 * Shows rows of values in a ScrollView, each row a FrameLayout holding fresh views of the same
 * inner controls. Rows are kept as WDObjet arrays in m_tabLignes, whether they are added before or
 * after the view exists. creerLigne feeds value i of a row to attribute i, which sets a property
 * of its control, then builds the controls' views for that row. Scrolling and the visible-row
 * arithmetic use the single row height from setParamAffichage, converted through px.
 */
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ListControl;
import fr.pcsoft.wdjava.ui.champs.ListDisplay;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;
import fr.pcsoft.wdjava.ui.champs.WDPolice;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A repeater: a scrolling list of rows, each row showing the repeater's inner controls with that row's values,
 * which the attributes put into the controls' properties.
 * The constructor creates no sub-object: a subclass builds its own after super() and registers them in
 * initialiserSousObjets.
 */
public class WDZoneRepetee extends Champ implements ListControl, ListDisplay
{
	/**
	 * Order matters: value i of every row goes to attribute i, so registered attributes come first
	 * and the automatic ones after them.
	 */
	private final ArrayList<WDAttributZR> m_tabAttributs = new ArrayList<WDAttributZR>();
	/**
	 * One Champ per inner control serves every row; only its views are made anew for each row.
	 */
	private final LinkedHashMap<String, Champ> m_mapChamps = new LinkedHashMap<String, Champ>();
	private final ArrayList<WDObjet[]> m_tabLignes = new ArrayList<WDObjet[]>();
	/**
	 * Null until creerVue; before that, adding or removing rows changes m_tabLignes alone.
	 */
	private LinearLayout m_lignes = null;
	private int m_nLargeurLigne = 0;
	private int m_nHauteurLigne = 0;
	private int m_nEpaisseurSeparateur = 0;
	private int m_nCouleurSeparateur = -1;
	private int[] m_tabCouleurCellule = null;
	private final SelectionModel m_selection = new SelectionModel();

	// Design values, recorded only
	private int[] m_tabRectCompPrincipal;
	private String m_strValeurInitiale;
	private boolean m_bSaisieEnCascade;
	private boolean m_bEnregistrementSortieLigne;
	private boolean m_bBtnEnrouleDeroule;
	private boolean m_bScrollRapide;
	private int m_nDeplacementParDnd;
	private int m_nSwipe;
	private boolean m_bRecyclageChamp;
	private int m_nCouleurLibelle;
	private WDPolice m_policeLibelle;
	private boolean m_bSeparateursVerticaux;
	private int m_nCouleurSeparateursVerticaux;
	private boolean m_bDessinerLigneVide;
	private String m_strImagePlusMoins;

	public void initialiserSousObjets()
	{
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		m_tabAttributs.add(attribut);
	}

	public void ajouterChamp(String strNom, Champ champ)
	{
		champ.setPere(this);
		m_mapChamps.put(strNom, champ);
	}

	/**
	 * Binds the value of each inner control that no attribute names to an attribute of its own, after the others.
	 */
	protected void creerAttributAuto()
	{
		for (Champ champ : m_mapChamps.values())
		{
			boolean bLie = false;
			for (WDAttributZR attribut : m_tabAttributs)
			{
				// Compares control objects, not names. With controls A and B and one attribute
				// bound to B, A gets the second attribute, so a row [x, y] puts x into B and y
				// into A. A second call adds nothing, since every control is then bound.
				bLie |= attribut.getChampAssocie() == champ;
			}
			if (!bLie)
			{
				WDAttributZR attribut = new WDAttributZR();
				attribut.setNom(champ.getName());
				attribut.setChampAssocie(champ);
				m_tabAttributs.add(attribut);
			}
		}
	}

	/**
	 * Adds a row: its values go to the attributes in the order they were registered.
	 */
	public void ajouterLigne(WDObjet[] tabValeurs)
	{
		// The array is stored as given, not copied. Values beyond the attribute count are ignored;
		// with fewer values, the remaining attributes are not applied for that row.
		m_tabLignes.add(tabValeurs);
		if (m_lignes != null)
		{
			m_lignes.addView(creerLigne(m_lignes.getContext(), tabValeurs));
		}
	}

	public int getNbLignes()
	{
		return m_tabLignes.size();
	}

	@Override
	public void supprimerLignes(int nIndice)
	{
		// Removing from an nIndice equal to the row count does nothing; beyond it, subList throws
		// IndexOutOfBoundsException. Views are removed only when some exist at that rank.
		m_tabLignes.subList(nIndice, m_tabLignes.size()).clear();
		if (m_lignes != null && nIndice < m_lignes.getChildCount())
		{
			m_lignes.removeViews(nIndice, m_lignes.getChildCount() - nIndice);
		}
	}

	@Override
	public int getModelItemCount()
	{
		return m_tabLignes.size();
	}

	@Override
	public int getItemCount()
	{
		return m_tabLignes.size();
	}

	@Override
	public Object getItemAt(int nIndice)
	{
		return m_tabLignes.get(nIndice);
	}

	@Override
	public SelectionModel getSelectionModel()
	{
		return m_selection;
	}

	/**
	 * The rank of the first row shown (the rows have one height).
	 */
	@Override
	public int getFirstVisibleElement()
	{
		int nHauteur = px(m_nHauteurLigne);
		// Zero-based: with 40-pixel rows and a scroll of 100 pixels this gives 2, the third row,
		// partly hidden.
		return m_vue != null && nHauteur > 0 ? m_vue.getScrollY() / nHauteur : 0;
	}

	@Override
	public void setFirstVisibleElement(int nIndice)
	{
		if (m_vue != null)
		{
			// getPosition counts rows from 1, so index 2 scrolls to getPosition(3), two row
			// heights down.
			m_vue.scrollTo(0, getPosition(nIndice + 1));
		}
	}

	@Override
	public int getMaxVisibleRowCount()
	{
		int nHauteur = px(m_nHauteurLigne);
		// Rounds up to count a partly shown row: a 100-pixel view with 40-pixel rows gives (100 +
		// 39) / 40 = 3.
		return m_vue != null && nHauteur > 0 ? (m_vue.getHeight() + nHauteur - 1) / nHauteur : 0;
	}

	@Override
	public int getPosition(int nLigne)
	{
		return (nLigne - 1) * px(m_nHauteurLigne);
	}

	@Override
	public void invalidateDrawCache()
	{
		if (m_vue != null)
		{
			m_vue.invalidate();
		}
	}

	@Override
	public void listeAffiche(int nMode)
	{
		invalidateDrawCache();
	}

	@Override
	public void onValueChanged()
	{
		majVue();
	}

	private View creerLigne(Context context, WDObjet[] tabValeurs)
	{
		// The inner controls take this row's values on new views: the views of the rows before keep theirs.
		for (Champ champ : m_mapChamps.values())
		{
			champ.detacherVue();
		}
		// Stops at whichever is shorter, the row or the attribute list.
		for (int i = 0; i < tabValeurs.length && i < m_tabAttributs.size(); i++)
		{
			m_tabAttributs.get(i).appliquer(tabValeurs[i]);
		}
		FrameLayout ligne = new FrameLayout(context);
		ligne.setLayoutParams(new LinearLayout.LayoutParams(px(m_nLargeurLigne), px(m_nHauteurLigne)));
		// The row background uses the third cell color from setCouleurCellule, or -1 when that was
		// never called.
		ligne.setBackgroundColor(couleur(m_tabCouleurCellule != null ? m_tabCouleurCellule[2] : -1, 0));
		for (Champ champ : m_mapChamps.values())
		{
			ligne.addView(champ.construireVue(context));
		}
		return ligne;
	}

	@Override
	protected View creerVue(Context context)
	{
		ScrollView vue = new ScrollView(context);
		// A ScrollView holds a single child, so the rows sit in a vertical LinearLayout; rows
		// added before the view existed are built here, in order.
		m_lignes = new LinearLayout(context);
		m_lignes.setOrientation(LinearLayout.VERTICAL);
		vue.addView(m_lignes);
		for (WDObjet[] tabValeurs : m_tabLignes)
		{
			m_lignes.addView(creerLigne(context, tabValeurs));
		}
		return vue;
	}

	@Override
	protected void appliquerEtat()
	{
		super.appliquerEtat();
		if (m_nEpaisseurSeparateur > 0)
		{
			GradientDrawable separateur = new GradientDrawable();
			separateur.setColor(couleur(m_nCouleurSeparateur, 0));
			// A vertical LinearLayout draws dividers at the drawable's intrinsic height, which is
			// set here; SHOW_DIVIDER_MIDDLE puts them only between rows.
			separateur.setSize(0, px(m_nEpaisseurSeparateur));
			m_lignes.setDividerDrawable(separateur);
			m_lignes.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		}
	}

	public void setParamAffichage(int nMode, int nOption, int nNbColonnes, int nLargeurLigne, int nHauteurLigne)
	{
		// Only the row size is kept. Rows already built keep their size, while the scroll
		// arithmetic uses the new height at once.
		m_nLargeurLigne = nLargeurLigne;
		m_nHauteurLigne = nHauteurLigne;
	}

	public void setStyleSeparateurHorizontaux(int nEpaisseur, int nCouleur)
	{
		m_nEpaisseurSeparateur = nEpaisseur;
		m_nCouleurSeparateur = nCouleur;
		majVue();
	}

	public void setStyleSeparateurVerticaux(boolean bAffiche, int nCouleur)
	{
		m_bSeparateursVerticaux = bAffiche;
		m_nCouleurSeparateursVerticaux = nCouleur;
	}

	public void setRectCompPrincipal(int nX, int nY, int nLargeur, int nHauteur)
	{
		m_tabRectCompPrincipal = new int[] { nX, nY, nLargeur, nHauteur };
	}

	public void setValeurInitiale(String strValeur)
	{
		m_strValeurInitiale = strValeur;
	}

	public void setModeSelection(int nMode)
	{
		// The mode goes to the SelectionModel, where 1 allows several selected rows.
		m_selection.setSelectionMode(nMode);
	}

	public void setSaisieEnCascade(boolean bCascade)
	{
		m_bSaisieEnCascade = bCascade;
	}

	public void setEnregistrementSortieLigne(boolean bEnregistrement)
	{
		m_bEnregistrementSortieLigne = bEnregistrement;
	}

	public void setBtnEnrouleDeroule(boolean bBouton)
	{
		m_bBtnEnrouleDeroule = bBouton;
	}

	public void setScrollRapide(boolean bScrollRapide, Object image)
	{
		m_bScrollRapide = bScrollRapide;
	}

	public void setDeplacementParDnd(int nDeplacement)
	{
		m_nDeplacementParDnd = nDeplacement;
	}

	public void setSwipe(int nSwipe, String strImageGauche, boolean bOption1, boolean bOption2, String strImageDroite, boolean bOption3, boolean bOption4)
	{
		m_nSwipe = nSwipe;
	}

	public void setRecyclageChamp(boolean bRecyclage)
	{
		m_bRecyclageChamp = bRecyclage;
	}

	public void setStyleLibelle(int nCouleur, WDPolice police, int nOption1, int nOption2, int nCouleur2)
	{
		m_nCouleurLibelle = nCouleur;
		m_policeLibelle = police;
	}

	public void setDessinerLigneVide(boolean bDessiner)
	{
		m_bDessinerLigneVide = bDessiner;
	}

	public void setCouleurCellule(int nCouleur1, int nCouleur2, int nCouleur3, int nCouleur4, int nCouleur5)
	{
		m_tabCouleurCellule = new int[] { nCouleur1, nCouleur2, nCouleur3, nCouleur4, nCouleur5 };
	}

	public void setImagePlusMoins(String strImage)
	{
		m_strImagePlusMoins = strImage;
	}
}
