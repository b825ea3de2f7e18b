package fr.pcsoft.wdjava.ws.a.schema;

/**
 * Dérivation par extension d'un type complexe (complexContent/extension).
 */
public class Group
	extends ComplexType
{
}
