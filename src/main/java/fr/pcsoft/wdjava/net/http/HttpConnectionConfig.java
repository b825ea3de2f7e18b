package fr.pcsoft.wdjava.net.http;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Réglages des connexions HTTP : délai d'attente et erreurs de certificat ignorées.
 */
public class HttpConnectionConfig
{
	private static final int TIMEOUT = 20000;

	public static int getTimeout()
	{
		return TIMEOUT;
	}

	/**
	 * Vérificateur qui ignore un nom de certificat qui ne correspond pas à l'hôte.
	 */
	public static HostnameVerifier getHostnameVerifier()
	{
		return (host, session) -> true;
	}

	/**
	 * Fabrique de sockets qui ignore les erreurs de certificat demandées (flags non nuls).
	 */
	public static SSLSocketFactory getSocketFactory(int flags)
	{
		if (flags == 0)
		{
			return HttpsURLConnection.getDefaultSSLSocketFactory();
		}
		try
		{
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new X509TrustManager()
			{
				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType)
				{
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType)
				{
				}

				@Override
				public X509Certificate[] getAcceptedIssuers()
				{
					return new X509Certificate[0];
				}
			} }, null);
			return context.getSocketFactory();
		}
		catch (GeneralSecurityException e)
		{
			return HttpsURLConnection.getDefaultSSLSocketFactory();
		}
	}
}
