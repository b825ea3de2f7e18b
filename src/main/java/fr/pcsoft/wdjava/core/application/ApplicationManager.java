package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.Locale;

/**
 * L'application en cours : le contexte Android que le lanceur lui remet au
 * démarrage, et ce qui s'en déduit.
 */
public final class ApplicationManager {
	private static final ApplicationManager instance = new ApplicationManager();
	private Context context = null;

	private ApplicationManager() {
	}

	public static ApplicationManager getInstance() {
		return instance;
	}

	/** Remis par le lanceur ; on garde le contexte de l'application. */
	public void setContext(final Context context) {
		final Context application = context.getApplicationContext();
		this.context = application != null ? application : context;
	}

	public Context getContext() {
		return context;
	}

	public Resources getResources() {
		return context.getResources();
	}

	/** Le répertoire des données de l'application. */
	public File getDataDirectory() {
		return context.getFilesDir();
	}

	/** La langue en cours, code ISO 639 ("fr", "es", …). */
	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/** Le serveur par défaut : cette machine. */
	public String getDefaultHost() {
		return "localhost";
	}

	public String getUserAgent() {
		return System.getProperty("http.agent", "");
	}
}
