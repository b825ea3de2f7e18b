package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;
import android.app.Dialog;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

public class WDAPIDialogue
{
	private static Dialog ms_dialogue = null;

	/**
	 * Shows a message to the user in a box over the current activity, closed by its OK button.
	 */
	public static void info(String strMessage)
	{
		ms_dialogue = new AlertDialog.Builder(WDActivite.getActiviteCourante()).setMessage(strMessage).setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * The box that info shows, while the user has not closed it (else null).
	 */
	static Dialog getDialogueOuvert()
	{
		return ms_dialogue != null && ms_dialogue.isShowing() ? ms_dialogue : null;
	}
}
