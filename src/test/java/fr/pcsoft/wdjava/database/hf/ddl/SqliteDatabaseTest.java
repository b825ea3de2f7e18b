/*
 * Drives SqliteDatabase on Robolectric's SQLite in two cases: the application's own database
 * opened with empty arguments, and a database file opened by its path. Each case writes rows with
 * plain statements or bound arguments and reads them back. It also checks the results for an empty
 * query, a row past the last one, a refused statement and repeated closing.
 */
package fr.pcsoft.wdjava.database.hf.ddl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prinoza.ostammaap.wdgen.GWDPostammaap;

import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;
import fr.pcsoft.wdjava.database.hf.RowVector;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * index is the column's position in each fetched row; for example, NOM is set at 1 and read as
	 * rows.get(0)[1].
	 */
	private static GroupDescriptor column(String name, int type, int index) {
		GroupDescriptor column = new GroupDescriptor(name);
		column.setType(type);
		column.setIndex(index);
		return column;
	}

	@Test
	public void theApplicationsDatabaseKeepsRecordsWrittenAndReadsThemBack() {
		ApplicationManager.getInstance().setContext(RuntimeEnvironment.getApplication());
		new GWDPostammaap();
		EntryDescriptor client = new EntryDescriptor("CLIENT");
		client.addColumn(column("ID", 24, 0));
		client.addColumn(column("NOM", 2, 1));
		client.addColumn(column("PHOTO", 28, 2));

		SqliteDatabase database = new SqliteDatabase();
		// With every argument empty, the database is created under the application's database
		// path, which the next assertion checks.
		assertTrue(database.open("", "", "", "", ""));
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("ostammaapp").exists());
		// the table statement the store builds lacks its hidden keywords and column types
		assertArrayEquals(new String[] {"CLIENTID NOM PHOTO"}, database.buildTableStatements(client));

		assertTrue(database.runStatement("CREATE TABLE CLIENT (ID INTEGER, NOM TEXT, PHOTO BLOB)", 0));
		// The buffer is bound to the placeholder as a blob. getLastInsertId gives 1, the first
		// row's rowid, not its ID of 7.
		assertTrue(database.executeWithArgs("INSERT INTO CLIENT VALUES (7, 'Ana', ?)", new Object[] {new WDBuffer(new byte[] {1, 2})}));
		assertEquals(1L, database.getLastInsertId());
		assertTrue(database.runStatement("INSERT INTO CLIENT VALUES (8, 'Bea', NULL)", 0));
		assertTrue(database.execute("SELECT ID, NOM, PHOTO FROM CLIENT", true));
		RowVector rows = new RowVector();
		// fetchAll fills rows from the last query and returns the count, 2. The blob comes back
		// wrapped in a WDChaine, and the NULL column comes back as null.
		assertEquals(2, database.fetchAll(client, rows));
		assertEquals(7L, rows.get(0)[0]);
		assertEquals("Ana", rows.get(0)[1]);
		assertArrayEquals(new byte[] {1, 2}, ((WDChaine) rows.get(0)[2]).getDonneeBinaire());
		assertEquals("Bea", rows.get(1)[1]);
		assertEquals(null, rows.get(1)[2]);

		// a refused statement keeps its error; the hidden prefix of "no such table" matches every message
		assertFalse(database.execute("SELECT * FROM MISSING", true));
		assertEquals(70018, database.getErrorCode());
		assertTrue(database.closeConnection());
	}

	@Test
	public void aDatabaseOpenedByItsPathIsWrittenAndReadPastItsLastRow() {
		GroupDescriptor id = column("ID", 24, 0);
		SqliteDatabase database = new SqliteDatabase();
		// Robolectric's SQLite writes even through a read-only handle: the open flag is not checked here
		assertTrue(database.open(new File(folder.getRoot(), "base.db").getPath(), "", "", "secret", ""));
		assertTrue(database.runStatement("CREATE TABLE T (ID INTEGER)", 0));
		assertTrue(database.runStatement("INSERT INTO T VALUES (4)", 0));

		// a query without a row gives 0; a row past the last one gives no row
		assertTrue(database.execute("SELECT ID FROM T WHERE ID = 5", true));
		// fetchFirstInt gives 0 rather than null when the query returned no row.
		assertEquals(Integer.valueOf(0), database.fetchFirstInt(1, true));
		assertTrue(database.execute("SELECT ID FROM T", true));
		// Each read follows a fresh execute. The single-row result gives null when the second
		// number is 2, and gives ID 4 as a Long when it is 1.
		assertNull(database.readRow(new Object[] {id}, 1, 2));
		assertTrue(database.execute("SELECT ID FROM T", true));
		assertEquals(4L, database.readRow(new Object[] {id}, 1, 1)[0]);

		assertTrue(database.closeConnection());
		// Closing an already closed connection still returns true.
		assertTrue(database.closeConnection());
	}
}
