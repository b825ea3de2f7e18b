package fr.pcsoft.wdjava.database.hf.dialects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.database.hf.EntryDescriptor;
import fr.pcsoft.wdjava.database.hf.GroupDescriptor;

import java.io.File;
import java.sql.SQLException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The dialects' SQL keywords are hidden strings (empty here): the tests check what their code builds around them.
public class SqlDialectsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// CLIENT: ID (identifier, unique key), NOM (text 50, default 'x', key with duplicates), K (composite key ID+NOM)
	private static EntryDescriptor client(int nomSize) {
		EntryDescriptor entry = new EntryDescriptor("CLIENT");
		GroupDescriptor id = new GroupDescriptor("ID");
		id.setType(24);
		id.setIdentity(true);
		id.setKeyType(2);
		GroupDescriptor nom = new GroupDescriptor("NOM");
		nom.setType(2);
		nom.setSize(nomSize);
		nom.setDefaultValue("O'Neil");
		nom.setKeyType(1);
		nom.setIndex(1);
		GroupDescriptor k = new GroupDescriptor("K");
		k.addComponent("ID", true);
		k.addComponent("NOM", true);
		k.setKeyType(2);
		k.setIndex(2);
		entry.addColumn(id);
		entry.addColumn(nom);
		entry.addColumn(k);
		return entry;
	}

	@Test
	public void standardDialectBuildsTableIndexesSelectsAndAliases() {
		StandardSqlDialect dialect = new StandardSqlDialect();
		assertArrayEquals(new String[] {"CLIENTID NOM 50'O''Neil'", "CREATE UNIQUE INDEX CLIENT_ID ON CLIENT (ID)",
				"CREATE INDEX CLIENT_NOM ON CLIENT (NOM)", "CREATE UNIQUE INDEX CLIENT_K ON CLIENT (ID, NOM)"},
				dialect.buildTableStatements(client(50)));
		assertEquals("5A, B FROM T WHERE X ORDER BY A", dialect.buildSelectClause("A, B", " FROM T", " WHERE X", " ORDER BY A", 5));
		assertEquals("A, B FROM T", dialect.buildSelectClause("A, B", " FROM T", "", "", -1));
		// a first page is a select of its row count; a later page is not built
		assertEquals("10AT", dialect.buildPagedSelect("A", "T", "", "", 0, 10, "", false));
		assertEquals("", dialect.buildPagedSelect("A", "T", "", "", 20, 10, "", false));
		assertEquals("CCLIENTC", dialect.buildAliasClause("CLIENT", "C"));
		assertEquals("2024-01-31", StandardSqlDialect.wrapIdentifier("2024-01-31", 14));
		assertEquals("", StandardSqlDialect.wrapIdentifier("2024-01-31", 2));
	}

	@Test
	public void genericDialectBuildsItsQueryAndKeyList() {
		GenericDialect dialect = new GenericDialect();
		assertEquals("A FROM T ORDER BY A5", dialect.buildSelectClause("A", " FROM T", "", " ORDER BY A", 5));
		assertEquals(" IDNOMK", dialect.listKeyNames(client(50)));
	}

	@Test
	public void jdbcDialectWritesKeysAndRunsThroughJdbc() throws Exception {
		JdbcDialect dialect = new JdbcDialect();
		assertArrayEquals(new String[] {"CLIENTID NOM 50'O''Neil'IDNOMKIDNOM"}, dialect.buildTableStatements(client(50)));
		// a text over 256 characters takes no default value, and its key is given the size
		assertArrayEquals(new String[] {"CLIENTID NOMIDNOM300KIDNOM"}, dialect.buildTableStatements(client(300)));

		File base = new File(folder.getRoot(), "base.db");
		assertTrue(dialect.openConnection("jdbc:sqlite:" + base.getPath(), "", "", "", ""));
		assertTrue(dialect.executeWithParams("CREATE TABLE CLIENT (ID INTEGER, NOM TEXT)", null));
		assertTrue(dialect.executeWithParams("INSERT INTO CLIENT VALUES (?, ?)", new Object[] {5, "Ana"}));
		assertTrue(dialect.hasRecord("SELECT NOM FROM CLIENT WHERE ID = 5", 0));
		assertFalse(dialect.hasRecord("SELECT NOM FROM CLIENT WHERE ID = 6", 0));
		// the query it builds lacks its hidden keywords: the database refuses it, the error is kept and mapped
		EntryDescriptor entry = client(50);
		assertEquals(-1, dialect.queryLong(entry, entry.getColumns().get("ID")));
		assertEquals(99, dialect.getLastErrorCode());
		assertTrue(dialect.lastErrorMessage.length() > 0);
	}

	@Test
	public void jdbcDialectMapsVendorErrorCodes() {
		JdbcDialect dialect = new JdbcDialect();
		int[][] codes = {{1062, 1}, {1146, 70018}, {1054, 3}, {1, 99}};
		for (int[] code : codes) {
			dialect.lastErrorCode = code[0];
			assertEquals(code[1], dialect.getLastErrorCode());
		}
	}

	@Test
	public void connectionPrefixDialectUsesTheSqliteBuilderAndKeepsAGivenUrl() throws Exception {
		ConnectionPrefixDialect dialect = new ConnectionPrefixDialect();
		assertEquals("CLIENTID NOM 'O''Neil'", dialect.buildTableStatements(client(50))[0]);
		assertTrue(dialect.openConnection("jdbc:sqlite:" + new File(folder.getRoot(), "cp.db").getPath(), "", "", "", ""));
		// its error prefixes are hidden: every message starts with the empty prefix
		assertEquals(70018, dialect.mapErrorCode(new SQLException("no such table: CLIENT")));
	}
}
