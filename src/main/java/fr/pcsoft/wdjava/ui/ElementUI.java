package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Base of every element of a window: the window itself, its controls and its action bar.
 * The setters that only record a design value keep it; the ones that change what is shown call majVue().
 */
public abstract class ElementUI extends WDObjet
{
	protected String m_strNom = "";
	protected WDFenetre m_fenetre = null;
	protected ElementUI m_pere = null;
	protected int m_nX = 0;
	protected int m_nY = 0;
	protected int m_nLargeur = 0;
	protected int m_nHauteur = 0;
	protected boolean m_bVisible = true;

	// Design values, recorded only
	protected long m_lQuid;
	protected String m_strChecksum;
	protected int m_nType;
	protected String m_strBulle;
	protected String m_strNote;
	protected String m_strNoteExterne;
	protected int m_nCurseurSouris;
	protected boolean m_bMenuContextuelSysteme;
	protected int[] m_tabTailleMin;
	protected int[] m_tabTailleMax;
	protected boolean m_bPersistant;

	public void initialiserObjet()
	{
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	public void setNom(String strNom)
	{
		m_strNom = strNom;
	}

	public String getName()
	{
		return m_strNom;
	}

	public void setQuid(long lQuid)
	{
		m_lQuid = lQuid;
	}

	public void setChecksum(String strChecksum)
	{
		m_strChecksum = strChecksum;
	}

	public void setType(int nType)
	{
		m_nType = nType;
	}

	public void setBulle(String strBulle)
	{
		m_strBulle = strBulle;
	}

	public void setNote(String strNote, String strNoteExterne)
	{
		m_strNote = strNote;
		m_strNoteExterne = strNoteExterne;
	}

	public void setCurseurSouris(int nCurseur)
	{
		m_nCurseurSouris = nCurseur;
	}

	public void setMenuContextuelSysteme()
	{
		m_bMenuContextuelSysteme = true;
	}

	public void setTailleMin(int nLargeur, int nHauteur)
	{
		m_tabTailleMin = new int[] { nLargeur, nHauteur };
	}

	public void setTailleMax(int nLargeur, int nHauteur)
	{
		m_tabTailleMax = new int[] { nLargeur, nHauteur };
	}

	public void setPersistant(boolean bPersistant)
	{
		m_bPersistant = bPersistant;
	}

	public void setPositionInitiale(int nX, int nY)
	{
		m_nX = nX;
		m_nY = nY;
		majVue();
	}

	public void setTailleInitiale(int nLargeur, int nHauteur)
	{
		m_nLargeur = nLargeur;
		m_nHauteur = nHauteur;
		majVue();
	}

	public void setVisibleInitial(boolean bVisible)
	{
		m_bVisible = bVisible;
		majVue();
	}

	/**
	 * Applies the element's state to its Android view, once that view exists.
	 */
	protected void majVue()
	{
	}

	public boolean isFenetre()
	{
		return false;
	}

	/**
	 * The window that holds this element (for a window: the window that opened it as a child).
	 */
	public WDFenetre getFenetreMere()
	{
		return m_fenetre;
	}

	public void setPere(ElementUI pere)
	{
		m_pere = pere;
	}

	public ElementUI getPere()
	{
		return m_pere;
	}

	public <T> T getObjOrParentOfType(Class<T> classe)
	{
		for (ElementUI element = this; element != null; element = element.getPere())
		{
			if (classe.isInstance(element))
			{
				return classe.cast(element);
			}
		}
		return null;
	}

	/**
	 * An Android colour for a colour of the runtime (0xRRGGBB). Values with a high byte set (-1, the template's
	 * automatic colours 0xF…000000, 0xFF000001) name no plain colour: the default is kept.
	 */
	public static int couleur(int nCouleur, int nDefaut)
	{
		return (nCouleur & 0xFF000000) == 0 ? 0xFF000000 | nCouleur : nDefaut;
	}
}
