package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * The launcher activity: it creates the project, has it declare its associated files, runs its start-up code, then
 * opens the first window that the project registered.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WDActivite.ouverte(this);
		ApplicationManager.getInstance().setContext(getApplicationContext());
		WDProjet projet;
		try
		{
			projet = getClasseProjet().getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		projet.declarerRessources();
		projet.trtInitProjet();
		if (!WDAPIVM.isFinProgramme())
		{
			projet.getPremiereFenetre().ouvrir(this, null);
			finish();
		}
	}

	@Override
	protected void onDestroy()
	{
		WDActivite.fermee(this);
		super.onDestroy();
	}
}
