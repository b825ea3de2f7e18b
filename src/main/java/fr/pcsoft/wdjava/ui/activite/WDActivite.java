package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.focus.FocusNavigator;
import fr.pcsoft.wdjava.ui.theme.ThemeResolver;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The activity of a window: each window class nests a subclass that returns the window. It also keeps the
 * program's activities that are alive, the last one opened being the current one.
 */
public abstract class WDActivite extends Activity
{
	private static final LinkedList<Activity> ms_activites = new LinkedList<Activity>();

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		WDFenetre fenetre = getFenetre();
		ThemeResolver.applyTheme(this, fenetre);
		super.onCreate(savedInstanceState);
		ouverte(this);
		fenetre.ouvrirDans(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The focus moves among the controls of the window in front.
		FocusNavigator.getInstance().setOwner(getFenetre());
	}

	@Override
	protected void onDestroy()
	{
		fermee(this);
		getFenetre().fermer(this);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The action bar's left button closes the window.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static void ouverte(Activity activite)
	{
		ms_activites.add(activite);
	}

	public static void fermee(Activity activite)
	{
		ms_activites.remove(activite);
	}

	public static Activity getActiviteCourante()
	{
		return ms_activites.peekLast();
	}

	/**
	 * The window of the current activity (null when the current activity is no window's).
	 */
	public static WDFenetre getFenetreCourante()
	{
		Activity activite = ms_activites.peekLast();
		return activite instanceof WDActivite ? ((WDActivite) activite).getFenetre() : null;
	}

	/**
	 * Closes every activity of the program.
	 */
	public static void fermerTout()
	{
		for (Activity activite : new ArrayList<Activity>(ms_activites))
		{
			activite.finish();
		}
	}
}
