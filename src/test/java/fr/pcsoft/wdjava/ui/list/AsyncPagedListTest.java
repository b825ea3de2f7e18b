/*
 * Checks that AsyncPagedList fills a WDZoneRepetee from a ListSource page by page. Source is an
 * in-memory source whose cursor courant is reset by seek and moved by fetch. The test loads a
 * first batch at once, the rest after processPending and a main looper run, and then reloads the
 * rows from a selected one.
 */
package fr.pcsoft.wdjava.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncPagedListTest {
	/** A source of n records in memory, browsed in one order. */
	private static class Source implements ListSource, ListGroup {
		final int nombre;
		/**
		 * The record under the cursor reads "ligne " followed by the cursor, or null once the
		 * cursor reaches nombre; save returns this cursor as the bookmark.
		 */
		int courant = 0;

		Source(int nombre) {
			this.nombre = nombre;
		}

		@Override
		public WDObjet[] getCurrentRecord() {
			return courant < nombre ? new WDObjet[] { new WDChaineU("ligne " + courant) } : null;
		}

		@Override
		public boolean isRequete() {
			return false;
		}

		@Override
		public ListGroup getDefaultGroup() {
			return this;
		}

		@Override
		public void seek(ListGroup group, WDObjet key, boolean bGeneric, long lOptions) {
			courant = 0;
		}

		@Override
		public void fetch(ListGroup group, WDObjet key, boolean bForward, long lCount, long lOptions) {
			// A backward fetch subtracts lCount, so the cursor can go below zero; getCurrentRecord
			// still builds a record there, since only the upper bound is checked.
			courant += bForward ? lCount : -lCount;
		}

		@Override
		public boolean isEndOfData() {
			return courant >= nombre;
		}

		@Override
		public int save(ListGroup group, int nMode) {
			return courant;
		}

		@Override
		public boolean access(int nKey, int nMode) {
			return nKey < nombre;
		}
	}

	@Test
	public void loadsTheSourcesRowsPageByPageInTheBackground() {
		WDZoneRepetee zone = new WDZoneRepetee();
		AsyncPagedList liste = new AsyncPagedList(zone);
		liste.bind(new Source(45));
		// from the first record: the first batch at once, the next ones in a thread of their own
		liste.scrollTo(0);
		// Only the first batch, 21 of the 45 rows, is there as soon as scrollTo returns.
		assertEquals(21, zone.getNbLignes());
		liste.processPending();
		// The background reads land in the zone only once the main looper runs, and then all 45
		// rows are there.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(45, zone.getNbLignes());
		assertEquals("ligne 44", ((WDObjet[]) liste.getItem(44))[0].getString());
		// Index 45 is past the last of 45 records (0 to 44), so getItem gives null.
		assertNull(liste.getItem(45));

		// to the selected row: the rows from it on are read again, from its record
		zone.getSelectionModel().setSelectionInterval(30, 30);
		// moveToPosition returns the selected row, 30; the row count stays 45 and row 30 is read
		// again from its record.
		assertEquals(30, liste.moveToPosition(true, true));
		assertEquals(45, zone.getNbLignes());
		assertEquals("ligne 30", ((WDObjet[]) liste.getItem(30))[0].getString());
		// Lets the work queued by moveToPosition run before the test ends.
		liste.processPending();
	}
}
