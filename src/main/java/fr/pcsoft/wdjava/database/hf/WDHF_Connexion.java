package fr.pcsoft.wdjava.database.hf;

/**
 * Réglages d'une connexion, tels que les donne sa description.
 */
public class WDHF_Connexion {
	private final String name;
	private final int provider;
	private String database = "";
	private String server = "";
	private String password = "";
	private String user = "";

	public WDHF_Connexion(String name, int provider) {
		this.name = name;
		this.provider = provider;
	}

	/** Base de données. */
	public void setDatabase(String database) {
		this.database = database;
	}

	/** Serveur. */
	public void setServer(String server) {
		this.server = server;
	}

	/** Mot de passe. */
	public void setPassword(String password) {
		this.password = password;
	}

	/** Utilisateur. */
	public void setUser(String user) {
		this.user = user;
	}

	public String getName() {
		return name;
	}
}
