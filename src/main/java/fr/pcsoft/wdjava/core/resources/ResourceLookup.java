package fr.pcsoft.wdjava.core.resources;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

import java.util.Locale;

/**
 * Ressources de l'application désignées par un nom de fichier.
 */
public final class ResourceLookup {
	private ResourceLookup() {
	}

	/**
	 * L'identifiant de la ressource brute ou de l'image de ce nom (sans
	 * répertoire ni extension, en minuscules), 0 s'il n'y en a pas.
	 */
	public static int getResourceId(final String path) {
		final Context context = ApplicationManager.getInstance().getContext();
		if (context == null)
			return 0;
		String name = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
		if (name.lastIndexOf('.') > 0)
			name = name.substring(0, name.lastIndexOf('.'));
		name = name.toLowerCase(Locale.ROOT);
		final int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		return id != 0 ? id : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
