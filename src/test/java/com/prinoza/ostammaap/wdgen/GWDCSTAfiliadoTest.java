/*
 * Tests the GWDCSTAfiliado record without any window. It covers lookup of its members by name and
 * by index, its storage in the global vWD_gstAfil, and its round trip through JsonWriter and
 * JsonReader. It also checks the texts the reader rejects with SerializationException.
 */
package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.json.JsonReader;
import fr.pcsoft.wdjava.core.json.JsonWriter;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.serialization.SerializationException;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * The member record: its five members by name and by index, the global that holds it, and the record as JSON.
 */
public class GWDCSTAfiliadoTest
{
	@Test
	public void membres()
	{
		GWDCSTAfiliado afiliado = new GWDCSTAfiliado();
		assertSame(afiliado.mWD_sDescPlan, afiliado.getElement("sDescPlan"));
		// getMembreByName finds xTituAfil from xtituafil, so this lookup ignores letter case.
		assertSame(afiliado.mWD_xTituAfil, afiliado.getMembreByName("xtituafil"));
		// An unknown name gives null and leaves a message naming the member in WDErreurManager,
		// with no exception.
		assertNull(afiliado.getElement("sDni"));
		assertTrue(WDErreurManager.getLastError().contains("sDni"));

		String[] tabNoms = { "sNombres", "sApellido", "xOrdeafil", "sDescPlan", "xTituAfil" };
		WDClasse.Membre membre = new WDClasse.Membre();
		for (int i = 0; i < tabNoms.length; i++)
		{
			// getMembreByIndex fills the given Membre in place and returns true for indexes 0 to
			// 4, in the order of tabNoms. Index 5 returns false.
			assertTrue(afiliado.getMembreByIndex(i, membre));
			assertEquals(tabNoms[i], membre.m_strNomMembreWL);
			assertSame(afiliado.getElement(tabNoms[i]), membre.m_refMembre);
		}
		assertFalse(afiliado.getMembreByIndex(5, membre));

		GWDPostammaap.vWD_gstAfil = afiliado;
		// checkType returns the same instance when the global holds a GWDCSTAfiliado.
		assertSame(afiliado, GWDPostammaap.vWD_gstAfil.checkType(GWDCSTAfiliado.class));
	}

	@Test
	public void ecritEnJsonEtRelit() throws Exception
	{
		GWDCSTAfiliado afiliado = new GWDCSTAfiliado();
		afiliado.mWD_sNombres.setValeur("Ana/María");
		afiliado.mWD_xOrdeafil.setValeur(42);
		WDChaine texte = new WDChaine();
		new JsonWriter().serializeInto(afiliado, texte);
		// Members are written in declaration order. Unset strings appear as "" and unset numbers
		// as 0, and the slash in the value is not escaped.
		assertEquals("{\"sNombres\":\"Ana/María\",\"sApellido\":\"\",\"xOrdeafil\":42,\"sDescPlan\":\"\",\"xTituAfil\":0}",
				texte.getString());

		// members found in any letter case; a null empties its member; a missing one is left as it is
		GWDCSTAfiliado relu = new GWDCSTAfiliado();
		relu.mWD_sApellido.setValeur("x");
		relu.mWD_sDescPlan.setValeur("y");
		new JsonReader().deserializeFrom(new WDChaine("{\"SNOMBRES\":\"Ana\",\"xOrdeafil\":42,\"sApellido\":null}"), relu);
		assertEquals("Ana", relu.mWD_sNombres.getString());
		assertEquals(42, relu.mWD_xOrdeafil.getInt());
		assertEquals("", relu.mWD_sApellido.getString());
		assertEquals("y", relu.mWD_sDescPlan.getString());
	}

	@Test
	public void unTexteMalFormeOuQuiNestPasUnObjetEstUneErreur()
	{
		// The first text ends right after a key, and the second is an array rather than an object.
		// Each must throw SerializationException, or fail reports the text.
		for (String texte : new String[] { "{\"sNombres\":", "[1]" })
		{
			try
			{
				new JsonReader().deserializeFrom(new WDChaine(texte), new GWDCSTAfiliado());
				fail(texte);
			}
			catch (SerializationException attendue)
			{
			}
		}
	}
}
