package fr.pcsoft.wdjava.ws.a.schema;

/**
 * Dérivation par restriction d'un type complexe (complexContent/restriction), avec ses attributs.
 */
public class AttributeDecl
	extends ComplexType
{
}
