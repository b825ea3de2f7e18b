package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.hf.dialects.BaseDialect;

/**
 * Analyseur des requêtes du dialecte SQL standard.
 */
public class StandardQueryParser extends QueryParser {
	private final BaseDialect dialect;

	public StandardQueryParser(BaseDialect dialect) {
		this.dialect = dialect;
	}
}
