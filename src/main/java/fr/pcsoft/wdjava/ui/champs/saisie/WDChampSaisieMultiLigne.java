package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

/**
 * A multi-line edit field: its whole text in an input area that scrolls vertically.
 */
public class WDChampSaisieMultiLigne extends ChampSaisie
{
	@Override
	protected View creerVue(Context context)
	{
		View vue = super.creerVue(context);
		m_saisie.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		m_saisie.setGravity(Gravity.TOP | Gravity.START);
		m_saisie.setVerticalScrollBarEnabled(true);
		return vue;
	}
}
