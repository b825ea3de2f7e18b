package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.ElementUI;

/**
 * The frame of a control: its border colour and thickness, its fill and its rounded corners.
 */
public class WDCadre
{
	private final int m_nType;
	private final int m_nCouleurBord;
	private final int m_nCouleurBord2;
	private final int m_nCouleurFond;
	private final double m_dRayonX;
	private final double m_dRayonY;
	private final int m_nEpaisseur;
	private final int m_nOption;

	WDCadre(int nType, int nCouleurBord, int nCouleurBord2, int nCouleurFond, double dRayonX, double dRayonY, int nEpaisseur, int nOption)
	{
		m_nType = nType;
		m_nCouleurBord = nCouleurBord;
		m_nCouleurBord2 = nCouleurBord2;
		m_nCouleurFond = nCouleurFond;
		m_dRayonX = dRayonX;
		m_dRayonY = dRayonY;
		m_nEpaisseur = nEpaisseur;
		m_nOption = nOption;
	}

	/**
	 * The drawable of this frame at the given scale, filled with nCouleurFond (a runtime colour) unless the frame
	 * has its own fill.
	 */
	public Drawable creerDrawable(int nCouleurFond, float fEchelle)
	{
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(ElementUI.couleur(m_nCouleurFond, ElementUI.couleur(nCouleurFond, 0)));
		drawable.setCornerRadius((float) (Math.max(m_dRayonX, m_dRayonY) * fEchelle));
		if (m_nEpaisseur > 0)
		{
			drawable.setStroke(Math.round(m_nEpaisseur * fEchelle), ElementUI.couleur(m_nCouleurBord, 0));
		}
		return drawable;
	}
}
