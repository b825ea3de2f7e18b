package fr.pcsoft.wdjava.api;

import android.app.Dialog;
import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

public class WDAPIVM
{
	// The project whose program has ended: a new start creates a new project.
	private static WDProjet ms_projetTermine = null;

	/**
	 * Ends the program: its activities close, once the user has closed the box that info may be showing.
	 */
	public static void finProgramme(WDObjet[] tabParametres)
	{
		ms_projetTermine = WDProjet.getInstance();
		Dialog dialogue = WDAPIDialogue.getDialogueOuvert();
		if (dialogue == null)
		{
			WDActivite.fermerTout();
			return;
		}
		dialogue.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface d)
			{
				WDActivite.fermerTout();
			}
		});
	}

	public static boolean isFinProgramme()
	{
		return ms_projetTermine != null && ms_projetTermine == WDProjet.getInstance();
	}
}
