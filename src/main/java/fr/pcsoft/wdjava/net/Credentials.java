package fr.pcsoft.wdjava.net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Identifiants d'une authentification HTTP basique.
 */
public class Credentials
{
	/**
	 * Valeur de l'en-tête d'authentification basique (RFC 7617).
	 */
	public static String encode(String user, String password)
	{
		String pair = (user != null ? user : "") + ":" + (password != null ? password : "");
		return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
	}
}
