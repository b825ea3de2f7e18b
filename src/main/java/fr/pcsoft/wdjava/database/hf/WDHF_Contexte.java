package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;

/**
 * Contexte HF de l'application : connexions et fichiers décrits, répertoire courant des fichiers de données.
 */
public class WDHF_Contexte {
	private static WDHF_Contexte instance = null;

	private final HashMap<String, WDHF_Connexion> connections = new HashMap<String, WDHF_Connexion>();
	private final HashMap<String, EntryDescriptor> entries = new HashMap<String, EntryDescriptor>();
	private String currentDirectory = "";

	public static synchronized WDHF_Contexte getInstance() {
		if (instance == null) {
			instance = new WDHF_Contexte();
		}
		return instance;
	}

	/** Ajoute une connexion décrite. */
	public void addConnection(WDHF_Connexion connection) {
		connections.put(connection.getName(), connection);
	}

	/** Ajoute un fichier décrit. */
	public void addEntry(EntryDescriptor entry) {
		entries.put(entry.getName(), entry);
	}

	/** Change le répertoire courant des fichiers de données. */
	public void setCurrentDirectory(String directory) {
		currentDirectory = directory;
	}

	public String getCurrentDirectory() {
		return currentDirectory;
	}
}
