package com.prinoza.ostammaap.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDClasse;

/**
 * The member record: its five members by name and by index, and the global that holds it.
 */
public class GWDCSTAfiliadoTest
{
	@Test
	public void membres()
	{
		GWDCSTAfiliado afiliado = new GWDCSTAfiliado();
		assertSame(afiliado.mWD_sDescPlan, afiliado.getElement("sDescPlan"));
		assertSame(afiliado.mWD_xTituAfil, afiliado.getMembreByName("xtituafil"));
		assertNull(afiliado.getElement("sDni"));
		assertTrue(WDErreurManager.getLastError().contains("sDni"));

		String[] tabNoms = { "sNombres", "sApellido", "xOrdeafil", "sDescPlan", "xTituAfil" };
		WDClasse.Membre membre = new WDClasse.Membre();
		for (int i = 0; i < tabNoms.length; i++)
		{
			assertTrue(afiliado.getMembreByIndex(i, membre));
			assertEquals(tabNoms[i], membre.m_strNomMembreWL);
			assertSame(afiliado.getElement(tabNoms[i]), membre.m_refMembre);
		}
		assertFalse(afiliado.getMembreByIndex(5, membre));

		GWDPostammaap.vWD_gstAfil = afiliado;
		assertSame(afiliado, GWDPostammaap.vWD_gstAfil.checkType(GWDCSTAfiliado.class));
	}
}
