package fr.pcsoft.wdjava.ui.champs;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.HashMap;

/**
 * A font of the runtime: its name, its size in points (negative at design time) and its style (1 bold, 2 italic,
 * 4 underlined). A font that Android lacks is read from the application's assets as "<name>.ttf".
 */
public class WDPolice
{
	private static final HashMap<String, Typeface> ms_mapPolices = new HashMap<String, Typeface>();

	private final String m_strNom;
	private final double m_dTaille;
	private final int m_nStyle;

	public WDPolice(String strNom, double dTaille, int nStyle)
	{
		m_strNom = strNom;
		m_dTaille = dTaille;
		m_nStyle = nStyle;
	}

	public void appliquer(TextView vue)
	{
		Typeface police = ms_mapPolices.get(m_strNom);
		if (police == null)
		{
			try
			{
				police = Typeface.createFromAsset(vue.getContext().getAssets(), m_strNom + ".ttf");
			}
			catch (RuntimeException e)
			{
				police = Typeface.create(m_strNom, Typeface.NORMAL);
			}
			ms_mapPolices.put(m_strNom, police);
		}
		vue.setTypeface(police, m_nStyle & (Typeface.BOLD | Typeface.ITALIC));
		// The design tool shows points at 96 dpi.
		vue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (Math.abs(m_dTaille) * 96 / 72));
		vue.setPaintFlags((m_nStyle & 4) != 0 ? vue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : vue.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
	}
}
