package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.json.JsonReaderApi;
import fr.pcsoft.wdjava.core.json.JsonWriterApi;
import fr.pcsoft.wdjava.core.serialization.Deserializer;
import fr.pcsoft.wdjava.core.serialization.SerializableObject;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.serialization.Serializer;

/**
 * A structure: a generated subclass gives its members by lowercase name and by index from 0, and hands the names
 * and indices it does not know to this base, which has no member of its own. It is written to JSON and read back
 * member by member: the members that getMembreByIndex marks serialisable, under their serialisation name if they have
 * one, else under their name.
 */
public abstract class WDStructure extends WDObjet implements SerializableObject
{
	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected WDObjet getMembreByName(String strNom)
	{
		return null;
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String strNom)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return null;
	}

	/**
	 * A member by its name in any letter case (structure.member), or null.
	 */
	@Override
	public WDObjet getElement(String strNom, boolean bCreation)
	{
		return getMembreByName(strNom.toLowerCase());
	}

	@Override
	public void serialize(Serializer serializer) throws SerializationException
	{
		JsonWriterApi writer = (JsonWriterApi) serializer;
		writer.startObject();
		WDClasse.Membre membre = new WDClasse.Membre();
		for (int i = 0; getMembreByIndex(i, membre); i++)
		{
			if (membre.m_bSerialisable)
			{
				writer.writeNamedValue(getNomSerialisation(membre), membre.m_refMembre);
			}
		}
		writer.endObject();
	}

	@Override
	public void deserialize(Deserializer deserializer) throws SerializationException
	{
		JsonReaderApi reader = (JsonReaderApi) deserializer;
		WDClasse.Membre membre = new WDClasse.Membre();
		for (int i = 0; getMembreByIndex(i, membre); i++)
		{
			if (membre.m_bSerialisable)
			{
				reader.readField(getNomSerialisation(membre), membre.m_refMembre);
			}
		}
	}

	private static String getNomSerialisation(WDClasse.Membre membre)
	{
		return membre.m_strNomSerialisation != null ? membre.m_strNomSerialisation : membre.m_strNomMembreWL;
	}
}
