/*
 * Binds HF files to an AsyncPagedList that feeds a WDZoneRepetee, then scrolls to the top. In the
 * first test, a subclass replaces the engine read with rows counted in memory. The second test
 * leaves the native engine absent and expects an error and no rows.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.cache.HFField;
import fr.pcsoft.wdjava.database.hf.cache.HFInterface;
import fr.pcsoft.wdjava.database.hf.cache.HFRecordBuffer;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.list.AsyncPagedList;

@RunWith(RobolectricTestRunner.class)
public class FichierHFTest {
	@Test
	public void aBoundFileGivesItsRecordsAsTheListsRows() {
		FichierHF fichier = new FichierHF("CLIENT", new HFField[0]) {
			private long rang;

			@Override
			protected HFRecordBuffer lireMoteur(HFInterface hf, String recherche, boolean sens, long nb, int options) {
				// A count of 0 restarts at row 0, and any other count adds nb to the current row.
				// From row 3 the buffer is flagged out of range, so only rows 0, 1 and 2 reach the
				// list.
				rang = nb == 0 ? 0 : rang + nb;
				HFRecordBuffer enregistrement = new HFRecordBuffer();
				enregistrement.setOutOfRange(rang >= 3);
				enregistrement.setValues(new Object[] { "client " + rang, rang });
				return enregistrement;
			}
		};
		WDZoneRepetee zone = new WDZoneRepetee();
		AsyncPagedList liste = new AsyncPagedList(zone);
		liste.bind(fichier);
		liste.scrollTo(0);
		assertEquals(3, zone.getNbLignes());
		// Row 2 holds the values "client 2" and 2, so its second value as text is "2".
		assertEquals("2", ((WDObjet[]) liste.getItem(2))[1].getString());
	}

	@Test
	public void withoutTheEngineTheReadingIsReportedAndTheListStaysEmpty() {
		WDZoneRepetee zone = new WDZoneRepetee();
		AsyncPagedList liste = new AsyncPagedList(zone);
		liste.bind(new FichierHF("CLIENT", new HFField[0]));
		liste.scrollTo(0);
		assertEquals(0, zone.getNbLignes());
		assertTrue(WDErreurManager.getLastError().contains("UnsatisfiedLinkError"));
	}
}
