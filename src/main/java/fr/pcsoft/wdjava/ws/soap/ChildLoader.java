package fr.pcsoft.wdjava.ws.soap;

/**
 * Type complet une fois tout le document lu (types de base, tableaux).
 */
public interface ChildLoader
{
	void loadChildren();
}
